/* Stand-in for the UPnP library's Pause callback (AVTransport). */
package org.fourthline.cling.f.a.a;

import org.fourthline.cling.b.a;
import org.fourthline.cling.c.d.o;

public abstract class c extends a {
    public c(o service) {
        super(service, "Pause");
    }
}
