/* Stand-in for the UPnP library's Play callback (AVTransport). */
package org.fourthline.cling.f.a.a;

import org.fourthline.cling.b.a;
import org.fourthline.cling.c.d.o;

public abstract class d extends a {
    public d(o service) {
        super(service, "Play", "Speed", "1");
    }
}
