/* Stand-in for the UPnP library's registry listener: any device, local or remote, added or removed. */
package org.fourthline.cling.e;

import org.fourthline.cling.c.d.c;
import org.jupnp.registry.DefaultRegistryListener;
import org.jupnp.registry.Registry;
import org.jupnp.model.meta.Device;

public class a_2 extends DefaultRegistryListener {
    public void ʻ(d registry, c device) {
    }

    public void ʼ(d registry, c device) {
    }

    @Override
    public void deviceAdded(Registry registry, Device device) {
        ʻ(new d(registry), new c(device));
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        ʼ(new d(registry), new c(device));
    }
}
