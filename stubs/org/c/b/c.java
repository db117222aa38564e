/* Stand-in for the UPnP library's MIME type: jUPnP's MimeType. */
package org.c.b;

import org.jupnp.util.MimeType;

public class c extends MimeType {
    public c(String type, String subtype) {
        super(type, subtype);
    }
}
