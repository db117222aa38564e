/* Stand-in for the UPnP library's response: hands on to jUPnP's UpnpResponse. */
package org.fourthline.cling.c.c;

import org.jupnp.model.message.UpnpResponse;

public class j {
    private final UpnpResponse response;

    public j(UpnpResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
