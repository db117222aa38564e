/* Stand-in for the UPnP library's position info: jUPnP's PositionInfo, read from an action's output. */
package org.fourthline.cling.f.b;

import java.util.Map;

import org.jupnp.model.action.ActionArgumentValue;
import org.jupnp.support.model.PositionInfo;

public class c extends PositionInfo {
    public c(Map<String, ActionArgumentValue<?>> output) {
        super(output);
    }
}
