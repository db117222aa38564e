/* Stand-in for the UPnP library's device identity: hands on to jUPnP's DeviceIdentity. */
package org.fourthline.cling.c.d;

import org.fourthline.cling.c.h.ah;
import org.jupnp.model.meta.DeviceIdentity;

public class i {
    private final DeviceIdentity identity;

    public i(DeviceIdentity identity) {
        this.identity = identity;
    }

    public ah ʻ() {
        return new ah(identity.getUdn());
    }
}
