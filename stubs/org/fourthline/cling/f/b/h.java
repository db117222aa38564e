/* Stand-in for the UPnP library's DIDL object class: hands on to jUPnP's DIDLObject.Class. */
package org.fourthline.cling.f.b;

import org.jupnp.support.model.DIDLObject;

public class h {
    private final DIDLObject.Class clazz;

    public h(DIDLObject.Class clazz) {
        this.clazz = clazz;
    }

    public String ʻ() {
        return clazz.getValue();
    }
}
