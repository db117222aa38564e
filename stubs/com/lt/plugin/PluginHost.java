/* Stand-in for the host app's plug-in API: the Context the host hands to each call. */
package com.lt.plugin;

import android.content.Context;
import android.content.ContextWrapper;

public class PluginHost extends ContextWrapper {
    public PluginHost(Context base) {
        super(base);
    }
}
