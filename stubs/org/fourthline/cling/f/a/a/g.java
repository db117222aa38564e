/* Stand-in for the UPnP library's Stop callback (AVTransport). */
package org.fourthline.cling.f.a.a;

import org.fourthline.cling.b.a;
import org.fourthline.cling.c.d.o;

public abstract class g extends a {
    public g(o service) {
        super(service, "Stop");
    }
}
