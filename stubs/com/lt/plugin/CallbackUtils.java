/* Stand-in for the host app's plug-in API: sends an answer to the host's RequestCallback. */
package com.lt.plugin;

public final class CallbackUtils {
    public static void success(String text, RequestCallback callback) {
        send(0, text, callback);
    }

    public static void send(int code, String text, RequestCallback callback) {
        send(code, text, callback, false);
    }

    public static void send(int code, String text, RequestCallback callback, boolean flag) {
        if (callback != null) {
            callback.onResult(code, text, flag);
        }
    }
}
