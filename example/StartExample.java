/*
 * Drives the app under Robolectric as Android and the Dart side would. It builds MainActivity,
 * which sets up the engine, then sends method calls straight into the engine's channel messenger.
 * Every call goes through sendLater, which packs alternating key/value arguments into a map and
 * returns a latch that any kind of reply counts down; send then waits up to five seconds on it.
 * Enrollment is the exception: the activity starts the session activity for a result, so the test
 * waits for that start, runs the session activity, hands back a cancelled result and only then
 * awaits the reply. A local JalvoLiaServer supplies the base URL and is stopped at the end.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalvolia.sdk.JalvoLiaSessionActivity;
import com.orange.orangemoney_customer.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import messaging.ChannelCall;
import messaging.ChannelResult;
import server.JalvoLiaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android and the Flutter engine would, then plays the Dart side: three calls on
 * jalvolia, one on each other channel and an unknown one on screenshot, each reply printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    MainActivity activity;

    @Test
    public void run() throws Exception {
        JalvoLiaServer server = new JalvoLiaServer();
        // setup() runs create, start and resume, so the engine that sendLater reads exists before
        // the first call.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String jalvolia = "com.orangemoney_customer/jalvolia";
        send(jalvolia, "initializeJalvoLia", "deviceKeyIdentifier", "device-key", "baseURL", server.baseUrl(),
                "productionKey", "production-key", "publicFaceScanEncryptionKey", "public-key", "apiKey", "api-key");
        send(jalvolia, "GetJalvoLiaString");
        // Uses sendLater, not send, because this reply comes only after the session activity
        // returns, which the lines below bring about.
        CountDownLatch replied = sendLater(jalvolia, "enrollment", "refId", "customer-42", "currentSessionToken", "",
                "lang", "en", "documentTypeString", "ID", "nationalityCodeString", "JO", "loggingUrl", "");
        // Polls every 50 ms for at most 100 tries, about five seconds, until the activity has
        // started an activity for a result.
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(50);
        }
        Intent session = shadowOf(activity).getNextStartedActivityForResult().intent;
        Robolectric.buildActivity(JalvoLiaSessionActivity.class, session).setup();
        // Delivers RESULT_CANCELED with no data, as if the session had been backed out of; the
        // enrollment reply is then awaited for up to five seconds.
        shadowOf(activity).receiveResult(session, Activity.RESULT_CANCELED, null);
        replied.await(5, TimeUnit.SECONDS);
        send("com.orangemoney_customer/root", "isDeviceRooted", "item", "test-keys",
                "items1", List.of("/system/xbin/su", "/system/bin/su"), "items2", List.of("which su", "id", "getprop ro.secure"),
                "items3", List.of("T", "P", "C", "t", "p", "c", "K", "k"), "items4", List.of("com.topjohnwu.magisk"));
        send("com.orangemoney_customer/screenshot", "setScreenshotFlag", "value", true);
        send("com.orangemoney_customer/emulator", "isEmulator");
        send("com.orangemoney_customer/frida", "isFridaDetected");
        // The screenshot channel has no takeScreenshot method, so this prints the not-implemented
        // line.
        send("com.orangemoney_customer/screenshot", "takeScreenshot");
        server.stop();
    }

    /**
     * The await result is ignored, so a handler that never replies only slows the run by five
     * seconds and the next call still goes out.
     */
    void send(String channel, String method, Object... args) throws InterruptedException {
        sendLater(channel, method, args).await(5, TimeUnit.SECONDS);
    }

    CountDownLatch sendLater(String channel, String method, Object... args) {
        Map<String, Object> arguments = new HashMap<>();
        // Arguments alternate key and value, so ("a", 1, "b", 2) becomes {a=1, b=2}; an odd count
        // throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < args.length; i += 2) {
            arguments.put((String) args[i], args[i + 1]);
        }
        CountDownLatch replied = new CountDownLatch(1);
        String call = channel + " " + method + ": ";
        // Each of the three reply kinds prints one line prefixed with channel and method and
        // releases the latch, so one reply of any kind ends the wait.
        activity.engine.c.f.send(channel, new ChannelCall(method, arguments), new ChannelResult() {
            @Override public void success(Object result) { System.out.println(call + result); replied.countDown(); }
            @Override public void error(String code, String message, Object details) {
                System.out.println(call + "error \"" + message + "\""); replied.countDown();
            }
            @Override public void notImplemented() { System.out.println(call + "not implemented"); replied.countDown(); }
        });
        return replied;
    }
}
