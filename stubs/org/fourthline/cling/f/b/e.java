/* Stand-in for the UPnP library's protocol info: hands on to jUPnP's ProtocolInfo. */
package org.fourthline.cling.f.b;

import org.jupnp.support.model.ProtocolInfo;

public class e {
    private final ProtocolInfo info;

    public e(ProtocolInfo info) {
        this.info = info;
    }

    public String ʻ() {
        return info.getProtocol().toString();
    }

    public String ʼ() {
        return info.getNetwork();
    }

    public String ʽ() {
        return info.getContentFormat();
    }

    public String ʾ() {
        return info.getAdditionalInfo();
    }
}
