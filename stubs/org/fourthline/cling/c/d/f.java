/* Stand-in for the UPnP library's device details: hands on to jUPnP's DeviceDetails. */
package org.fourthline.cling.c.d;

import org.jupnp.model.meta.DeviceDetails;

public class f {
    private final DeviceDetails details;

    public f(DeviceDetails details) {
        this.details = details;
    }

    public String ʼ() {
        return details.getFriendlyName();
    }
}
