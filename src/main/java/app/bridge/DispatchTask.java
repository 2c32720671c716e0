/*
 * Runs one of many unrelated callbacks chosen by an integer type, packing a receiver and two
 * arguments into four final fields so the work can later run as a plain Runnable. run switches on
 * taskType, casts the three objects to the types that case expects and calls into them. A
 * constructor call must therefore pair each type number with objects of matching classes, or run
 * fails with ClassCastException. The class keeps no state beyond these fields: every case reads or
 * changes state held by its receiver, and the font-provider case is split into its own method.
 */
package app.bridge;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import com.google.android.gms.internal.measurement.x1_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import j$.util.Objects;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several small tasks, selected by {@code taskType}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the case in run; 0 through 28 each have a case, and every other value, including
     * negatives, lands in the default branch.
     */
    public final int taskType;
    /**
     * Object the selected case casts and calls into; its class must match that case's cast.
     */
    public final Object receiver;
    /**
     * First case-specific argument; case 8 tolerates null here and then skips the j call.
     */
    public final Object firstArg;
    /**
     * Second case-specific argument; cases 0, 1 and 2 read it as the o0.i_2 completer they act on.
     */
    public final Object secondArg;

    /**
     * Stores the four values as given, with no checks; the type number comes last, after the two
     * arguments.
     */
    public DispatchTask(Object receiver, Object firstArg, Object secondArg, int taskType) {
        this.taskType = taskType;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * The completer goes into secondArg and comes before firstArg, so the argument order differs from
     * the field order.
     */
    public DispatchTask(Object receiver, o0.i_2 completer, Object firstArg, int taskType) {
        this.taskType = taskType;
        this.receiver = receiver;
        this.secondArg = completer;
        this.firstArg = firstArg;
    }

    /**
     * This constructor always sets taskType 24, where run wraps message and cause into one error and
     * passes it to the listener.
     */
    public DispatchTask(j0.l listener, int i, String message, Throwable cause) {
        this.taskType = 24;
        this.receiver = listener;
        this.firstArg = message;
        this.secondArg = cause;
    }

    /**
     * Run by case 9: receiver is the M0.l loader, firstArg the x1_2 callback and secondArg the
     * ThreadPoolExecutor. Any failure, including a null font request, reaches loaderCallback.m and
     * shuts the executor down. On success the executor is handed to the metadata loader, and also,
     * together with the callback, to the M0.k_2 passed to fontRequest.a.a.
     */
    private final void loadFontProvider() {
        M0.l fontLoader = (M0.l) this.receiver;
        x1_2 loaderCallback = (x1_2) this.firstArg;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.secondArg;
        // getClass acts as a null check outside the try, so a null receiver throws
        // NullPointerException to the caller of run instead of reaching the callback.
        fontLoader.getClass();
        try {
            M0.q_2 fontRequest = A8.g_2.d(fontLoader.a);
            // A null request is turned into a RuntimeException that the catch below reports like
            // any other failure.
            if (fontRequest == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            M0.p_2 metadataLoader = (M0.p_2) fontRequest.a;
            // The assignment holds the monitor of metadataLoader.d, so it is ordered with any
            // other block synchronized on that same object.
            synchronized (metadataLoader.d) {
                metadataLoader.f = executor;
            }
            fontRequest.a.a(new M0.k_2(loaderCallback, executor));
        } catch (Throwable e) {
            loaderCallback.m(e);
            executor.shutdown();
        }
    }

    @Override
    public final void run() {
        // Each case returns on its own; none falls through into the next.
        switch (this.taskType) {
            case 0:
                // Case 0 hands a deadline and the listener to screenFlashTask.d.a, then completes
                // secondArg with null without waiting on anything further.
                i0_2 screenFlashTask = (i0_2) this.receiver;
                screenFlashTask.getClass();
                z2.z_2.e("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
                long currentTimeMillis = System.currentTimeMillis();
                // The listener is read from the AtomicReference when the task runs, so a value
                // stored after construction is still seen.
                g0_2 flashListener = (g0_2) ((AtomicReference) this.firstArg).get();
                // The deadline is now plus three seconds in milliseconds: a clock of 1,000,000
                // gives 1,003,000.
                screenFlashTask.d.a(currentTimeMillis + TimeUnit.SECONDS.toMillis(3), flashListener);
                ((o0.i_2) this.secondArg).b(null);
                return;
            case 1:
                // Case 1 starts a focus and metering request. It builds AF, AE and AWB regions,
                // fails or replaces any request still pending, and stores the new completer in t.
                // It then arms a 5000 ms timeout and an optional auto-cancel timer.
                P0_2 focusControl = (P0_2) this.receiver;
                o0.i_2 completer = (o0.i_2) this.secondArg;
                H.F_2 action = (H.F_2) this.firstArg;
                // When d is false, the completer fails with H.n_2 and no state of focusControl
                // changes.
                if (!focusControl.d) {
                    completer.d(new H.n_2("Camera is not active."));
                    return;
                }
                u_2 camera = focusControl.a;
                Rect cropRect = camera.i.f.c();
                Rational previewRatio = focusControl.e;
                // Without a stored ratio, the width over height of camera.i.f.c() is used, so a
                // 4000 by 3000 rectangle gives 4000/3000.
                if (previewRatio == null) {
                    Rect sensorRect = camera.i.f.c();
                    previewRatio = new Rational(sensorRect.width(), sensorRect.height());
                }
                // A characteristic that returns null counts as zero allowed regions; each list is
                // built with its own count and with the flag 1, 2 or 4.
                Object maxAf = camera.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                int maxAe = 0;
                List afRects = focusControl.d(action.a, maxAf == null ? 0 : ((Integer) maxAf).intValue(), previewRatio, cropRect, 1);
                Object maxAeValue = camera.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                if (maxAeValue != null) {
                    maxAe = ((Integer) maxAeValue).intValue();
                }
                List aeRects = focusControl.d(action.b, maxAe, previewRatio, cropRect, 2);
                Object maxAwb = camera.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                List awbRects = focusControl.d(action.c, maxAwb == null ? 0 : ((Integer) maxAwb).intValue(), previewRatio, cropRect, 4);
                // This check comes before any state is touched, so rejecting a request with no
                // usable points leaves the earlier request running.
                if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                    completer.d(new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
                    return;
                }
                camera.A(focusControl.o);
                o0.i_2 pendingFocus = focusControl.t;
                // The earlier completers t and u are failed with the cancellation message and
                // cleared before the new one is stored, so a superseded request is finished rather
                // than left pending.
                if (pendingFocus != null) {
                    pendingFocus.d(new H.n_2("Cancelled by another startFocusAndMetering()"));
                    focusControl.t = null;
                }
                camera.A(focusControl.p);
                o0.i_2 pendingCancel = focusControl.u;
                if (pendingCancel != null) {
                    pendingCancel.d(new H.n_2("Cancelled by another startFocusAndMetering()"));
                    focusControl.u = null;
                }
                // Cancelling with true interrupts the auto-cancel task if it is already running.
                Future autoCancel = focusControl.i;
                if (autoCancel != null) {
                    autoCancel.cancel(true);
                    focusControl.i = null;
                }
                // Kept in t so that a later call can fail it in turn.
                focusControl.t = completer;
                MeteringRectangle[] emptyRects = P0_2.x;
                MeteringRectangle[] afArray = (MeteringRectangle[]) afRects.toArray(emptyRects);
                MeteringRectangle[] aeArray = (MeteringRectangle[]) aeRects.toArray(emptyRects);
                MeteringRectangle[] awbArray = (MeteringRectangle[]) awbRects.toArray(emptyRects);
                u_2 cameraControl = focusControl.a;
                cameraControl.A(focusControl.o);
                Future autoCancelFuture = focusControl.i;
                if (autoCancelFuture != null) {
                    autoCancelFuture.cancel(true);
                    focusControl.i = null;
                }
                // The old 5000 ms timeout is cancelled so it cannot act on the request being set
                // up.
                Future timeoutFuture = focusControl.j;
                if (timeoutFuture != null) {
                    timeoutFuture.cancel(true);
                    focusControl.j = null;
                }
                // The three arrays are stored on focusControl before the session update, alongside
                // the listener built below.
                focusControl.q = afArray;
                focusControl.r = aeArray;
                focusControl.s = awbArray;
                long sessionUpdateId = 0;
                boolean isAutoMode = false;
                // With at least one AF region, g is set and f(true) runs after the E() call; with
                // none, l_2 is set instead and f is not called. m starts false in both branches.
                if (afArray.length > 0) {
                    focusControl.g = true;
                    focusControl.l_2 = false;
                    focusControl.m = false;
                    sessionUpdateId = cameraControl.E();
                    focusControl.f(true);
                } else {
                    focusControl.g = false;
                    focusControl.l_2 = true;
                    focusControl.m = false;
                    sessionUpdateId = cameraControl.E();
                }
                // h starts from zero for each new request.
                focusControl.h = 0;
                // isAutoMode is true only when w, given CONTROL_AF_MODE_AUTO, returns that same
                // value.
                if (cameraControl.w(CameraCharacteristics.CONTROL_AF_MODE_AUTO) == CameraCharacteristics.CONTROL_AF_MODE_AUTO) {
                   isAutoMode = true;
                }
                // The listener gets the E() value from above and is kept in o, which the next call
                // passes to camera.A before installing its own.
                L0_2 resultListener = new L0_2(focusControl, isAutoMode, sessionUpdateId);
                focusControl.o = resultListener;
                cameraControl.r(resultListener);
                // Both timers carry the new id taken from k: with k at 4, both scheduled M0_2
                // tasks receive 5.
                long focusId = focusControl.k + 1;
                focusControl.k = focusId;
                focusControl.j = focusControl.c.schedule(new M0_2(0, focusId, focusControl), 5000, TimeUnit.MILLISECONDS);
                long autoCancelDuration = action.d;
                // An auto-cancel duration of zero or less schedules no second timer, leaving i
                // null.
                if (autoCancelDuration > 0) {
                    focusControl.i = focusControl.c.schedule(new M0_2(1, focusId, focusControl), autoCancelDuration, TimeUnit.MILLISECONDS);
                    return;
                }
                return;
            case 2:
                // Case 2 applies a zoom value. When the control is inactive, it instead resets the
                // stored zoom to 1.0, publishes that snapshot through e and fails the completer.
                E0_2 zoomControl = (E0_2) this.receiver;
                o0.i_2 zoomCompleter = (o0.i_2) this.secondArg;
                R.b zoomValue = (R.b) this.firstArg;
                if (!zoomControl.c) {
                    R.b defaultState;
                    // The reset and the R.b.e snapshot happen under one lock on zoomControl.d, so
                    // no other block synchronized on d runs between them.
                    synchronized (zoomControl.d) {
                        zoomControl.d.e(1.0f);
                        defaultState = R.b.e(zoomControl.d);
                    }
                    zoomControl.e(defaultState);
                    zoomCompleter.d(new H.n_2("Camera is not active."));
                    return;
                }
                // The completer is passed on to f.i rather than completed here; E() is called on
                // zoomControl.a afterwards.
                zoomControl.f.i(zoomValue.a, zoomCompleter);
                zoomControl.a.E();
                return;
            case 3:
                // Case 3 posts analyticsValue to the measurement object as a b0_2 with 0 and
                // reports success with null.
                A7.l analyticsPlugin = (A7.l) this.receiver;
                String analyticsValue = (String) this.firstArg;
                v4.i_2 analyticsResult = (v4.i_2) this.secondArg;
                try {
                    FirebaseAnalytics firebaseAnalytics = analyticsPlugin.a;
                    if (firebaseAnalytics != null) {
                        com.google.android.gms.internal.measurement.o0_2 measurement = firebaseAnalytics.a;
                        measurement.getClass();
                        measurement.b(new com.google.android.gms.internal.measurement.b0_2(measurement, analyticsValue, 0));
                        analyticsResult.b(null);
                        return;
                    }
                    // With no FirebaseAnalytics instance, whatever s8.h_2.i throws, or otherwise
                    // the NullPointerException from throw null, is caught below and reported
                    // through analyticsResult.a.
                    s8.h_2.i("analytics");
                    throw null;
                } catch (Exception e) {
                    analyticsResult.a(e);
                    return;
                }
            // Case 4 forwards the session and surface to onSurfacePrepared of the wrapped object's
            // a.
            case 4:
                ((B.h_2) this.receiver).a.onSurfacePrepared((CameraCaptureSession) this.firstArg, (Surface) this.secondArg);
                return;
            case 5:
                // Case 5 builds a B7.i_2 for firebaseApp and completes appResult with it; any
                // exception, including those from the nonnull checks below, goes to appResult.a
                // instead.
                R4.g_2 firebaseApp = (R4.g_2) this.firstArg;
                v4.i_2 appResult = (v4.i_2) this.secondArg;
                HashMap hashMap = B7.c_2.c;
                B7.c_2 corePlugin = (B7.c_2) this.receiver;
                corePlugin.getClass();
                try {
                    // a() is called before each read of b_2 and of c.
                    firebaseApp.a();
                    String appName = firebaseApp.b_2;
                    firebaseApp.a();
                    B7.h_2 options = B7.c_2.a(firebaseApp.c);
                    Boolean isEnabled = firebaseApp.j();
                    Map pluginConstants = (Map) H.d_2.d(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(firebaseApp));
                    B7.i_2 appMessage = new B7.i_2();
                    // A null name or constants map throws IllegalStateException, which the catch
                    // turns into an error result rather than a partial message.
                    if (appName == null) {
                        throw new IllegalStateException("Nonnull field \"name\" is null.");
                    }
                    appMessage.a = appName;
                    appMessage.b = options;
                    appMessage.c = isEnabled;
                    if (pluginConstants == null) {
                        throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                    }
                    appMessage.d = pluginConstants;
                    appResult.b(appMessage);
                    return;
                } catch (Exception e) {
                    appResult.a(e);
                    return;
                }
            case 6:
                // Case 6 sets auto-init from the arguments and answers with a map holding
                // isAutoInitEnabled.
                Map arguments = (Map) this.firstArg;
                v4.i_2 messagingResult = (v4.i_2) this.secondArg;
                ((C7.f_2) this.receiver).getClass();
                try {
                    FirebaseMessaging messaging = FirebaseMessaging.c();
                    Object enabled = arguments.get("enabled");
                    // A missing or null enabled entry throws NullPointerException and a
                    // non-Boolean value throws ClassCastException; both are caught and sent to
                    // messagingResult.a.
                    Objects.requireNonNull(enabled);
                    messaging.i((Boolean) enabled);
                    AbstractMap resultMap = new C7.b(0);
                    // The flag is read from messaging.e.c() after i has been called.
                    resultMap.put("isAutoInitEnabled", Boolean.valueOf(messaging.e.c()));
                    messagingResult.b(resultMap);
                    return;
                } catch (Exception e) {
                    messagingResult.a(e);
                    return;
                }
            case 7:
                // Case 7 logs the finished request and removes secondArg from requestMonitor.b.
                U0_2 requestMonitor = (U0_2) this.receiver;
                requestMonitor.getClass();
                Log.d("RequestMonitor", "RequestListener " + ((s_2) this.firstArg) + " done " + requestMonitor);
                requestMonitor.b.remove((o0.l) this.secondArg);
                return;
            case 8:
                // Case 8 gives liveData the previous state through j when there is one, then the
                // new state from secondArg through f, in that order.
                androidx.lifecycle.A_2 liveData = ((g_2) this.receiver).b_2;
                M.k0_2 previousState = (M.k0_2) this.firstArg;
                if (previousState != null) {
                    liveData.j(previousState);
                }
                liveData.f((M.k0_2) this.secondArg);
                return;
            case 9:
                loadFontProvider();
                return;
            case 10:
                // Cases 10 to 13 forward a WebView client event to the client's a, passing the
                // client itself first and then a new N7.e_2. Cases 10 and 11 use W_2 with 3, and
                // cases 12 and 13 use Y_2 with 4. The even cases carry a ClientCertRequest to g,
                // and the odd ones carry a WebResourceRequest to n.
                N7.e_2 certCallback = new N7.e_2(3);
                N7.W_2 certClient = (N7.W_2) this.receiver;
                certClient.a.g(certClient, (WebView) this.firstArg, (ClientCertRequest) this.secondArg, certCallback);
                return;
            case 11:
                N7.e_2 requestCallback = new N7.e_2(3);
                N7.W_2 requestClient = (N7.W_2) this.receiver;
                requestClient.a.n(requestClient, (WebView) this.firstArg, (WebResourceRequest) this.secondArg, requestCallback);
                return;
            case 12:
                N7.e_2 compatCertCallback = new N7.e_2(4);
                N7.Y_2 compatCertClient = (N7.Y_2) this.receiver;
                compatCertClient.a.g(compatCertClient, (WebView) this.firstArg, (ClientCertRequest) this.secondArg, compatCertCallback);
                return;
            case 13:
                N7.e_2 compatRequestCallback = new N7.e_2(4);
                N7.Y_2 compatRequestClient = (N7.Y_2) this.receiver;
                compatRequestClient.a.n(compatRequestClient, (WebView) this.firstArg, (WebResourceRequest) this.secondArg, compatRequestCallback);
                return;
            case 14:
                // Cases 14 and 16 run exactly one of the two Runnables on the current thread:
                // firstArg when the receiver's flag is true, secondArg otherwise.
                if (((W.e_2) this.receiver).j) {
                    ((Runnable) this.firstArg).run();
                    return;
                } else {
                    ((Runnable) this.secondArg).run();
                    return;
                }
            // Case 15 passes both arguments to q of the receiver.
            case 15:
                ((R6.c_2) this.receiver).q((W.m_2) this.firstArg, (Map.Entry) this.secondArg);
                return;
            case 16:
                if (((X.e_2) this.receiver).f) {
                    ((Runnable) this.firstArg).run();
                    return;
                } else {
                    ((Runnable) this.secondArg).run();
                    return;
                }
            case 17:
                // Case 17 checks the container and effect for null with named messages, ends the
                // view transition for firstArg, then hands the effect to transitionEffect.c.a.c.
                ViewGroup viewGroup = (ViewGroup) this.receiver;
                s8.h_2.e(viewGroup, "$container");
                androidx.fragment.app.e_2 transitionEffect = (androidx.fragment.app.e_2) this.secondArg;
                s8.h_2.e(transitionEffect, "this$0");
                // The transition is ended before the effect is handed on.
                viewGroup.endViewTransition((View) this.firstArg);
                transitionEffect.c.a.c(transitionEffect);
                return;
            case 18:
                // Case 18 passes the c of both receiver and firstArg, together with the group's o
                // and its n shared elements, to q0_2.a.
                androidx.fragment.app.m_2 transitionGroup = (androidx.fragment.app.m_2) this.secondArg;
                s8.h_2.e(transitionGroup, "this$0");
                androidx.fragment.app.G_2 firstFragment = ((androidx.fragment.app.C0_2) this.receiver).c;
                androidx.fragment.app.G_2 lastFragment = ((androidx.fragment.app.C0_2) this.firstArg).c;
                m0.e_2 sharedElements = transitionGroup.n;
                androidx.fragment.app.q0_2.a(firstFragment, lastFragment, transitionGroup.o, sharedElements);
                return;
            case 19:
                // Case 19 replaces the recorder's encoder session for a surface request. Unless
                // the request is ignored, it builds the encoder configuration, starts a new
                // session with it and stores that session in b0.
                c0.B_2 recorderTask = (c0.B_2) this.receiver;
                H.E0_2 surfaceRequest = (H.E0_2) this.firstArg;
                M.L0_2 timebase = (M.L0_2) this.secondArg;
                recorderTask.getClass();
                // A request for which a() already returns true is ignored without looking at the
                // session.
                boolean ignoreRequest = surfaceRequest.a();
                if (!ignoreRequest) {
                    W.g_2 currentSession = recorderTask.g.b0;
                    int sessionState = J.i(currentSession.c);
                    // In states 1 and 3 a request already held by the current session is ignored
                    if (sessionState == 1 || sessionState == 3) {
                        ignoreRequest = currentSession.h == surfaceRequest;
                    } else if (sessionState != 0 && sessionState != 2 && sessionState != 4) {
                        throw new IllegalStateException("State " + P0.a_2.D(currentSession.c) + " is not handled");
                    }
                }
                if (ignoreRequest) {
                    z2.z_2.D("Recorder", "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.a() + " VideoEncoderSession: " + recorderTask.g.b0 + " has been configured with a persistent in-progress recording.");
                    return;
                }
                // The new session gets the recorder's e, d and c, in that order.
                W.g_2 newSession = new W.g_2(recorderTask.g.e, recorderTask.g.d, recorderTask.g.c);
                c0.e_2 mediaSpec = (c0.e_2) c0.D_2.k(recorderTask.g.E);
                H.C_2 dynamicRange = surfaceRequest.c;
                i0.a_2 encoderProfiles = i0.c_2.c(dynamicRange, mediaSpec, recorderTask.g.v);
                c0.k_2 videoSpec = mediaSpec.a;
                Size resolution = surfaceRequest.b;
                Range frameRate = surfaceRequest.d;
                M.i_2 profile = encoderProfiles.c;
                // A non-null profile from encoderProfiles.c selects r.i1_2, which also takes the
                // profile; otherwise i0.d_2 builds the config from the same values without it.
                j0.d_2 encoderConfig = (j0.d_2) (profile != null
                        ? new r.i1_2(encoderProfiles.a, timebase, videoSpec, resolution, profile, dynamicRange, frameRate, 9)
                        : new i0.d_2(encoderProfiles.a, timebase, videoSpec, resolution, dynamicRange, frameRate)).get();
                boolean dataSpaceQuirkEnabled = recorderTask.g.j0;
                // The config is copied field by field and rebuilt with j0.e_2.f only when the data
                // space is j0.e_2.d, j0 is set and the quirk lookup finds an entry; otherwise it
                // is used unchanged.
                if (encoderConfig.f == j0.e_2.d) {
                    MediaCodecDefaultDataSpaceQuirk dataSpaceQuirk = (MediaCodecDefaultDataSpaceQuirk) h0.a_2.a.m(MediaCodecDefaultDataSpaceQuirk.class);
                    if (dataSpaceQuirkEnabled && dataSpaceQuirk != null) {
                        j0.e_2 defaultDataSpace = j0.e_2.f;
                        j0.c_2 configBuilder = new j0.c_2();
                        configBuilder.a = encoderConfig.a;
                        configBuilder.b_2 = encoderConfig.b_2;
                        configBuilder.c = encoderConfig.c;
                        configBuilder.d = encoderConfig.d;
                        configBuilder.e = encoderConfig.e;
                        configBuilder.f = encoderConfig.f;
                        configBuilder.g = encoderConfig.g;
                        configBuilder.h = encoderConfig.h;
                        configBuilder.i = encoderConfig.i;
                        configBuilder.j = encoderConfig.j;
                        // Overrides the f value copied just above, so only the data space differs
                        // from the original config.
                        configBuilder.f = defaultDataSpace;
                        encoderConfig = configBuilder.a();
                    }
                }
                // c0_3 holds the chosen config before the session is configured, whether or not
                // configuring succeeds.
                recorderTask.g.c0_3 = encoderConfig;
                B4.d_2 configureFuture;
                // Configuring goes ahead only when the session's state ordinal is 0. Otherwise the
                // future is a Q.l holding an IllegalStateException, which reaches the same M3.p_2
                // callback as a success would.
                if (J.i(newSession.c) != 0) {
                    IllegalStateException stateError = new IllegalStateException("configure() shouldn't be called in "
                            .concat(P0.a_2.D(newSession.c)));
                    configureFuture = new Q.l(stateError, 1);
                } else {
                    newSession.c = 2;
                    newSession.h = surfaceRequest;
                    z2.z_2.e("VideoEncoderSession", "Create VideoEncoderSession: " + newSession);
                    newSession.k = m4.d_2.n(new c0.N(newSession, 0));
                    newSession.m = m4.d_2.n(new c0.N(newSession, 1));
                    o0.l encoderFuture = m4.d_2.n(new y0_2(newSession, surfaceRequest, encoderConfig, 8));
                    // a.e_2 is attached to the encoder future on the session's executor e; the
                    // future returned for configuring comes from Q.j_2.f of that same future.
                    Q.j_2.a(encoderFuture, new a.e_2(newSession, 2), (P.j_2) newSession.e);
                    configureFuture = Q.j_2.f(encoderFuture);
                }
                c0.D_2 recorderState = recorderTask.g;
                // b0 is replaced by the new session even when configuring has already failed, and
                // the callback runs on the recorder's executor d.
                recorderState.b0 = newSession;
                Q.j_2.a(configureFuture, new M3.p_2(29, recorderTask, newSession, false), recorderState.d);
                return;
            case 20:
                // Case 20 must run on the main thread, which B0.e_2.g checks. It sets the receiver
                // flag to true before removing the listener from both the surface edge's b_2.f and
                // its e.
                B0.e_2.g("Surface update cancellation should only occur on main thread.", S8.d_2.v());
                ((AtomicBoolean) this.receiver).set(true);
                c0.I_2 surfaceListener = (c0.I_2) this.secondArg;
                M.A0_2 surfaceEdge = (M.B0_2) this.firstArg;
                surfaceEdge.b_2.f.remove(surfaceListener);
                surfaceEdge.e.remove(surfaceListener);
                return;
            case 21:
                // Case 21 stores the executor and callback only while the audio source's state
                // ordinal is 0; ordinals 1 and 2 throw AssertionError, and any other ordinal
                // returns without change.
                f0.c_2 audioSource = (f0.c_2) this.receiver;
                int audioState = J.i(audioSource.g);
                if (audioState == 0) {
                    audioSource.j = (P.j_2) this.firstArg;
                    audioSource.k = (M3.p_2) this.secondArg;
                    return;
                } else if (audioState == 1 || audioState == 2) {
                    throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                } else {
                    return;
                }
            case 22:
                // Case 22 installs a callback and executor on the audio stream, which must not be
                // started: the check fails when d is already true.
                f0.h_2 audioStream = ((f0.m_2) this.receiver).g;
                androidx.lifecycle.H_2 audioCallback = (androidx.lifecycle.H_2) this.firstArg;
                P.j_2 callbackExecutor = (P.j_2) this.secondArg;
                B0.e_2.g("AudioStream can not be started when setCallback.", !audioStream.d.get());
                // a() runs before the new callback and executor are stored.
                audioStream.a();
                audioStream.h = audioCallback;
                audioStream.i = callbackExecutor;
                // From API 29 on, the previous recording callback k, if any, is unregistered, and
                // k is then registered again with the new executor; it is created only on first
                // use. Below API 29, only the fields are updated.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    f0.g_2 recordingCallback = audioStream.k;
                    if (recordingCallback != null) {
                        g0.a_2.e(audioStream.a, recordingCallback);
                    }
                    if (audioStream.k == null) {
                        audioStream.k = new f0.g_2(audioStream);
                    }
                    g0.a_2.d(audioStream.a, callbackExecutor, audioStream.k);
                    return;
                }
                return;
            case 23:
                // Case 23 refreshes the collector's period tracker from a new list and then calls
                // k with the player's P().
                f1.Q_2 playerHandler = (f1.Q_2) this.receiver;
                Objects.requireNonNull(playerHandler);
                x4.c0_2 periodList = ((x4.F_2) this.firstArg).h();
                g1.c_2 collector = playerHandler.c;
                Y0.L_2 player = collector.g;
                player.getClass();
                J4.n_2 tracker = collector.d;
                tracker.getClass();
                tracker.c = x4.I_2.m(periodList);
                // An empty list replaces c but keeps the earlier f and g. A non-empty list takes f
                // from its first entry and g from secondArg, and getClass throws
                // NullPointerException when secondArg is null.
                if (!periodList.isEmpty()) {
                    tracker.f = (v1.z_2) periodList.get(0);
                    v1.z_2 lastPeriod = (v1.z_2) this.secondArg;
                    lastPeriod.getClass();
                    tracker.g = lastPeriod;
                }
                // e is computed only while it is still null, from the tracker's current c, f and
                // b.
                if (tracker.e == null) {
                    tracker.e = J4.n_2.e(player, tracker.c, tracker.f, tracker.b);
                }
                tracker.k(((f1.D_2) player).P());
                return;
            case 24:
                // Passes the message and cause, wrapped together as one j0.g_2, to x of the
                // listener.
                j0.g_2 encoderError = new j0.g_2((String) this.firstArg, (Throwable) this.secondArg);
                ((j0.l) this.receiver).x(encoderError);
                return;
            case 25:
                // Case 25 stops or flushes the codec unless the encoder state is 8, runs
                // onStopped, then moves on according to the state read after that run.
                j0.x_2 encoder = (j0.x_2) this.receiver;
                ArrayList pendingBuffers = (ArrayList) this.firstArg;
                Runnable onStopped = (Runnable) this.secondArg;
                if (encoder.F != 8) {
                    if (!pendingBuffers.isEmpty()) {
                        z2.z_2.e(encoder.a, "encoded data and input buffers are returned");
                    }
                    // The codec is stopped outright when f is not a j0.w_2, when C is set or when
                    // the stop-after-surface-removal quirk is present. Otherwise it is stopped
                    // only when s is set and flushed when it is not, and B is set true either way.
                    if (!(encoder.f instanceof j0.w_2) || encoder.C || h0.a_2.a.m(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) != null) {
                        encoder.e.stop();
                    } else {
                        if (encoder.s) {
                            encoder.e.stop();
                        } else {
                            encoder.e.flush();
                        }
                        encoder.B = true;
                    }
                }
                // onStopped runs even when the state is 8 and the codec was left alone.
                onStopped.run();
                // The state is read after onStopped, so a change made by that Runnable decides the
                // branch below.
                int encoderState = encoder.F;
                if (encoderState == 7) {
                    encoder.f();
                    return;
                }
                // h is skipped when B was set, including by the flush branch above; then i(1) is
                // called. With state 6, for example, h runs if B is false, then i(1), k and e
                // follow; with state 5, only k follows i(1).
                if (!encoder.B) {
                    encoder.h();
                }
                encoder.i(1);
                if (encoderState == 5 || encoderState == 6) {
                    encoder.k();
                    if (encoderState == 6) {
                        encoder.e();
                        return;
                    }
                    return;
                }
                return;
            case 26:
                // Case 26 records the observer with its executor, replacing any executor stored
                // earlier for the same observer. It then posts an f1.w_2 built from the observer
                // and the registry's b_2 to that executor.
                j0.t_2 callbackRegistry = (j0.t_2) this.receiver;
                Map observers = callbackRegistry.a;
                M.q0_2 observer = (M.q0_2) this.firstArg;
                // getClass makes a null observer or executor fail with NullPointerException before
                // the map is touched.
                observer.getClass();
                Executor observerExecutor = (Executor) this.secondArg;
                observerExecutor.getClass();
                observers.put(observer, observerExecutor);
                observerExecutor.execute(new f1.w_2(observer, callbackRegistry.b_2, 9));
                return;
            case 27:
                // Case 27 posts j0.u_2 for the listener to the supplied executor unless the owning
                // encoder's state is 8; a RejectedExecutionException is logged and not rethrown.
                j0.v_2 encoderCallback = (j0.v_2) this.receiver;
                Executor postExecutor = (Executor) this.firstArg;
                j0.l encoderListener = (j0.l) this.secondArg;
                j0.x_2 owningEncoder = encoderCallback.l;
                if (owningEncoder.F != 8) {
                    try {
                        Objects.requireNonNull(encoderListener);
                        postExecutor.execute(new j0.u_2(encoderListener, 1));
                        return;
                    } catch (RejectedExecutionException e) {
                        z2.z_2.h(owningEncoder.a, "Unable to post to the supplied executor.", e);
                        return;
                    }
                } else {
                    return;
                }
            case 28:
                // Case 28 passes the intent to intentHandler.b.
                o5.g_2 intentHandler = (o5.g_2) this.receiver;
                Intent intent = (Intent) this.firstArg;
                v4.i_2 intentResult = (v4.i_2) this.secondArg;
                intentHandler.getClass();
                try {
                    intentHandler.b(intent);
                    return;
                } finally {
                    intentResult.b(null);
                }
            default:
                // The default branch, reached by any taskType not handled above, stores firstArg
                // as the controller's c. It caches the descriptor's x() under its f() id when that
                // value is non-null, then always calls y.
                l7.u_2 callbackHolder = ((r1.e_2) this.receiver).c;
                r1.o_2 routeController = (r1.o_2) callbackHolder.b;
                routeController.c = (String) this.firstArg;
                r1.d_2 routeDescriptor = (r1.d_2) this.secondArg;
                r1.F_2 sessionInfo = routeDescriptor.x();
                r1.q_2 routerState = routeController.d;
                if (sessionInfo != null) {
                    r1.l globalRouter = routerState.d;
                    int sessionId = routeDescriptor.f();
                    r1.x_2 snapshotCache = globalRouter.i;
                    // put replaces any entry cached earlier under the same id, and v is set true
                    // only when something was cached.
                    snapshotCache.c.put(Integer.valueOf(sessionId), sessionInfo);
                    routerState.v = true;
                }
                routerState.y();
                return;
        }
    }
}
