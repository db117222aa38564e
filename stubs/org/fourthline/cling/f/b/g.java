/* Stand-in for the UPnP library's DIDL res: jUPnP's Res. */
package org.fourthline.cling.f.b;

import org.jupnp.support.model.Res;

public class g extends Res {
    public g(org.c.b.c mimeType, Long size, String url) {
        super(mimeType, size, url);
    }

    public e ʻ() {
        return getProtocolInfo() == null ? null : new e(getProtocolInfo());
    }

    public String ʼ() {
        return getDuration();
    }

    public String ʽ() {
        return getResolution();
    }

    public String ʾ() {
        return getValue();
    }
}
