/* Stand-in for the UPnP library's Android service binder: jUPnP's registry and control point. */
package org.fourthline.cling.android;

import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.registry.Registry;

public interface AndroidUpnpService {
    Registry getRegistry();

    ControlPoint getControlPoint();
}
