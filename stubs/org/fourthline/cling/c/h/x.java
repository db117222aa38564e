/* Stand-in for the UPnP library's service type: hands on to jUPnP's ServiceType. */
package org.fourthline.cling.c.h;

import org.jupnp.model.types.ServiceType;

public class x {
    private final ServiceType type;

    public x(ServiceType type) {
        this.type = type;
    }

    public ServiceType ʻ() {
        return type;
    }
}
