/* Stand-in for the UPnP library's SetAVTransportURI callback (AVTransport). */
package org.fourthline.cling.f.a.a;

import org.fourthline.cling.b.a;
import org.fourthline.cling.c.d.o;

public abstract class f extends a {
    public f(o service, String url, String metadata) {
        super(service, "SetAVTransportURI", "CurrentURI", url, "CurrentURIMetaData", metadata);
    }
}
