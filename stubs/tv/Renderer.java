/*
 * Stand-in renderer (a TV): a jUPnP local MediaRenderer:1 device with one AVTransport:1 service.
 * It joins and leaves the registry of AndroidUpnpServiceImpl, so no packet leaves the machine. It
 * keeps the URI, the metadata, the transport state and the position; actions the plug-in never
 * calls throw.
 */
package tv;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.ModelUtil;
import org.jupnp.model.ValidationException;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.support.avtransport.AVTransportErrorCode;
import org.jupnp.support.avtransport.AVTransportException;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;
import org.jupnp.support.model.TransportState;

public class Renderer extends AbstractAVTransportService {
    public volatile String uri;
    public volatile String metadata;
    public volatile TransportState state = TransportState.NO_MEDIA_PRESENT;
    public volatile String position = "00:00:00";
    private final AndroidUpnpServiceImpl upnp;
    private final LocalDevice device;

    /** Joins the service's registry at once. */
    public Renderer(AndroidUpnpServiceImpl upnp, String uid, String name) throws ValidationException {
        this.upnp = upnp;
        LocalService<AbstractAVTransportService> service =
                new AnnotationLocalServiceBinder().read(AbstractAVTransportService.class);
        service.setManager(new DefaultServiceManager<AbstractAVTransportService>(service, null) {
            @Override
            protected AbstractAVTransportService createServiceInstance() {
                return Renderer.this;
            }
        });
        device = new LocalDevice(new DeviceIdentity(new UDN(uid)), new UDADeviceType("MediaRenderer", 1),
                new DeviceDetails(name), service);
        upnp.getRegistry().addDevice(device);
    }

    public void leave() {
        upnp.getRegistry().removeDevice(device);
    }

    @Override
    public void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String currentURI, String currentURIMetaData) {
        uri = currentURI;
        metadata = currentURIMetaData;
        state = TransportState.STOPPED;
        position = "00:00:00";
    }

    @Override
    public MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) {
        return new MediaInfo(uri, metadata);
    }

    @Override
    public PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) {
        // Reports a fixed track 1 of zero duration, with the last seek target as both relative and
        // absolute time, so the position never advances while playing, unlike a real renderer.
        return new PositionInfo(1, "00:00:00", metadata, uri, position, position, 0, 0);
    }

    @Override
    public void play(UnsignedIntegerFourBytes instanceId, String speed) throws AVTransportException {
        state = transition(TransportState.PLAYING);
    }

    @Override
    public void pause(UnsignedIntegerFourBytes instanceId) throws AVTransportException {
        state = transition(TransportState.PAUSED_PLAYBACK);
    }

    @Override
    public void stop(UnsignedIntegerFourBytes instanceId) {
        state = uri == null ? TransportState.NO_MEDIA_PRESENT : TransportState.STOPPED;
    }

    @Override
    public void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) throws AVTransportException {
        try {
            ModelUtil.fromTimeString(target);
        } catch (IllegalArgumentException e) {
            throw new AVTransportException(AVTransportErrorCode.ILLEGAL_SEEK_TARGET, target);
        }
        position = target;
    }

    /** With no URI there is nothing to play or pause. */
    private TransportState transition(TransportState to) throws AVTransportException {
        if (uri == null) {
            throw new AVTransportException(AVTransportErrorCode.TRANSITION_NOT_AVAILABLE);
        }
        return to;
    }

    @Override
    public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
        return new UnsignedIntegerFourBytes[] {getDefaultInstanceID()};
    }

    @Override
    public void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String nextURI, String nextURIMetaData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void record(UnsignedIntegerFourBytes instanceId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void next(UnsignedIntegerFourBytes instanceId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void previous(UnsignedIntegerFourBytes instanceId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) {
        throw new UnsupportedOperationException();
    }
}
