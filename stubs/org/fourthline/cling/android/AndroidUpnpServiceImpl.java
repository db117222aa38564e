/*
 * Stand-in for the UPnP library's Android service: owns one jUPnP UpnpServiceImpl, started on
 * create and shut down on destroy, whose router is never enabled, so nothing goes on the network.
 */
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.protocol.ProtocolFactory;
import org.jupnp.registry.Registry;
import org.jupnp.transport.Router;
import org.jupnp.transport.RouterImpl;

public class AndroidUpnpServiceImpl extends Service {
    private UpnpService upnpService;

    @Override
    public void onCreate() {
        upnpService = new UpnpServiceImpl(new DefaultUpnpServiceConfiguration(false) {
        }) {
            @Override
            protected Router createRouter(ProtocolFactory protocolFactory, Registry registry) {
                return new RouterImpl(getConfiguration(), protocolFactory) {
                    @Override
                    public boolean enable() {
                        return false;
                    }
                };
            }
        };
        upnpService.startup();
    }

    @Override
    public void onDestroy() {
        upnpService.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder();
    }

    /** The registry that local devices (the stand-in renderers) join and leave. */
    public Registry getRegistry() {
        return upnpService.getRegistry();
    }

    private class ServiceBinder extends Binder implements AndroidUpnpService {
        @Override
        public Registry getRegistry() {
            return upnpService.getRegistry();
        }

        @Override
        public ControlPoint getControlPoint() {
            return upnpService.getControlPoint();
        }
    }
}
