package com.lt.plugin.dlna;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lt.plugin.PluginHost;
import com.lt.plugin.RequestCallback;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.Renderer;

/**
 * Does the host app's part, and nothing more: the UPnP service that Android would start, one
 * PluginHost and one Dlna, then the lines of the file named by -Dcalls:
 * "METHOD JSON" calls that method of Dlna, "renderer UID NAME" brings a stand-in renderer onto the
 * network and "gone UID" takes it off again. Every answer is printed as "method code flag text".
 *
 * mvn -q test -Dtest=HostExample -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    final List<String> answers = new CopyOnWriteArrayList<>();
    final Map<String, Renderer> renderers = new HashMap<>();
    AndroidUpnpServiceImpl service;
    private final Dlna dlna = new Dlna();
    private PluginHost host;
    private boolean searching;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(AndroidUpnpServiceImpl.class);
        Intent intent = new Intent(app, AndroidUpnpServiceImpl.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                service.onBind(intent));
        host = new PluginHost(app);
    }

    @After
    public void end() {
        service.onDestroy();
    }

    @Test
    public void run() throws Exception {
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                call(line);
            }
        }
    }

    /** Runs one line, then waits for the answers it brings. */
    void call(String line) throws Exception {
        String[] words = line.trim().split(" ", 3);
        String method = words[0];
        // search brings no answer itself; a renderer that joins or leaves brings one once search has run.
        boolean network = method.equals("renderer") || method.equals("gone");
        int expected = answers.size() + (method.equals("search") || network && !searching ? 0 : 1);
        searching |= method.equals("search");
        if (method.equals("renderer")) {
            renderers.put(words[1], new Renderer(service, words[1], words[2]));
        } else if (method.equals("gone")) {
            renderers.remove(words[1]).leave();
        } else {
            RequestCallback callback = (code, text, flag) -> {
                String answer = method + " " + code + " " + flag + " " + text;
                answers.add(answer);
                System.out.println(answer);
            };
            JSONObject params = new JSONObject(line.trim().substring(method.length()).trim());
            Dlna.class.getMethod(method, JSONObject.class, PluginHost.class, RequestCallback.class)
                    .invoke(dlna, params, host, callback);
        }
        await(expected);
    }

    /** Lets the main looper run until there are that many answers and none comes for 100 ms (5 s at most). */
    void await(int expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        int seen = -1;
        while (System.currentTimeMillis() < end && (answers.size() < expected || answers.size() != seen)) {
            seen = answers.size();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }
}
