/* Stand-in for the host app's plug-in API: how the host receives an answer to a call. */
package com.lt.plugin;

public interface RequestCallback {
    /** code 0 is success; flag is what CallbackUtils.send's fourth argument carried (false otherwise). */
    void onResult(int code, String text, boolean flag);
}
