/* Stand-in for the UPnP library's registry: hands on to jUPnP's Registry. */
package org.fourthline.cling.e;

import org.jupnp.registry.Registry;

public class d {
    private final Registry registry;

    public d(Registry registry) {
        this.registry = registry;
    }

    public void ʻ(a_2 listener) {
        registry.addListener(listener);
    }

    public void ʼ(a_2 listener) {
        registry.removeListener(listener);
    }
}
