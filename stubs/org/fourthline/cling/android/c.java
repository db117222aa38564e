/* Stand-in for the UPnP library's service binder: the registry and the control point. */
package org.fourthline.cling.android;

import org.fourthline.cling.b.b;
import org.fourthline.cling.e.d;

public interface c {
    d ʻ();

    b ʼ();
}
