/* Stand-in for the UPnP library's DIDL ImageItem: jUPnP's ImageItem. */
package org.fourthline.cling.f.b.a;

import org.fourthline.cling.f.b.g;
import org.jupnp.support.model.item.ImageItem;

public class b extends org.fourthline.cling.f.b.a_2 {
    public b(String id, String parentID, String title, String creator, g res) {
        super(new ImageItem(id, parentID, title, creator, res));
    }
}
