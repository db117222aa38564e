/*
 * Tests each plug-in call end to end through HostExample, which runs call lines against Dlna and
 * collects every answer as "method code flag text" in host.answers. setUp starts the UPnP service,
 * runs a search and lets renderer tv1 join, so each test begins with tv1's search answer recorded.
 * Tests then compare answer strings and check what the Renderer recorded: its URI, DIDL metadata,
 * transport state and position. Remote devices are added straight to the registry to test
 * filtering and descriptor links. Transport tests first send VIDEO, because the renderer refuses
 * play and pause without a URI.
 */
package com.lt.plugin.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.RemoteDeviceIdentity;
import org.jupnp.model.meta.RemoteService;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDAServiceId;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.model.types.UDN;
import org.jupnp.support.model.TransportState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tv.Renderer;

/** Each job of Dlna as the host calls it, with one stand-in renderer "tv1" found by search. */
@RunWith(RobolectricTestRunner.class)
public class DlnaTest {
    private static final String URL = "http://localhost/movie.mp4";
    /**
     * imageResource reuses this line by replacing "video" with "image", which only changes the
     * method name because the JSON part contains no "video".
     */
    private static final String VIDEO = "videoResource {\"uid\":\"tv1\",\"url\":\"" + URL
            + "\",\"title\":\"Movie\",\"creator\":\"Studio\"}";
    private final HostExample host = new HostExample();
    private Renderer tv;

    @Before
    public void setUp() throws Exception {
        host.start();
        // Search gives no answer by itself; tv1 joining on the next line brings the first one, and
        // the tests rely on that single starting answer.
        host.call("search {}");
        host.call("renderer tv1 Living room");
        // The renderer's public fields record what the plug-in sent, so tests check them after
        // each call.
        tv = host.renderers.get("tv1");
    }

    @After
    public void tearDown() {
        host.end();
    }

    /** Runs one line of a call file and returns the last answer. */
    private String call(String line) throws Exception {
        host.call(line);
        // Answers only grow, so this is the answer to the line just run; if that line brought
        // none, it returns an earlier answer.
        return host.answers.get(host.answers.size() - 1);
    }

    /** A remote device with one service of that type joins the registry. */
    private void remote(String uid, String serviceType) throws Exception {
        // await waits until the count reaches this value and stays unchanged for 100 ms, up to 5
        // s, so a device that brings no answer still returns.
        int before = host.answers.size();
        // The type string serves as both service type and id, so "SwitchPower" gives a device
        // without AVTransport.
        RemoteService service = new RemoteService(new UDAServiceType(serviceType), new UDAServiceId(serviceType),
                URI.create("/scpd"), URI.create("/control"), URI.create("/event"));
        host.service.getRegistry().addDevice(new RemoteDevice(new RemoteDeviceIdentity(new UDN(uid), 1800,
                new URL("http://localhost/" + uid + ".xml"), null, null), new UDADeviceType("MediaRenderer", 1),
                new DeviceDetails(uid), service));
        host.await(before);
    }

    @Test
    public void searchReportsAJoiningRenderer() {
        // Search answers carry flag true and code 0; a local renderer has an empty link.
        assertEquals(List.of("search 0 true [{\"uid\":\"tv1\",\"name\":\"Living room\",\"link\":\"\"}]"), host.answers);
    }

    @Test
    public void searchReportsALeavingDeviceWithTheListThatRemains() throws Exception {
        host.call("renderer tv2 Bedroom");
        // tv2 joining gives the second answer, and tv1 leaving gives a third that lists only tv2.
        assertEquals("search 0 true [{\"uid\":\"tv2\",\"name\":\"Bedroom\",\"link\":\"\"}]", call("gone tv1"));
    }

    @Test
    public void searchKeepsOnlyAVTransportDevices() throws Exception {
        remote("lamp", "SwitchPower");
        // The count stays at the one answer from setUp, so the lamp brings no search answer.
        assertEquals(1, host.answers.size());
        assertEquals("devices 0 false [{\"uid\":\"tv1\",\"name\":\"Living room\",\"link\":\"\"}]", call("devices {}"));
    }

    @Test
    public void onlyTheLatestSearchIsUpdated() throws Exception {
        host.call("search {}");
        host.call("renderer tv2 Bedroom");
        // One answer from setUp plus one for tv2: after a second search, a join is reported once,
        // not once per search.
        assertEquals(2, host.answers.size());
    }

    @Test
    public void devicesGivesARemoteDescriptorAsLink() throws Exception {
        remote("tv9", "AVTransport");
        // The devices answer lists the local tv1 with an empty link first, then tv9 with its
        // descriptor URL.
        assertEquals("devices 0 false [{\"uid\":\"tv1\",\"name\":\"Living room\",\"link\":\"\"},"
                + "{\"uid\":\"tv9\",\"name\":\"tv9\",\"link\":\"http://localhost/tv9.xml\"}]", call("devices {}"));
    }

