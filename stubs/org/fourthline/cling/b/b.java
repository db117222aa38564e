/* Stand-in for the UPnP library's control point: hands on to jUPnP's ControlPoint. */
package org.fourthline.cling.b;

import org.jupnp.controlpoint.ControlPoint;

public class b {
    private final ControlPoint controlPoint;

    public b(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    public void ʻ(int mxSeconds) {
        controlPoint.search(mxSeconds);
    }

    public void ʻ(a callback) {
        controlPoint.execute(callback);
    }
}
