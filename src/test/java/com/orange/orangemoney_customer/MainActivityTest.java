/*
 * Drives MainActivity under Robolectric through its platform channels, taking the role of the Dart
 * caller. call packs key/value pairs into a ChannelCall, sends it on the engine's messenger and
 * returns a Reply that records whatever the activity answers. Before every test, start builds a
 * fresh JalvoLiaServer and activity and initializes the JalvoLia channel against the server's base
 * URL; after it, stop shuts the server down. Scan tests all run the same steps: scan starts a
 * session and waits for the activity to launch another for a result. The test then plays the SDK
 * by handing the processor a result and an SdkCallback, and finish returns RESULT_OK so the
 * activity replies on the channel.
 */
package com.orange.orangemoney_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.WindowManager;

import app.evrizo.JalvoLiaInitCallback;
import app.jalvolia.CustomizationPresets;
import app.jalvolia.JalvoLiaProcessor;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvolia.sdk.JalvoLiaCustomization;
import com.jalvolia.sdk.JalvoLiaFaceScanResultCallback;
import com.jalvolia.sdk.JalvoLiaIDScanResult;
import com.jalvolia.sdk.JalvoLiaIDScanResultCallback;
import com.jalvolia.sdk.JalvoLiaIDScanStatus;
import com.jalvolia.sdk.JalvoLiaSDK;
import com.jalvolia.sdk.JalvoLiaSessionActivity;
import com.jalvolia.sdk.JalvoLiaSessionResult;
import com.jalvolia.sdk.JalvoLiaSessionStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import messaging.ChannelCall;
import messaging.ChannelResult;
import server.JalvoLiaServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Channel name for the initialize, user-agent and scan calls; the other channels are spelled
     * out where they are used.
     */
    static final String JALVOLIA = "com.orangemoney_customer/jalvolia";

    /**
     * start recreates these three before each test, and stop stops the server after it.
     */
    JalvoLiaServer server;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    /** The Dart side's view of one call: its reply, once it comes. */
    static class Reply implements ChannelResult {
        /**
         * Released by whichever of the three answers comes first. replies counts every answer, so
         * a test can check that a handler answered exactly once.
         */
        final CountDownLatch done = new CountDownLatch(1);
        Object value;
        String error;
        boolean notImplemented;
        int replies;

        @Override public void success(Object result) { value = result; replies++; done.countDown(); }
        @Override public void error(String code, String message, Object details) { error = message; replies++; done.countDown(); }
        @Override public void notImplemented() { notImplemented = true; replies++; done.countDown(); }
    }

    /** The SDK's side of one upload. */
    static class SdkCallback implements JalvoLiaFaceScanResultCallback, JalvoLiaIDScanResultCallback {
        /**
         * Released by proceed or cancel, the two ways an upload ends. uploadProgress keeps only
         * the latest fraction, so after a finished upload progress holds the last one reported (1
         * in the enrollment test).
         */
        final CountDownLatch done = new CountDownLatch(1);
        float progress;
        String blob;
        boolean cancelled;

        @Override public void uploadProgress(float fraction) { progress = fraction; }
        @Override public void proceed(String scanResultBlob) { blob = scanResultBlob; done.countDown(); }
        @Override public void cancel() { cancelled = true; done.countDown(); }

        /**
         * Waits up to 10 seconds for proceed or cancel and fails the test otherwise, because
         * uploads to the server finish off the test thread.
         */
        SdkCallback await() throws InterruptedException {
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return this;
        }
    }

    /**
     * The answer to this initialize call is never checked. It hands the activity the server URL
     * and keys; the licence test reads apiKey key-1 back.
     */
    @Before
    public void start() throws Exception {
        server = new JalvoLiaServer();
        // setup() takes the activity through create, start, resume and visible, so everything it
        // does on launch has already run when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        call(JALVOLIA, "initializeJalvoLia", "deviceKeyIdentifier", "device-1", "baseURL", server.baseUrl(),
                "productionKey", "prod", "publicFaceScanEncryptionKey", "pub", "apiKey", "key-1");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * args alternate key and value, so ("refId", "ref-1", "lang", "en") gives {refId=ref-1,
     * lang=en}. An odd count throws ArrayIndexOutOfBoundsException, and a repeated key keeps its
     * last value. The Reply is returned at once, answered or not, so a test that expects a later
     * answer waits on its latch or reads it after the event that answers it.
     */
    Reply call(String channel, String method, Object... args) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < args.length; i += 2) {
            arguments.put((String) args[i], args[i + 1]);
        }
        Reply reply = new Reply();
        activity.engine.c.f.send(channel, new ChannelCall(method, arguments), reply);
        return reply;
    }

    /**
     * Polls every 50 ms for at most 200 rounds, about 10 seconds. It then asserts once more, so a
     * condition that never holds fails the test instead of passing silently.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * refId is always ref-1, the key under which the server's enrollments are checked. An empty
     * token makes the activity fetch its own, as the no-token test shows. scan returns once the
     * activity has launched an activity for result, before any answer has come.
     */
    Reply scan(String method, String lang, String token) throws InterruptedException {
        Reply reply = call(JALVOLIA, method, "refId", "ref-1", "currentSessionToken", token, "lang", lang,
                "documentTypeString", "ID", "nationalityCodeString", "JO", "loggingUrl", "");
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return reply;
    }

    Map<?, ?> finish(Reply reply) throws InterruptedException {
        // Unlike the peek in scan, this call takes the launch off the shadow's queue.
        // receiveResult answers it with the request code it was started with, which reaches the
        // activity's onActivityResult.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        // The answer must come within one second of the result. value stays null when the activity
        // answers with error, as in the unsuccessful-session test.
        assertTrue(reply.done.await(1, TimeUnit.SECONDS));
        return (Map<?, ?>) reply.value;
    }

    /**
     * The session id and images are the same every time and only the status varies. The server
     * must receive face-3d as faceScan, and audit-1 must come back as faceMap.
     */
    static JalvoLiaSessionResult faceScan(JalvoLiaSessionStatus status) {
        return new JalvoLiaSessionResult(status, "session-1", "face-3d", new String[] {"audit-1"}, new String[] {"low-1"});
    }

    @Test
    public void startsWithFirebaseTheProviderTaskAndFiveSecureChannels() {
        assertNotNull(R4.g_2.instance);
        assertEquals(Boolean.TRUE, FirebaseAnalytics.getInstance(activity).a.collectionEnabled);
        // Idling the main looper runs the provider task's onPostExecute, and only after that does
        // the last B5.b task read FINISHED.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AsyncTask.Status.FINISHED, B5.b.last.getStatus());
        assertTrue(activity.engine.pluginsRegistered);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // Five handlers: the JalvoLia channel plus the root, screenshot, emulator and frida
        // channels used below.
        assertEquals(5, activity.engine.c.f.handlers.size());

        // Counting JalvoLiaSDK.preloads shows that the preload runs once per created activity and
        // not on resume: pausing and resuming leaves the count unchanged, and a second setup
        // raises it by one.
        int preloads = JalvoLiaSDK.preloads;
        controller.pause().resume();
        assertEquals(preloads, JalvoLiaSDK.preloads);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(preloads + 1, JalvoLiaSDK.preloads);

        // With activity.a_4.d.f set to true, passing a new m7.c_2 to activity.a must leave its
        // pluginsRegistered false; A8.g_2.j is what sets that flag.
        m7.c_2 hostEngine = new m7.c_2();
        activity.a_4.d.f = true;
        activity.a(hostEngine);
        assertFalse(hostEngine.pluginsRegistered);
    }

    @Test
    public void initializeIsRefusedByTheLicenceThenRepliesTrueOnceInitialized() {
        assertEquals("key-1", CustomizationPresets.apiKey);
        // Before any completion callback, a bare initialize answers false straight away.
        assertEquals(false, ((Map<?, ?>) call(JALVOLIA, "initializeJalvoLia").value).get("hasInitializedJalvoLia"));

        // pending.value is read right after onCompletion(true) without waiting on its latch. By
        // then the activity must already have answered this call with true on the same thread.
        Reply pending = call(JALVOLIA, "initializeJalvoLia");
        new JalvoLiaInitCallback(activity).onCompletion(true);
        assertEquals(true, ((Map<?, ?>) pending.value).get("hasInitializedJalvoLia"));
        // The completion also applies the customization presets to the SDK.
        assertEquals(CustomizationPresets.defaultCustomization, JalvoLiaSDK.customization);
        assertEquals(CustomizationPresets.tertiaryCustomization, JalvoLiaSDK.dynamicDimmingCustomization);
        // Once initialized, a later call answers true at once.
        assertEquals(true, ((Map<?, ?>) call(JALVOLIA, "initializeJalvoLia").value).get("hasInitializedJalvoLia"));
    }

    @Test
    public void userAgentStringComesFromTheSdk() {
        // The answer must be exactly the SDK's user-agent string for an empty argument.
        assertEquals(JalvoLiaSDK.createJalvoLiaAPIUserAgentString(""),
                ((Map<?, ?>) call(JALVOLIA, "GetJalvoLiaString").value).get("JalvoLiaString"));
    }

    @Test
    public void enrollmentUploadsTheFaceScanAndRepliesItsFaceMap() throws Exception {
        Reply reply = scan("enrollment", "en", "token-1");
        JalvoLiaProcessor processor = (JalvoLiaProcessor) activity.jalvoLiaSession;
        // variant 0 for an enrollment processor; idMatch gets 1.
        assertEquals(0, processor.variant);

        SdkCallback callback = new SdkCallback();
        processor.processSessionWhileJalvoLiaSDKWaits(faceScan(JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY), callback);
        assertNotNull(callback.await().blob);
        // Progress must end at exactly 1 after a successful upload.
        assertEquals(1f, callback.progress, 0f);
        assertEquals("face-3d", server.enrollments.get("ref-1").getString("faceScan"));
        // k() turns true once the enrollment upload succeeds. It stays false after the face step
        // alone in idMatch and after an unsuccessful or refused session.
        assertTrue(processor.k());
        assertEquals("audit-1", finish(reply).get("faceMap"));
    }

    @Test
    public void enrollmentWithoutTokenFetchesOneAndAnUnsuccessfulSessionRepliesAnError() throws Exception {
        Reply reply = scan("enrollment", "en", "");
        // With an empty currentSessionToken, the activity fetched a token from the server before
        // launching the session.
        assertEquals(36, JalvoLiaSessionActivity.sessionToken.length());
        Intent started = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // Runs the launched JalvoLiaSessionActivity itself, with no processor call from the test,
        // so the session never succeeds.
        Robolectric.buildActivity(JalvoLiaSessionActivity.class, started).setup();
        assertFalse(activity.jalvoLiaSession.k());
        // An unsuccessful session answers with error and an empty message, so value stays null.
        assertNull(finish(reply));
        assertEquals("", reply.error);
    }

    @Test
    public void idMatchUploadsBothScansInArabicAndRepliesTheMatch() throws Exception {
        Reply reply = scan("idMatch", "ar", "token-2");
        JalvoLiaProcessor processor = (JalvoLiaProcessor) activity.jalvoLiaSession;
        assertEquals(1, processor.variant);
        // lang ar loads the Arabic texts: all 20 ID-scan upload messages and the SDK's dynamic
        // strings.
        assertEquals(20, JalvoLiaCustomization.idScanUploadMessageOverrides.length);
        assertEquals("تحميل \n المسح الضوئي للهوية التعريفية", JalvoLiaCustomization.idScanUploadMessageOverrides[0]);
        assertEquals("إلغاء", JalvoLiaSDK.dynamicStrings.get(2131755008));

        processor.processSessionWhileJalvoLiaSDKWaits(faceScan(JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY),
                new SdkCallback());
        // The face-scan callback is not awaited, so the test polls the server until ref-1 is
        // enrolled. The ID step needs that enrollment; without it the server refuses, as the next
        // test shows.
        await(() -> server.enrollments.containsKey("ref-1"));
        // In idMatch the face step alone does not make k() true.
        assertFalse(processor.k());
        // idScan is Base64 of a small JSON document, and the reply's docData must be that JSON
        // decoded again.
        String idScan = Base64.getEncoder().encodeToString("{\"documentNumber\":\"X1\"}".getBytes());
        SdkCallback callback = new SdkCallback();
        processor.processIDScanWhileJalvoLiaSDKWaits(new JalvoLiaIDScanResult(JalvoLiaIDScanStatus.SUCCESS, "session-1",
                idScan, new ArrayList<>(List.of("audit-1")), new ArrayList<>()), callback);
        assertNotNull(callback.await().blob);

        // The front list [audit-1] gives idFrontScan. The empty back list gives an empty
        // idBackScan; the next test shows that a null list drops the key. matchLevel is whatever
        // the server returns.
        Map<?, ?> map = finish(reply);
        assertEquals(idScan, map.get("idScan"));
        assertEquals(JalvoLiaServer.MATCH_LEVEL, map.get("matchLevel"));
        assertEquals("audit-1", map.get("idFrontScan"));
        assertEquals("", map.get("idBackScan"));
        assertEquals("audit-1", map.get("faceMap"));
        assertEquals("{\"documentNumber\":\"X1\"}", map.get("docData"));
    }

    @Test
    public void failedUploadsCancelTheSdkAndLeaveTheServersReason() throws Exception {
        scan("idMatch", "en", "token-3");
        JalvoLiaProcessor processor = (JalvoLiaProcessor) activity.jalvoLiaSession;
        SdkCallback callback = new SdkCallback();
        // No face enrollment was made for ref-1 in this test, so the server refuses this ID
        // upload.
        processor.processIDScanWhileJalvoLiaSDKWaits(new JalvoLiaIDScanResult(JalvoLiaIDScanStatus.SUCCESS, "s",
                "not-a-scan", new ArrayList<>(List.of("front")), new ArrayList<>(List.of("back"))), callback);
        // The failed upload cancels the SDK callback, and errorMessage keeps the server's reason
        // word for word.
        assertTrue(callback.await().cancelled);
        assertEquals("No enrollment for ref-1", activity.errorMessage);

        SdkCallback refused = new SdkCallback();
        // A NOT_INITIALIZED session is cancelled before any upload. refused.cancelled is read
        // without await, so that cancel happens on the calling thread.
        processor.processSessionWhileJalvoLiaSDKWaits(faceScan(JalvoLiaSessionStatus.NOT_INITIALIZED), refused);
        assertTrue(refused.cancelled);
        assertFalse(processor.k());
    }

    @Test
    public void idBackScanIsAbsentForNoListAndTheFirstImageOtherwise() throws Exception {
        Reply reply = scan("idMatch", "en", "token-4");
        ((JalvoLiaProcessor) activity.jalvoLiaSession).ready = true;
        // With ready set on the processor just above and scanType and idScanResult set by hand,
        // finish leads the activity to build its answer straight from these fields.
        activity.scanType = "idScan";
        activity.idScanResult = new JalvoLiaIDScanResult(JalvoLiaIDScanStatus.SUCCESS, "s", "id",
                new ArrayList<>(List.of("front")), null);
        Map<?, ?> map = finish(reply);
        // With a null back list, idBackScan is left out; with scanType idScan, faceMap is missing
        // too.
        assertFalse(map.containsKey("idBackScan"));
        assertFalse(map.containsKey("faceMap"));

        // A second answer needs resultPending true and a fresh resultChannel. Calling
        // onActivityResult with the activity's own REQUEST_CODE then answers directly, and of two
        // back images only the first is sent.
        activity.resultPending = true;
        activity.idScanResult = new JalvoLiaIDScanResult(JalvoLiaIDScanStatus.SUCCESS, "s", "id",
                new ArrayList<>(List.of("front")), new ArrayList<>(List.of("back-1", "back-2")));
        activity.resultChannel = reply = new Reply();
        activity.onActivityResult(JalvoLiaSessionActivity.REQUEST_CODE, Activity.RESULT_OK, null);
        assertEquals("back-1", ((Map<?, ?>) reply.value).get("idBackScan"));
    }

    @Test
    public void rootCheckPicksFourTokens() {
        List<String> tokens = Arrays.asList("t0", "t1", "t2", "f3", "f4", "f5", "t6", "f7");
        Object reply = call("com.orangemoney_customer/root", "isDeviceRooted", "item", "test-keys",
                "items1", List.of("/no/such/su", "/proc/self/maps"), "items2", List.of("no-such-cmd-1", "no-such-cmd-2", "no-such-cmd-3"),
                "items3", tokens, "items4", List.of("com.no.such.package")).value;
        // The expected answer is items3 entries 3, 1, 5 and 7 joined in that order, so with these
        // inputs the activity picks exactly those four tokens.
        assertEquals("f3t1f5f7", reply);
    }

    @Test
    public void screenshotFlagSetsAndClearsFlagSecure() {
        // The channel answers true whether the flag is cleared or set; only the window flag
        // changes.
        assertEquals(true, call("com.orangemoney_customer/screenshot", "setScreenshotFlag", "value", false).value);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals(true, call("com.orangemoney_customer/screenshot", "setScreenshotFlag", "value", true).value);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void emulatorAndFridaChannelsReplyTheirChecks() throws Exception {
        // Robolectric's default build fingerprint is not taken for an emulator, while a
        // generic/sdk fingerprint is.
        assertEquals(false, call("com.orangemoney_customer/emulator", "isEmulator").value);
        ShadowBuild.setFingerprint("generic/sdk_gphone64/emu64:15/userdebug");
        assertEquals(true, call("com.orangemoney_customer/emulator", "isEmulator").value);

        assertEquals(false, call("com.orangemoney_customer/frida", "isFridaDetected").value);
        // started makes sure the named thread is running before the check. release in finally lets
        // the thread end even if the assertion fails. A live thread named gum-js-loop is the only
        // difference between the false and the true answer.
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        Thread agent = new Thread(() -> {
            started.countDown();
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
        }, "gum-js-loop");
        agent.start();
        started.await();
        try {
            assertEquals(true, call("com.orangemoney_customer/frida", "isFridaDetected").value);
        } finally {
            release.countDown();
        }
    }

    @Test
    public void unknownMethodsAreNotImplementedAndStrayResultsGoToSuper() {
        // Every registered channel answers an unknown method with notImplemented. The channel name
        // serves as the assertion message.
        for (String channel : activity.engine.c.f.handlers.keySet()) {
            assertTrue(channel, call(channel, "noSuchMethod").notImplemented);
        }
        // The JalvoLia channel does not handle fetchBalance, so no result is left pending. A
        // result for request code 7, which the activity never started, then leaves the earlier
        // notImplemented as the only answer, with no error.
        Reply unknown = call(JALVOLIA, "fetchBalance");
        assertFalse(activity.resultPending);
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(1, unknown.replies);
        assertNull(unknown.error);
    }
}
