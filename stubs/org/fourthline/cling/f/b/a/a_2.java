/* Stand-in for the UPnP library's DIDL AudioItem: jUPnP's AudioItem. */
package org.fourthline.cling.f.b.a;

import org.fourthline.cling.f.b.g;
import org.jupnp.support.model.item.AudioItem;

public class a_2 extends org.fourthline.cling.f.b.a_2 {
    public a_2(String id, String parentID, String title, String creator, g res) {
        super(new AudioItem(id, parentID, title, creator, res));
    }
}
