/* Stand-in for the UPnP library's Seek callback (AVTransport). */
package org.fourthline.cling.f.a.a;

import org.fourthline.cling.b.a;
import org.fourthline.cling.c.d.o;

public abstract class e extends a {
    public e(o service, String target) {
        super(service, "Seek", "Unit", "REL_TIME", "Target", target);
    }
}