    @Test
    public void videoResource() throws Exception {
        // Success answers for resource calls carry code 0, flag false and empty text.
        assertEquals("videoResource 0 false ", call(VIDEO));
        assertEquals(URL, tv.uri);
        assertDidl("object.item.videoItem", "Movie", "Studio");
    }

    @Test
    public void audioResourceWithoutTitleOrCreator() throws Exception {
        assertEquals("audioResource 0 false ", call("audioResource {\"uid\":\"tv1\",\"url\":\"" + URL + "\"}"));
        // With no title or creator, the DIDL still has the title and artist elements, just empty.
        assertDidl("object.item.audioItem", "", "");
    }

    @Test
    public void imageResource() throws Exception {
        assertEquals("imageResource 0 false ", call(VIDEO.replace("video", "image")));
        assertDidl("object.item.imageItem", "Movie", "Studio");
    }

    private void assertDidl(String itemClass, String title, String creator) {
        String didl = tv.metadata;
        assertTrue(didl, didl.contains("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""));
        assertTrue(didl, didl.contains("<item id=\"id\" parentID=\"0\" restricted=\"0\"><dc:title>" + title
                + "</dc:title><upnp:artist>" + creator + "</upnp:artist><upnp:class>" + itemClass + "</upnp:class>"));
        assertTrue(didl, didl.contains("<res protocolInfo=\"http-get:*:*/*:*\">" + URL + "</res>"));
    }

    @Test
    public void play() throws Exception {
        // Loads a URI first; without one the renderer throws TRANSITION_NOT_AVAILABLE.
        host.call(VIDEO);
        assertEquals("play 0 false ", call("play {\"uid\":\"tv1\"}"));
        assertEquals(TransportState.PLAYING, tv.state);
    }

    @Test
    public void pause() throws Exception {
        host.call(VIDEO);
        assertEquals("pause 0 false ", call("pause {\"uid\":\"tv1\"}"));
        assertEquals(TransportState.PAUSED_PLAYBACK, tv.state);
    }

    @Test
    public void stop() throws Exception {
        host.call(VIDEO);
        // Plays first, so the stop is tested from PLAYING; with a URI loaded, stop ends in
        // STOPPED.
        host.call("play {\"uid\":\"tv1\"}");
        assertEquals("stop 0 false ", call("stop {\"uid\":\"tv1\"}"));
        assertEquals(TransportState.STOPPED, tv.state);
    }

    @Test
    public void seek() throws Exception {
        host.call(VIDEO);
        assertEquals("seek 0 false ", call("seek {\"uid\":\"tv1\",\"relativeTimeTarget\":\"00:01:30\"}"));
        assertEquals("00:01:30", tv.position);
    }

    @Test
    public void mediaInfo() throws Exception {
        host.call(VIDEO);
        // Cuts off the prefix "mediaInfo 0 false " so that the rest parses as JSON.
        JSONObject info = new JSONObject(call("mediaInfo {\"uid\":\"tv1\"}").substring("mediaInfo 0 false ".length()));
        assertEquals(URL, info.getString("currentURI"));
        assertEquals(tv.metadata, info.getString("currentURIMetaData"));
    }

    @Test
    public void positionInfo() throws Exception {
        host.call(VIDEO);
        host.call("seek {\"uid\":\"tv1\",\"relativeTimeTarget\":\"00:01:30\"}");
        String answer = call("positionInfo {\"uid\":\"tv1\"}");
        assertTrue(answer, answer.startsWith("positionInfo 0 false {"));
        // relTime equals the seek target because the renderer reports its stored position as
        // relative time.
        assertEquals("00:01:30", new JSONObject(answer.substring(answer.indexOf('{'))).getString("relTime"));
    }

    @Test
    public void unknownOrEmptyUidIsNotFound() throws Exception {
        assertEquals("play 1 false Device not found: kitchen", call("play {\"uid\":\"kitchen\"}"));
        // Failure answers use code 1 and "Device not found: " plus the uid, so an empty uid leaves
        // nothing after the colon.
        assertEquals("mediaInfo 1 false Device not found: ", call("mediaInfo {\"uid\":\"\"}"));
    }

    @Test
    public void rendererFailureIsReported() throws Exception {
        String play = call("play {\"uid\":\"tv1\"}");
        // Play before any URI fails, and the answer text joins the action, an empty response and
        // the renderer's error message.
        assertTrue(play, play.matches("play 1 false action:.*Play.*, response:, message:Error: .*transition.*"));
        host.call(VIDEO);
        String seek = call("seek {\"uid\":\"tv1\",\"relativeTimeTarget\":\"1:30\"}");
        // The renderer's time parsing rejects "1:30", and the error message carries the target.
        assertTrue(seek, seek.matches("seek 1 false action:.*Seek.*, response:, message:Error: .*1:30.*"));
        // The position stays at the "00:00:00" that setAVTransportURI set.
        assertEquals("00:00:00", tv.position);
    }
}
