/*
 * Finds UPnP renderers on the network and drives their AVTransport service. search binds the
 * Android UPnP service, registers a registry listener and starts a network search; the listener
 * keeps a list of devices that offer AVTransport and pushes the whole list to the search callback
 * on every addition or removal. The other public methods look a device up in that list by its UDN
 * identifier string, send one AVTransport action through the control point, and answer through
 * ResponseCallback: onSuccess for commands, onResult for queries and device lists, onError for a
 * missing device or a failed action. Until a search has filled the list, every device command ends
 * in the not-found error.
 */
package com.lt.plugin.dlna;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Xml;

import com.lt.plugin.dlna.model.DeviceInfo;
import com.lt.plugin.dlna.model.DeviceParams;
import com.lt.plugin.dlna.model.ImageParams;
import com.lt.plugin.dlna.model.MediaParams;
import com.lt.plugin.dlna.model.SearchParams;
import com.lt.plugin.dlna.model.SeekParams;
import com.lt.plugin.dlna.model.VideoParams;

import java.io.StringWriter;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.RemoteDeviceIdentity;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.ServiceType;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.registry.DefaultRegistryListener;
import org.jupnp.registry.Registry;
import org.jupnp.support.avtransport.callback.GetMediaInfo;
import org.jupnp.support.avtransport.callback.GetPositionInfo;
import org.jupnp.support.avtransport.callback.Pause;
import org.jupnp.support.avtransport.callback.Play;
import org.jupnp.support.avtransport.callback.Seek;
import org.jupnp.support.avtransport.callback.SetAVTransportURI;
import org.jupnp.support.avtransport.callback.Stop;
import org.jupnp.support.model.DIDLObject;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.ProtocolInfo;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.item.AudioItem;
import org.jupnp.support.model.item.ImageItem;
import org.jupnp.support.model.item.VideoItem;
import org.jupnp.util.MimeType;
import org.xmlpull.v1.XmlSerializer;

public class DlnaManager {
    /**
     * Receiver for asynchronous outcomes; onResult has an empty default, so a receiver that only
     * issues commands need not implement it.
     */
    public static abstract class ResponseCallback {
        public abstract void onSuccess();

        public abstract void onError(String error);

        public void onResult(Object obj) {
        }
    }

    /**
     * Application context, used for the bind in search, for unbinding a replaced connection and
     * for the error strings, so bind and unbind go through the same context object.
     */
    private final Context appContext;
    /**
     * Null until onServiceConnected runs and null again after a disconnect; device commands use it
     * only after findDevice has returned a device from the list that search fills.
     */
    private AndroidUpnpService upnpService = null;
    /**
     * Connection of the latest bind, kept so the next rebind can unbind it.
     */
    private ServiceConnection serviceConnection = null;
    /**
     * CopyOnWriteArrayList lets getDevices and findDevice iterate while the registry listener adds
     * and removes entries without ConcurrentModificationException; each loop walks a snapshot.
     */
    private final List<Device> devices;

