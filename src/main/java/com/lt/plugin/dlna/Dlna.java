/*
 * Exposes DLNA casting as plugin methods: each one parses its JSON params into a typed params
 * object, hands it to one shared DlnaManager, and wraps the host's RequestCallback so the
 * manager's outcomes reach the host. The manager is created by whichever method is called first,
 * with that call's PluginHost as its context, and every later call reuses it. search has to run
 * before device commands can succeed, because those commands only act on devices that a search has
 * put into the manager's list; until then they report the device as not found.
 */
package com.lt.plugin.dlna;

import com.lt.plugin.CallbackUtils;
import com.lt.plugin.IPlugin;
import com.lt.plugin.JsonUtils;
import com.lt.plugin.PluginHost;
import com.lt.plugin.RequestCallback;
import com.lt.plugin.dlna.model.AudioParams;
import com.lt.plugin.dlna.model.DeviceParams;
import com.lt.plugin.dlna.model.ImageParams;
import com.lt.plugin.dlna.model.SearchParams;
import com.lt.plugin.dlna.model.SeekParams;
import com.lt.plugin.dlna.model.VideoParams;

import org.json.JSONObject;

public class Dlna implements IPlugin {
    /**
     * Shared by every method and built only once, so the context of the first call is the one the
     * manager keeps.
     */
    private DlnaManager manager = null;

    /**
     * The wrapped callback can be called many times, once each time the manager's device list
     * changes, not just once per request.
     */
    public void search(JSONObject params, PluginHost context, RequestCallback callback) {
        if (manager == null) {
            manager = new DlnaManager(context);
        }
        SearchParams search = JsonUtils.fromJson(params.toString(), SearchParams.class);
        // The only callback built with the flag set, so the repeated list updates from a search go
        // out through CallbackUtils.send instead of CallbackUtils.success.
        manager.search(search, new PluginCallback(callback, true));
    }

    public void videoResource(JSONObject params, PluginHost context, RequestCallback callback) {
        if (manager == null) {
            manager = new DlnaManager(context);
        }
        // The params class chosen here decides the DIDL item kind in DlnaManager.setMediaUri:
        // VideoParams produce a video item.
        VideoParams video = JsonUtils.fromJson(params.toString(), VideoParams.class);
        manager.setMediaUri(video, new PluginCallback(callback));
    }

    public void audioResource(JSONObject params, PluginHost context, RequestCallback callback) {
        if (manager == null) {
            manager = new DlnaManager(context);
        }
        // AudioParams, like any media params that are neither video nor image, end up as an audio
        // item.
        AudioParams audio = JsonUtils.fromJson(params.toString(), AudioParams.class);
        manager.setMediaUri(audio, new PluginCallback(callback));
    }

    public void imageResource(JSONObject params, PluginHost context, RequestCallback callback) {
        if (manager == null) {
            manager = new DlnaManager(context);
        }
        ImageParams image = JsonUtils.fromJson(params.toString(), ImageParams.class);
        manager.setMediaUri(image, new PluginCallback(callback));
    }

    public void play(JSONObject params, PluginHost context, RequestCallback callback) {
        if (manager == null) {
            manager = new DlnaManager(context);
        }
        DeviceParams info = JsonUtils.fromJson(params.toString(), DeviceParams.class);
        manager.play(info, new PluginCallback(callback));
    }

    public void pause(JSONObject params, PluginHost context, RequestCallback callback) {
        if (manager == null) {
            manager = new DlnaManager(context);
        }
        DeviceParams info = JsonUtils.fromJson(params.toString(), DeviceParams.class);
        manager.pause(info, new PluginCallback(callback));
    }

    public void stop(JSONObject params, PluginHost context, RequestCallback callback) {
        if (manager == null) {
            manager = new DlnaManager(context);
        }
        DeviceParams info = JsonUtils.fromJson(params.toString(), DeviceParams.class);
        manager.stop(info, new PluginCallback(callback));
    }

    public void seek(JSONObject params, PluginHost context, RequestCallback callback) {
        if (manager == null) {
            manager = new DlnaManager(context);
        }
        SeekParams seek = JsonUtils.fromJson(params.toString(), SeekParams.class);
        manager.seek(seek, new PluginCallback(callback));
    }

    /**
     * Params are ignored here; the current device list is answered once through onResult as a list
     * of uid, name and link entries.
     */
    public void devices(JSONObject params, PluginHost context, RequestCallback callback) {
        if (manager == null) {
            manager = new DlnaManager(context);
        }

        manager.getDevices(new PluginCallback(callback));
    }

    public void mediaInfo(JSONObject params, PluginHost context, RequestCallback callback) {
        if (manager == null) {
            manager = new DlnaManager(context);
        }
        DeviceParams info = JsonUtils.fromJson(params.toString(), DeviceParams.class);
        manager.getMediaInfo(info, new PluginCallback(callback));
    }

    public void positionInfo(JSONObject params, PluginHost context, RequestCallback callback) {
        if (manager == null) {
            manager = new DlnaManager(context);
        }
        DeviceParams info = JsonUtils.fromJson(params.toString(), DeviceParams.class);
        manager.getPositionInfo(info, new PluginCallback(callback));
    }

    /**
     * Maps manager outcomes to host responses: success becomes an empty success payload, an error
     * becomes code 1 with the error text, and a result is sent as its JSON form.
     */
    private static class PluginCallback extends DlnaManager.ResponseCallback {
        private final RequestCallback callback;
        private final boolean prettyPrint;

        PluginCallback(RequestCallback callback) {
            this(callback, false);
        }

        PluginCallback(RequestCallback callback, boolean prettyPrint) {
            this.callback = callback;
            this.prettyPrint = prettyPrint;
        }

        @Override
        public void onSuccess() {
            CallbackUtils.success("", callback);
        }

        @Override
        public void onError(String err) {
            CallbackUtils.send(1, err, callback);
        }

        @Override
        public void onResult(Object result) {
            // With the flag set, the JSON goes out with code 0 through CallbackUtils.send with an
            // extra true argument; otherwise it goes through CallbackUtils.success.
            if (prettyPrint) {
                CallbackUtils.send(0, JsonUtils.toJson(result), callback, true);
            } else {
                CallbackUtils.success(JsonUtils.toJson(result), callback);
            }
        }
    }
}
