/* Stand-in for the UPnP library's DIDL VideoItem: jUPnP's VideoItem. */
package org.fourthline.cling.f.b.a;

import org.fourthline.cling.f.b.g;
import org.jupnp.support.model.item.VideoItem;

public class d extends org.fourthline.cling.f.b.a_2 {
    public d(String id, String parentID, String title, String creator, g res) {
        super(new VideoItem(id, parentID, title, creator, res));
    }
}
