/* Stand-in for the UPnP library's GetMediaInfo callback (AVTransport): success brings the media info. */
package org.fourthline.cling.f.a.a;

import org.fourthline.cling.b.a;
import org.fourthline.cling.c.a.e;
import org.fourthline.cling.c.d.o;
import org.jupnp.model.action.ActionInvocation;

public abstract class a_2 extends a {
    public a_2(o service) {
        super(service, "GetMediaInfo");
    }

    public abstract void ʻ(e invocation, org.fourthline.cling.f.b.b mediaInfo);

    @Override
    public void success(ActionInvocation invocation) {
        ʻ(new e(invocation), new org.fourthline.cling.f.b.b(invocation.getOutputMap()));
    }
}
