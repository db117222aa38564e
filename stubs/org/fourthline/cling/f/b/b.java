/* Stand-in for the UPnP library's media info: jUPnP's MediaInfo, read from an action's output. */
package org.fourthline.cling.f.b;

import java.util.Map;

import org.jupnp.model.action.ActionArgumentValue;
import org.jupnp.support.model.MediaInfo;

public class b extends MediaInfo {
    public b(Map<String, ActionArgumentValue<?>> output) {
        super(output);
    }
}