    public DlnaManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.devices = new CopyOnWriteArrayList<>();
    }

    /**
     * With the service already bound, the current list is kept and only the listener is replaced;
     * otherwise the list is cleared, a new bind starts, and the search begins once the connection
     * arrives.
     */
    public void search(final SearchParams search, final ResponseCallback callback) {
        if (upnpService != null) {
            startSearch(search, callback);
            return;
        }
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                upnpService = (AndroidUpnpService) service;
                startSearch(search, callback);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // After a disconnect the list is empty, so commands report not found, and the next
                // search call rebinds because upnpService is null again.
                upnpService = null;
                devices.clear();
            }
        };
        devices.clear();
        // an earlier binding, still pending or lost, is released so that only this one stays
        if (serviceConnection != null) {
            appContext.unbindService(serviceConnection);
        }
        serviceConnection = conn;
        appContext.bindService(new Intent(appContext, AndroidUpnpServiceImpl.class), conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Needs upnpService to be set. Each call replaces the listener, so only the callback of the
     * most recent search receives list updates.
     */
    private void startSearch(final SearchParams search, final ResponseCallback callback) {
        // drop the listener of an earlier search
        if (registryListener != null) {
            upnpService.getRegistry().removeListener(registryListener);
        }
        registryListener = new DefaultRegistryListener() {
            @Override
            public void deviceAdded(Registry registry, Device device) {
                super.deviceAdded(registry, device);
                // only devices offering an AVTransport service are kept
                if (device.findService(avTransportType) != null) {
                    devices.add(device);
                    // Sends the whole current list through onResult, not just the new device.
                    getDevices(callback);
                }
            }

            @Override
            public void deviceRemoved(Registry registry, Device device) {
                super.deviceRemoved(registry, device);
                // Runs for any device the registry drops, including ones never kept for lacking
                // AVTransport; remove is then a no-op, but the list is still sent again.
                devices.remove(device);
                getDevices(callback);
            }
        };
        upnpService.getRegistry().addListener(registryListener);
        // start searching for devices
        upnpService.getControlPoint().search(6);
    }

    /**
     * Used both to filter devices on discovery and to fetch the service each action targets; since
     * only devices that have it are kept, findService on a listed device finds it.
     */
    private static final ServiceType avTransportType = new UDAServiceType("AVTransport");
    /**
     * Listener of the latest startSearch; it is removed before a new one is added so two listeners
     * do not both add the same device to the list.
     */
    private DefaultRegistryListener registryListener = null;

    public void play(DeviceParams info, final ResponseCallback callback) {
        Device device = findDevice(info);
        // A null params object, an empty uid, an empty list and an unknown uid all end here; the
        // uid, or "" when params are null, is the format argument of the not-found message.
        if (device == null) {
            if (callback != null) {
                callback.onError(appContext.getString(ResourceIds.StringIds.p_dlna_device_not_found, info != null ? info.uid : ""));
            }
            return;
        }
        Service avTransportService = device.findService(avTransportType);
        // The control point runs the action asynchronously; success and failure are called later,
        // and a null callback is tolerated in both.
        upnpService.getControlPoint().execute(new Play(avTransportService) {
            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
                reportFailure(callback, invocation, response, message);
            }
        });
    }

    public void pause(DeviceParams info, final ResponseCallback callback) {
        Device device = findDevice(info);
        if (device == null) {
            if (callback != null) {
                callback.onError(appContext.getString(ResourceIds.StringIds.p_dlna_device_not_found, info != null ? info.uid : ""));
            }
            return;
        }
        Service avTransportService = device.findService(avTransportType);
        upnpService.getControlPoint().execute(new Pause(avTransportService) {
            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
                reportFailure(callback, invocation, response, message);
            }
        });
    }

    public void stop(DeviceParams info, final ResponseCallback callback) {
        Device device = findDevice(info);
        if (device == null) {
            if (callback != null) {
                callback.onError(appContext.getString(ResourceIds.StringIds.p_dlna_device_not_found, info != null ? info.uid : ""));
            }
            return;
        }
        Service avTransportService = device.findService(avTransportType);
        upnpService.getControlPoint().execute(new Stop(avTransportService) {
            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
                reportFailure(callback, invocation, response, message);
            }
        });
    }

    public void seek(SeekParams seek, final ResponseCallback callback) {
        Device device = findDevice(seek);
        if (device == null) {
            if (callback != null) {
                callback.onError(appContext.getString(ResourceIds.StringIds.p_dlna_device_not_found, seek != null ? seek.uid : ""));
            }
            return;
        }
        Service avTransportService = device.findService(avTransportType);
        // relativeTimeTarget is passed on as given with no parsing here; a value the renderer
        // rejects comes back through failure and reportFailure.
        upnpService.getControlPoint().execute(new Seek(avTransportService, seek.relativeTimeTarget) {
            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
                reportFailure(callback, invocation, response, message);
            }
        });
    }

    public void getMediaInfo(DeviceParams info, final ResponseCallback callback) {
        Device device = findDevice(info);
        if (device == null) {
            if (callback != null) {
                callback.onError(appContext.getString(ResourceIds.StringIds.p_dlna_device_not_found, info != null ? info.uid : ""));
            }
            return;
        }
        Service avTransportService = device.findService(avTransportType);
        // The library's MediaInfo object goes to onResult unchanged; Dlna turns it into JSON.
        upnpService.getControlPoint().execute(new GetMediaInfo(avTransportService) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
                reportFailure(callback, invocation, response, message);
            }

            @Override
            public void received(ActionInvocation invocation, MediaInfo mediaInfo) {
                if (callback != null) {
                    callback.onResult(mediaInfo);
                }
            }
        });
    }

    public void getPositionInfo(DeviceParams info, final ResponseCallback callback) {
        Device device = findDevice(info);
        if (device == null) {
            if (callback != null) {
                callback.onError(appContext.getString(ResourceIds.StringIds.p_dlna_device_not_found, info != null ? info.uid : ""));
            }
            return;
        }
        Service avTransportService = device.findService(avTransportType);
        // The PositionInfo object is handed on as-is, in the same way as MediaInfo above.
        upnpService.getControlPoint().execute(new GetPositionInfo(avTransportService) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
                reportFailure(callback, invocation, response, message);
            }

            @Override
            public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                if (callback != null) {
                    callback.onResult(positionInfo);
                }
            }
        });
    }

    public void setMediaUri(MediaParams info, final ResponseCallback callback) {
        Device device = findDevice(info);
        if (device == null) {
            if (callback != null) {
                callback.onError(appContext.getString(ResourceIds.StringIds.p_dlna_device_not_found, info != null ? info.uid : ""));
            }
            return;
        }

        // Null title or creator become empty strings so the dc:title and upnp:artist elements of
        // the DIDL always get text.
        String title = info.title == null ? "" : info.title;
        String creator = info.creator == null ? "" : info.creator;
        // Wildcard MIME type and size 0: the resource carries only the URL, which is also sent
        // below as the transport URI itself.
        Res res = new Res(new MimeType("*", "*"), 0L, info.url);
        DIDLObject metaData;
        // The runtime class picks the item kind: VideoParams gives a VideoItem, ImageParams an
        // ImageItem, and AudioParams or any other MediaParams an AudioItem; each item has id "id"
        // and parent "0".
        if (info instanceof VideoParams) {
            metaData = new VideoItem("id", "0", title, creator, res);
        } else if (info instanceof ImageParams) {
            metaData = new ImageItem("id", "0", title, creator, res);
        } else {
            metaData = new AudioItem("id", "0", title, creator, res);
        }
        // Holds null when buildDidlXml hit an exception, and that value is what the action then
        // carries as metadata.
        String didlXml = buildDidlXml(metaData);
        Service avTransportService = device.findService(avTransportType);
        upnpService.getControlPoint().execute(new SetAVTransportURI(avTransportService, info.url, didlXml) {
            @Override
            public void success(ActionInvocation invocation) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
                reportFailure(callback, invocation, response, message);
            }
        });
    }

    /*
     * Construct the DIDL (Digital Item Declaration Language) xml content that
     * is sent along with the media URI.
     */
    private String buildDidlXml(DIDLObject item) {
        XmlSerializer xmlSerializer;
        String didlXml = null;
        StringWriter writer = null;
        try {
            writer = new StringWriter();
            xmlSerializer = Xml.newSerializer();// get serializer
            xmlSerializer.setOutput(writer); // set writer

            // Writes the XML declaration marked standalone, with no encoding given.
            xmlSerializer.startDocument(null, true);
            xmlSerializer.startTag(null, "DIDL-Lite");
            xmlSerializer.attribute(null, "xmlns", "urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/");
            xmlSerializer.attribute(null, "xmlns:dc", "http://purl.org/dc/elements/1.1/");
            xmlSerializer.attribute(null, "xmlns:upnp", "urn:schemas-upnp-org:metadata-1-0/upnp/");
            xmlSerializer.attribute(null, "xmlns:dlna", "urn:schemas-dlna-org:metadata-1-0/");

            xmlSerializer.startTag(null, "item");
            xmlSerializer.attribute(null, "id", item.getId());
            xmlSerializer.attribute(null, "parentID", item.getParentID());
            // The restricted flag is written as "1" or "0".
            xmlSerializer.attribute(null, "restricted", item.isRestricted() ? "1" : "0");

            // title
            xmlSerializer.startTag(null, "dc:title");
            xmlSerializer.text(item.getTitle());
            xmlSerializer.endTag(null, "dc:title");

            // artist
            xmlSerializer.startTag(null, "upnp:artist");
            xmlSerializer.text(item.getCreator());
            xmlSerializer.endTag(null, "upnp:artist");

            // class
            xmlSerializer.startTag(null, "upnp:class");
            // The class string comes from the item subtype chosen in setMediaUri, so video, image
            // and audio items differ here.
            xmlSerializer.text(item.getClazz().getValue());
            xmlSerializer.endTag(null, "upnp:class");

            // dc:date
            xmlSerializer.startTag(null, "dc:date");
            // Time of building in the default time zone, written without an offset; HH gives hours
            // from 00 to 23.
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            String creationTime = ft.format(new Date());
            xmlSerializer.text(creationTime);
            xmlSerializer.endTag(null, "dc:date");

            // res tag
            Res res = item.getFirstResource();
            if (res != null) {
                xmlSerializer.startTag(null, "res");
                ProtocolInfo p = res.getProtocolInfo();
                if (p != null) {
                    // The four protocolInfo parts are joined with colons in the order protocol,
                    // network, content format, additional info.
                    xmlSerializer.attribute(null, "protocolInfo", String.format("%s:%s:%s:%s", p.getProtocol(), p.getNetwork(), p.getContentFormat(), p.getAdditionalInfo()));
                }
                // Resolution and duration are left out entirely when null or empty, rather than
                // written as empty attributes.
                if (res.getResolution() != null && res.getResolution().length() > 0) {
                    xmlSerializer.attribute(null, "resolution", res.getResolution());
                }
                if (res.getDuration() != null && res.getDuration().length() > 0) {
                    xmlSerializer.attribute(null, "duration", res.getDuration());
                }
                // The URL becomes the element text; text() escapes markup characters, so an & in
                // the URL is written as &amp;.
                xmlSerializer.text(res.getValue());
                xmlSerializer.endTag(null, "res");
            }
            xmlSerializer.endTag(null, "item");
            xmlSerializer.endTag(null, "DIDL-Lite");
            xmlSerializer.endDocument();
            xmlSerializer.flush();
            writer.flush();
            didlXml = writer.toString();

            writer.close();
        } catch (Exception e) {
            // Any failure is printed and null is returned, since didlXml is still null at that
            // point.
            e.printStackTrace();
        }
        return didlXml;
    }

    /**
     * Builds a fresh DeviceInfo list from a snapshot on each call; the uid written here is the
     * same UDN string findDevice matches, so a uid from this list can be sent back to pick that
     * device. A null callback does nothing.
     */
    public void getDevices(ResponseCallback callback) {
        if (callback == null) return;
        List<DeviceInfo> result = new ArrayList<DeviceInfo>(devices.size());
        for (Device device : devices) {
            DeviceInfo info = new DeviceInfo();
            info.uid = device.getIdentity().getUdn().getIdentifierString();
            info.name = device.getDetails().getFriendlyName();
            // The link is only read when the device has a RemoteDeviceIdentity; otherwise, or when the URL is null,
            // it becomes "".
            URL link = device.getIdentity() instanceof RemoteDeviceIdentity ? ((RemoteDeviceIdentity) device.getIdentity()).getDescriptorURL() : null;
            info.link = link != null ? link.toString() : "";
            result.add(info);
        }
        callback.onResult(result);
    }

    /**
     * Example: with a null invocation and response and message "timeout", the error text is
     * "action:, response:, message:timeout"; a null message appends the word null. The capacity of
     * 1024 is only a starting size.
     */
    private void reportFailure(ResponseCallback callback, ActionInvocation invocation, UpnpResponse response, String message) {
        if (callback == null) return;
        StringBuilder builder = new StringBuilder(1024);
        builder.append("action:");
        if (invocation != null) {
            builder.append(invocation.toString());
        }
        builder.append(", response:");
        if (response != null) {
            builder.append(response.toString());
        }
        builder.append(", message:");
        builder.append(message);
        callback.onError(builder.toString());
    }

    /**
     * Exact, case-sensitive match on the UDN identifier string; the first match in list order
     * wins. Seek and media params come through here too, so they share the uid field of
     * DeviceParams.
     */
    private Device findDevice(DeviceParams info) {
        if (info == null || TextUtils.isEmpty(info.uid) || devices.size() == 0) {
            return null;
        }
        for (Device device : devices) {
            if (info.uid.equals(device.getIdentity().getUdn().getIdentifierString())) {
                return device;
            }
        }
        return null;
    }
}
