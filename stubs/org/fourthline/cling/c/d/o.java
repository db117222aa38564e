/* Stand-in for the UPnP library's service: hands on to jUPnP's Service. */
package org.fourthline.cling.c.d;

import org.jupnp.model.meta.Service;

public class o {
    private final Service service;

    public o(Service service) {
        this.service = service;
    }

    public Service ʻ() {
        return service;
    }
}
