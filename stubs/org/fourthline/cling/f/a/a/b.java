/* Stand-in for the UPnP library's GetPositionInfo callback (AVTransport): success brings the position info. */
package org.fourthline.cling.f.a.a;

import org.fourthline.cling.b.a;
import org.fourthline.cling.c.a.e;
import org.fourthline.cling.c.d.o;
import org.jupnp.model.action.ActionInvocation;

public abstract class b extends a {
    public b(o service) {
        super(service, "GetPositionInfo");
    }

    public abstract void ʻ(e invocation, org.fourthline.cling.f.b.c positionInfo);

    @Override
    public void success(ActionInvocation invocation) {
        ʻ(new e(invocation), new org.fourthline.cling.f.b.c(invocation.getOutputMap()));
    }
}
