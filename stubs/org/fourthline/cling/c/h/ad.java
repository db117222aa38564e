/* Stand-in for the UPnP library's UDA service type: hands on to jUPnP's UDAServiceType. */
package org.fourthline.cling.c.h;

import org.jupnp.model.types.UDAServiceType;

public class ad extends x {
    public ad(String type) {
        super(new UDAServiceType(type));
    }
}
