/* Stand-in for the UPnP library's remote device identity: hands on to jUPnP's RemoteDeviceIdentity. */
package org.fourthline.cling.c.d;

import java.net.URL;

import org.jupnp.model.meta.RemoteDeviceIdentity;

public class m extends i {
    private final URL descriptorURL;

    public m(RemoteDeviceIdentity identity) {
        super(identity);
        descriptorURL = identity.getDescriptorURL();
    }

    public URL ʾ() {
        return descriptorURL;
    }
}
