/* Stand-in for the UPnP library's action invocation: hands on to jUPnP's ActionInvocation. */
package org.fourthline.cling.c.a;

import org.jupnp.model.action.ActionInvocation;

public class e {
    private final ActionInvocation invocation;

    public e(ActionInvocation invocation) {
        this.invocation = invocation;
    }

    @Override
    public String toString() {
        return invocation.toString();
    }
}
