/*
 * Robolectric tests for DispatchTask. It is built from a receiver, two arguments and an int type,
 * and run invokes the receiver operation that the type selects. The tests cover types 0 to 30 and
 * a four-argument error form. Outcomes are read from completers, from reply objects whose task the
 * dispatch completes, from fields on the receivers, and from the shared log. setUp gives every
 * test a camera with a 4000×3000 sensor, one AF region and a direct executor, so camera work
 * finishes inside run.
 */
package app.bridge;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.SharedElementCallback;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.hardware.camera2.*;
import android.media.*;
import android.net.Uri;
import android.util.*;
import android.view.*;
import android.webkit.*;
import android.widget.FrameLayout;
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.fragment.app.*;
import androidx.lifecycle.*;
import com.google.android.gms.internal.measurement.x1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import java.io.ByteArrayInputStream;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import kotlin.UninitializedPropertyAccessException;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Collects the values callbacks report, in order; each test asserts on the whole sequence.
     */
    private final List<Object> log = new ArrayList<>();
    /**
     * Runs each task inline, so camera and audio callbacks finish before run returns.
     */
    private final Executor direct = Runnable::run;
    private Context context;
    private u_2 camera;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        CameraCharacteristics ch = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(ch).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadowOf(ch).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        // The 4000×3000 active array is the coordinate space for the focus and zoom rectangles
        // checked below.
        camera = new u_2(direct, ch);
    }

    /**
     * Builds the task and runs it at once on the test thread.
     */
    private static void run(Object receiver, Object first, Object second, int type) {
        new DispatchTask(receiver, first, second, type).run();
    }

    /**
     * Passes a fresh reply object as the second argument and returns it, so the test can read its
     * task.
     */
    private static v4.i_2 reply(Object receiver, Object arg, int type) {
        var result = new v4.i_2();
        run(receiver, arg, result, type);
        return result;
    }

    /**
     * Here the completer is the first argument and the payload the second, the reverse order from
     * reply.
     */
    private static CompletableFuture<Object> completer(Object receiver, Object arg, int type) {
        var completer = new o0.i_2();
        new DispatchTask(receiver, completer, arg, type).run();
        return completer.a;
    }

    /**
     * Passes only when the future failed with a cause of the given type.
     */
    private static void fails(Future<?> future, Class<?> error) {
        assertTrue(error.isInstance(assertThrows(ExecutionException.class, future::get).getCause()));
    }

    @Test
    public void screenFlash3sAheadThenCompleted() {
        var completer = new o0.i_2();
        var listener = new g0_2() {};
        long before = System.currentTimeMillis();
        // The callback logs the deadline measured from before the run, the listener taken out of
        // the AtomicReference, and whether the completer had finished yet.
        new DispatchTask(new i0_2((deadline, l) -> log.addAll(List.of(deadline - before, l, completer.a.isDone()))), completer, new AtomicReference<>(listener), 0).run();
        // The deadline is 3000 ms after the start; the 500 ms margin allows for time taken by the
        // test itself.
        assertTrue((Long) log.get(0) >= 3000 && (Long) log.get(0) < 3500);
        assertEquals(List.of(listener, false), log.subList(1, 3));
        // The completer was still pending inside the callback and has finished after run, so
        // completion comes after the deadline is handed over.
        assertTrue(completer.a.isDone());
    }

    @Test
    public void focusMetering() {
        var focus = new P0_2(camera, new P.d_2());
        var point = new H.F_2.Point(0.5f, 0f, 0.1f);
        var action = new H.F_2(List.of(point), List.of(point), List.of(), 3000);
        // Until focus.d is set, a metering request fails with H.n_2.
        fails(completer(focus, action, 1), H.n_2.class);
        focus.d = true;
        focus.e = new Rational(16, 9);
        // Even with focus.d set, this second point arrangement is rejected with
        // IllegalArgumentException.
        fails(completer(focus, new H.F_2(List.of(), List.of(point), List.of(point), 0), 1), IllegalArgumentException.class);
        // These completers stand for a request already in progress, so the next start must fail
        // both.
        o0.i_2 oldFocus = focus.t = new o0.i_2(), oldCancel = focus.u = new o0.i_2();
        completer(focus, action, 1);
        fails(oldFocus.a, H.n_2.class);
        fails(oldCancel.a, H.n_2.class);
        // The top of a 16:9 preview is 1/8 down the 4:3 crop.
        assertEquals(new Rect(1800, 225, 2200, 525), focus.q[0].getRect());
        // One AF trigger was requested.
        assertEquals(List.of(true), camera.afTriggers);
        // With a 3000 duration, two tasks are scheduled, one due after more than 4000 ms and one
        // after more than 2000 ms.
        assertTrue(focus.j.getDelay(MILLISECONDS) > 4000 && focus.i.getDelay(MILLISECONDS) > 2000);
        ScheduledFuture<?> autoCancel = focus.i;
        // A request with a duration of 0 cancels the pending focus.i task and leaves focus.i null.
        completer(focus, new H.F_2(List.of(point), List.of(), List.of(), 0), 1);
        assertTrue(autoCancel.isCancelled());
        assertNull(focus.i);
        // Stops the focus object's scheduled executor so its pending tasks cannot run after the
        // test.
        focus.c.shutdownNow();
    }

    @Test
    public void zoomSubmittedOrReset() {
        E0_2 zoom = camera.i;
        zoom.d.e(3f);
        // While zoom.c is false, a zoom request fails with H.n_2 and zoom.g goes back to 1.
        fails(completer(zoom, new R.b(2f), 2), H.n_2.class);
        assertEquals(1f, ((R.b) zoom.g.value).a, 0);
        zoom.c = true;
        completer(zoom, new R.b(2f), 2);
        // Zoom 2 halves the 4000×3000 crop to 2000×1500, centred: 1000 to 3000 across and 750 to
        // 2250 down.
        assertEquals(new Rect(1000, 750, 3000, 2250), zoom.f.c());
        // One session update was submitted for the zoom.
        assertEquals(1, camera.sessionUpdateId);
    }

    @Test
    public void firebasePlugins() throws Exception {
        var analytics = new A7.l();
        // Type 3 fails its reply with UninitializedPropertyAccessException until analytics.a is
        // assigned.
        fails(reply(analytics, "user", 3).task, UninitializedPropertyAccessException.class);
        analytics.a = FirebaseAnalytics.getInstance(context);
        // Once analytics.a is assigned, the user id is applied and the reply finishes with null.
        assertNull(reply(analytics, "user", 3).task.get());
        assertEquals("user", analytics.a.a.userId);
        var app = new R4.g_2(context);
        app.c.apiKey = "key";
        FlutterFirebasePluginRegistry.plugins.put("auth", a -> "constants");
        B7.i_2 message = (B7.i_2) reply(new B7.c_2(), app, 5).task.get();
        // Type 5 replies with the app name, its options, true, and each registered plugin's
        // constants keyed by plugin name.
        assertEquals(List.of("[DEFAULT]", "key", true, Map.of("auth", "constants")), List.of(message.a, message.b.apiKey, message.c, message.d));
        app.b_2 = null;
        // Clearing app.b_2 makes the same request fail with IllegalStateException.
        fails(reply(new B7.c_2(), app, 5).task, IllegalStateException.class);
        assertEquals(Map.of("isAutoInitEnabled", false), reply(new C7.f_2(), Map.of("enabled", false), 6).task.get());
        // Without an enabled entry, the request fails with NullPointerException.
        fails(reply(new C7.f_2(), Map.of(), 6).task, NullPointerException.class);
    }

    @Test
    public void forwardedDroppedAndSwapped() {
        var surface = new Surface(new SurfaceTexture(0));
        // Type 4 forwards the surface to onSurfacePrepared; the first argument is null.
        run(new B.h_2(new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession s) {}
            public void onConfigureFailed(CameraCaptureSession s) {}
            public void onSurfacePrepared(CameraCaptureSession s, Surface prepared) { log.add(prepared); }
        }), null, surface, 4);
        var monitor = new U0_2();
        o0.l future = m4.d_2.n(c -> {});
        monitor.b.add(future);
        // Type 7 removes the given future from monitor.b.
        run(monitor, new s_2() {}, future, 7);
        assertTrue(monitor.b.isEmpty());
        var liveData = new C_2();
        liveData.setValue("state");
        M.k0_2 previous = log::add, next = log::add;
        liveData.f(previous);
        // Type 8 unregisters the previous observer and registers the next one in its place.
        run(new g_2(liveData), previous, next, 8);
        assertEquals(Set.of(next), liveData.observers);
        // Each observer logs "state" when registered, because the live data already holds a value.
        assertEquals(List.of(surface, "state", "state"), log);
    }

    @Test
    public void fontLoadsOrFails() throws Exception {
        var callback = new x1_2() {
            public void m(Throwable error) { log.add(error.getClass()); }
            public void n(Object metadata) { log.add(((byte[]) metadata)[0]); }
        };
        for (int i = 0; i < 2; i++) {
            var executor = new ThreadPoolExecutor(1, 1, 0, SECONDS, new LinkedBlockingQueue<>());
            // The first pass has no font provider registered, so the callback gets a
            // RuntimeException.
            run(new M0.l(context), callback, executor, 9);
            // awaitTermination can be true only after shutdown, so the dispatched load shut down
            // the executor it was given.
            assertTrue(executor.awaitTermination(5, SECONDS));
            var info = new ResolveInfo();
            info.providerInfo = new ProviderInfo();
            info.providerInfo.authority = "fonts";
            // Registers the provider and its font stream that the second pass loads.
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
            shadowOf(context.getContentResolver()).registerInputStream(Uri.parse("content://fonts/emojicompat-emoji-font"), new ByteArrayInputStream(new byte[] {7}));
        }
        // The second pass hands the loaded font data to the callback, whose first byte is 7.
        assertEquals(List.of(RuntimeException.class, (byte) 7), log);
    }

    @Test
    public void webViewClientsForward() {
        var api = new N7.W_2.Api() {
            public void g(WebViewClient c, WebView v, ClientCertRequest r, N7.e_2 e) { log.addAll(List.of(c, "cert", e.kind)); }
            public void n(WebViewClient c, WebView v, WebResourceRequest r, N7.e_2 e) { log.addAll(List.of(c, "load", e.kind)); }
        };
        var client = new N7.W_2(api);
        var compat = new N7.Y_2(api);
        for (int type = 10; type < 14; type++) {
            // Types 10 and 11 need client and 12 and 13 need compat; each forwards to the api
            // method for its event.
            run(type < 12 ? client : compat, null, null, type);
        }
        // The plain client reports kind 3 and the compat client kind 4, for both cert and load
        // events.
        assertEquals(List.of(client, "cert", 3, client, "load", 3, compat, "cert", 4, compat, "load", 4), log);
    }

    @Test
    public void processorsRunByFlagAndSendOutputs() {
        var processor = new W.e_2();
        var dual = new X.e_2();
        Runnable failure = () -> log.add("failure"), task = () -> log.add("task");
        for (boolean released : new boolean[] {false, true}) {
            // The same flag value goes to both processors on each pass.
            processor.j = dual.f = released;
            // With the flag false the task runs; with it true the failure runnable runs.
            run(processor, failure, task, 14);
            run(dual, failure, task, 16);
        }
        var edge = new W.m_2();
        Map.Entry<?, ?> output = Map.entry("out", new W.m_2());
        // Type 15 passes the edge and the output entry to the lambda unchanged.
        run((R6.c_2) (in, out) -> log.add(List.of(in, out)), edge, output, 15);
        assertEquals(List.of("task", "task", "failure", "failure", List.of(edge, output)), log);
    }

    @Test
    public void fragmentEffects() {
        var in = new G_2();
        var operation = new C0_2(in);
        var effect = new e_2(operation);
        var child = new View(context);
        var container = new FrameLayout(context) {
            public void endViewTransition(View view) { log.addAll(List.of(view, operation.completed)); }
        };
        // The container's endViewTransition runs with operation.completed still false, and the
        // operation is completed after it.
        run(container, child, effect, 17);
        assertTrue(operation.completed);
        in.enterCallback = new SharedElementCallback() {
            public void onSharedElementEnd(List<String> names, List<View> views, List<View> s) { log.addAll(List.of(names, views)); }
        };
        var shared = new m0.e_2();
        shared.put("hero", child);
        // Type 18 calls the entering shared-element callback with the names and views from the
        // shared map.
        run(operation, new C0_2(new G_2()), new m_2(shared, false), 18);
        assertEquals(List.of(child, false, List.of("hero"), List.of(child)), log);
    }

    @Test
    public void newEncoderSession() {
        var recorder = new c0.D_2(config -> new j0.x_2("VideoEncoder", null, null, new j0.w_2()), direct, new c0.e_2(new c0.k_2(12_000_000), "video/avc"));
        var task = new c0.B_2(recorder);
        W.g_2 first = recorder.b0;
        recorder.j0 = true;
        // The quirk is added to a global list, and it is cleared right after the run so it cannot
        // reach other tests.
        h0.a_2.a.quirks.add(new MediaCodecDefaultDataSpaceQuirk());
        var request = new H.E0_2(new Size(1280, 720), new H.C_2(8), new Range<>(30, 30));
        run(task, request, M.L0_2.UPTIME, 19);
        h0.a_2.a.quirks.clear();
        W.g_2 session = recorder.b0;
        assertNotSame(first, session);
        // The new session keeps the request and the value 4, the recorder takes the session's
        // encoder, and recorder.c0_3.f becomes j0.e_2.f.
        assertEquals(List.of(request, 4, session.encoder, j0.e_2.f), List.of(session.h, session.c, recorder.encoder, recorder.c0_3.f));
        // The same request object again leaves the current session in place.
        run(task, request, M.L0_2.UPTIME, 19);
        assertSame(session, recorder.b0);
        // A new request object with equal fields sets recorder.c0_3.f to j0.e_2.d.
        run(task, new H.E0_2(request.b, request.c, request.d), M.L0_2.UPTIME, 19);
        assertSame(j0.e_2.d, recorder.c0_3.f);
    }

    @Test
    public void surfaceUpdateCancelled() {
        var cancelled = new AtomicBoolean();
        var builder = new M.B0_2();
        var listener = new c0.I_2() {};
        builder.b_2.f.add(listener);
        builder.e.add(listener);
        // Type 20 sets the flag and removes the listener from both of the builder's lists.
        run(cancelled, builder, listener, 20);
        assertTrue(cancelled.get() && builder.b_2.f.isEmpty() && builder.e.isEmpty());
        // The same call made off the main thread fails with IllegalStateException.
        fails(CompletableFuture.runAsync(() -> run(new AtomicBoolean(), builder, listener, 20)), IllegalStateException.class);
    }

    @Test
    public void audioCallbacks() {
        var source = new f0.c_2();
        var executor = new P.j_2(direct);
        var callback = new M3.p_2(0, null, null, false);
        // With source.g at its initial 0, type 21 stores the callback and executor on the source.
        run(source, executor, callback, 21);
        assertEquals(List.of(callback, executor), List.of(source.k, source.j));
        source.g = 2;
        // With source.g at 2, the call fails with AssertionError.
        assertThrows(AssertionError.class, () -> run(source, executor, callback, 21));
        source.g = 4;
        source.k = null;
        // With source.g at 4, the call stores nothing.
        run(source, executor, callback, 21);
        assertNull(source.k);
        var stream = new f0.h_2(new AudioRecord(1, 44100, 16, 2, 4096));
        var listener = new H_2(null);
        run(new f0.m_2(stream), listener, executor, 22);
        // A second registration of the same listener leaves a single callback registered on the
        // AudioRecord.
        run(new f0.m_2(stream), listener, executor, 22);
        assertEquals(List.of(listener, executor), List.of(stream.h, stream.i));
        Object monitor = ReflectionHelpers.getField(stream.a, "mRecordingInfoImpl");
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(monitor, "mRecordCallbackList")).size());
        stream.d.set(true);
        // After stream.d is set, registering again fails with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(new f0.m_2(stream), listener, executor, 22));
    }

    @Test
    public void periodQueueTracked() {
        v1.z_2 first = new v1.z_2("p0"), last = new v1.z_2("p1");
        var player = new f1.D_2(List.of("p0", "p1"), 1);
        var tracker = new J4.n_2(new Y0.O_2());
        var update = new f1.Q_2(new g1.c_2(player, tracker));
        // Type 23 copies the queued periods into tracker.c and sets tracker.f to the first,
        // tracker.g to the second argument, and tracker.e to the last.
        run(update, new x4.F_2().add(first).add(last), last, 23);
        assertEquals(List.of(List.of(first, last), first, last, last), List.of(tracker.c, tracker.f, tracker.g, tracker.e));
        player.currentPeriodIndex = 0;
        // An empty queue empties tracker.c, while tracker.f and tracker.e still hold first and
        // last.
        run(update, new x4.F_2(), null, 23);
        assertEquals(List.of(List.of(), first, last), List.of(tracker.c, tracker.f, tracker.e));
    }

    @Test
    public void encoderErrorStopObserverNotice() throws Exception {
        var callback = new j0.l() {
            public void x(j0.g_2 error) { log.addAll(List.of(error.getMessage(), error.getCause())); }
            public void onEncodeStop() { log.add("stop"); }
        };
        var cause = new Throwable();
        // The four-argument form gives the callback an error built from the message and the cause.
        new DispatchTask(callback, 0, "failed", cause).run();
        var format = MediaFormat.createVideoFormat("video/avc", 640, 480);
        // Each state gives a pair: the value the runnable saw during run, then the value after
        // run, so 7→9, 5→2, 6→3, 2→1 and 8→1.
        for (int state : new int[] {7, 5, 6, 2, 8}) {
            var codec = MediaCodec.createByCodecName("encoder");
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            var encoder = new j0.x_2("Encoder", codec, format, null);
            encoder.F = state;
            run(encoder, new ArrayList<>(), (Runnable) () -> log.add(encoder.F), 25);
            log.add(encoder.F);
        }
        assertEquals(List.of("failed", cause, 7, 9, 5, 2, 6, 3, 2, 1, 8, 1), log);
        var input = new j0.t_2();
        input.b_2 = "active";
        M.q0_2 observer = log::add;
        // Type 26 stores the observer with its executor and sends it the current value, "active",
        // at once.
        run(input, observer, direct, 26);
        assertSame(direct, input.a.get(observer));
        var encoder = new j0.x_2("Encoder", null, null, null);
        encoder.F = 8;
        // In state 8 the stop callback does not fire; in state 2 it fires once.
        run(new j0.v_2(encoder), direct, callback, 27);
        encoder.F = 2;
        run(new j0.v_2(encoder), direct, callback, 27);
        // An executor that rejects the stop notice does not make run throw, and nothing is logged.
        run(new j0.v_2(encoder), (Executor) r -> { throw new RejectedExecutionException(); }, callback, 27);
        // Positions 12 and 13 follow the ten state values, so exactly one stop notice was logged.
        assertEquals(List.of("active", "stop"), log.subList(12, 14));
    }

    @Test
    public void intentHandledAndRouteStored() {
        var result = new v4.i_2();
        // The handler's exception escapes run.
        assertThrows(IllegalStateException.class, () -> run((o5.g_2) intent -> { throw new IllegalStateException(); }, new Intent(), result, 28));
        // getNow returns its fallback 0 only for an unfinished task, so a null result shows the
        // reply finished with null even though the handler threw.
        assertNull(result.task.getNow(0));
        var router = new r1.q_2(new r1.l());
        router.callbacks.add(() -> log.add(router.v));
        var controller = new r1.o_2(router);
        var info = new r1.F_2();
        var update = new r1.e_2(new l7.u_2(controller));
        // A null info at index 3 stores nothing.
        run(update, "route", new r1.d_2(null, 3), 29);
        assertTrue(router.d.i.c.isEmpty());
        run(update, "route", new r1.d_2(info, 3), 30);
        // Type 30 stores the route on the controller and the info at index 3. The router callback
        // logs router.v as false and then true.
        assertEquals(List.of("route", info, false, true), List.of(controller.c, router.d.i.c.get(3), log.get(0), log.get(1)));
    }
}
