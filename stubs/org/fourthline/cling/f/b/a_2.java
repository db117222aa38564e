/* Stand-in for the UPnP library's DIDL item: hands on to jUPnP's Item. */
package org.fourthline.cling.f.b;

import org.jupnp.support.model.item.Item;

public class a_2 {
    private final Item item;

    protected a_2(Item item) {
        this.item = item;
    }

    public String ʻ() {
        return item.getId();
    }

    public String ʼ() {
        return item.getParentID();
    }

    public boolean ʿ() {
        return item.isRestricted();
    }

    public String ʽ() {
        return item.getTitle();
    }

    public String ʾ() {
        return item.getCreator();
    }

    public h ˉ() {
        return new h(item.getClazz());
    }

    /** The first res, or null. */
    public g ˆ() {
        return (g) item.getFirstResource();
    }
}
