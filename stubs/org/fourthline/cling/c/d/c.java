/* Stand-in for the UPnP library's device: hands on to jUPnP's Device; equal when the device is. */
package org.fourthline.cling.c.d;

import org.fourthline.cling.c.h.x;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.RemoteDeviceIdentity;
import org.jupnp.model.meta.Service;

public class c {
    private final Device device;

    public c(Device device) {
        this.device = device;
    }

    public i ʻ() {
        return device.getIdentity() instanceof RemoteDeviceIdentity
                ? new m((RemoteDeviceIdentity) device.getIdentity()) : new i(device.getIdentity());
    }

    /** The service of that type, or null. */
    public o ʼ(x type) {
        Service service = device.findService(type.ʻ());
        return service == null ? null : new o(service);
    }

    public f ʾ() {
        return new f(device.getDetails());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c && ((c) other).device.equals(device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }
}
