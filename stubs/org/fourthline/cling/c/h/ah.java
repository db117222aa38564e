/* Stand-in for the UPnP library's UDN: hands on to jUPnP's UDN. */
package org.fourthline.cling.c.h;

import org.jupnp.model.types.UDN;

public class ah {
    private final UDN udn;

    public ah(UDN udn) {
        this.udn = udn;
    }

    public String ʻ() {
        return udn.getIdentifierString();
    }
}
