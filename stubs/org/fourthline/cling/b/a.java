/*
 * Stand-in for the UPnP library's action callback: a jUPnP ActionCallback on an AVTransport action
 * of InstanceID 0 that reports success as ʻ(e) and failure as ʻ(e, j, String).
 */
package org.fourthline.cling.b;

import org.fourthline.cling.c.a.e;
import org.fourthline.cling.c.c.j;
import org.fourthline.cling.c.d.o;
import org.jupnp.controlpoint.ActionCallback;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.types.UnsignedIntegerFourBytes;

public abstract class a extends ActionCallback {
    /** inputs are pairs of argument name and value. */
    protected a(o service, String action, Object... inputs) {
        super(new ActionInvocation(service.ʻ().getAction(action)));
        getActionInvocation().setInput("InstanceID", new UnsignedIntegerFourBytes(0));
        for (int i = 0; i < inputs.length; i += 2) {
            getActionInvocation().setInput((String) inputs[i], inputs[i + 1]);
        }
    }

    public abstract void ʻ(e invocation);

    public abstract void ʻ(e invocation, j response, String message);

    @Override
    public void success(ActionInvocation invocation) {
        ʻ(new e(invocation));
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String message) {
        ʻ(new e(invocation), operation == null ? null : new j(operation), message);
    }
}
