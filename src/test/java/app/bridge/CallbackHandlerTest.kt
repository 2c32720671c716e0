/*
 * Robolectric tests for CallbackHandler. It is built from a receiver and an int selector, and each
 * of its callback-shaped methods runs the matching operation on that receiver. Each test builds
 * real receivers, such as stores, views, camera controls and registries, calls a handler method,
 * and checks receiver state, futures or the values sent to the shared sink. JUnit creates a fresh
 * instance for each test, so the replies list and the camera start empty every time.
 */
package app.bridge

import android.content.ClipDescription
import android.database.DatabaseUtils
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession.CaptureCallback
import android.hardware.camera2.CaptureResult
import android.net.Uri
import android.net.http.*
import android.os.*
import android.view.inputmethod.InputContentInfo
import android.webkit.WebStorage
import camerax.*
import completer.*
import eventstore.*
import futurechain.ReadyFuture
import ime.ResponseCallback
import imaging.*
import inputcontent.ContentInfoWrapper
import maps.RendererType
import mapsbridge.ResultReply
import messaging.ReplySink
import metrics.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*
import processing.CaptureRequestInfo
import registry.CameraRegistry
import scheduling.*
import seek.SeekTable
import transport.DeliveryContext
import v4.TaskResult
import webview.*
import widget.ReceivingView
import java.util.concurrent.*

@RunWith(RobolectricTestRunner::class)
class CallbackHandlerTest {
  // Holds every value any sink or callback receives, in arrival order, so tests check replies by
  // position.
  private val replies = ArrayList<Any?>()
  private val sink = ReplySink { replies.add(it) }
  private val context = RuntimeEnvironment.getApplication()
  // The capture control runs submitted work inline on the calling thread, so a delivered capture
  // result is handled before onCaptureResult returns.
  private val camera = CaptureControl { it.run() }

  // Returns the exception a completer's future failed with, or null if it succeeded; handle turns
  // both outcomes into a value, so get does not throw.
  private fun failure(c: FutureCompleter) = c.a.handle { _, e -> e }.get()

  // Builds a total capture result that carries only the given auto-exposure state.
  private fun result(aeState: Int) =
    TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AE_STATE, aeState).build()

  @Test fun scaleTimestampClamps() {
    val h = CallbackHandler(SeekTable(44_100, 200_000), 0)
    // 2,500,000 × 44,100 / 1,000,000 gives 110,250. -5 clamps to 0, and 9,000,000 would give
    // 396,900, so it clamps to 199,999, one below the table size.
    assertEquals(listOf(110_250L, 0L, 199_999L), listOf(2_500_000L, -5L, 9_000_000L).map(h::scaleTimestamp))
  }

  @Test fun applyWaitsForResultWithinLimit() {
    val timer = Executors.newSingleThreadScheduledExecutor()
    // The 5,000,000,000 limit is long enough that only the capture results decide this future.
    val h = CallbackHandler(PipelineTask(camera, timer, 5_000_000_000), 0)
    val f = h.apply(true)
    // A searching AE state does not finish the wait; only the converged result does, and the
    // future returns that exact result object.
    camera.onCaptureResult(result(CaptureResult.CONTROL_AE_STATE_SEARCHING))
    assertFalse(f.isDone)
    val settled = result(CaptureResult.CONTROL_AE_STATE_CONVERGED)
    camera.onCaptureResult(settled)
    assertSame(settled, f.get())
    // Nothing delivers a converged result for this 50,000,000 limit, so it can only end by timing
    // out.
    val late = CallbackHandler(PipelineTask(camera, timer, 50_000_000), 0).apply(true)
    // A scheduled executor still runs pending delayed tasks after shutdown by default, so
    // awaitTermination returns only after the timeout task has failed the late future.
    timer.shutdown()
    timer.awaitTermination(5, TimeUnit.SECONDS)
    assertTrue(assertThrows(ExecutionException::class.java) { late.get() }.cause is TimeoutException)
    // Both waits have ended, one by a result and one by timeout, so the empty listener set shows
    // each wait removed its listener from the capture control.
    val listeners = CaptureControl::class.java.getDeclaredField("listeners").apply { isAccessible = true }
    assertEquals(setOf<Any>(), listeners.get(camera))
    // A null or false argument returns ReadyFuture.EMPTY at once and never registers a wait.
    assertEquals(List(2) { ReadyFuture.EMPTY }, listOf(null, false).map(h::apply))
  }

  @Test fun onImageAvailable() {
    val image = object : ImageProxy {}
    val one = ImageSource { image }
    val none = ImageSource { null }
    val broken = ImageSource { throw IllegalStateException("closed") }
    val queue = ImageQueue()
    // Selector 18 stores the acquired image in the queue and counts it.
    CallbackHandler(queue, 18).onImageAvailable(one)
    assertEquals(listOf(1, listOf(image)), listOf(queue.imageCount, queue.images))
    val zsl = ZslImageControl()
    // The null source and the throwing source are both dropped without an exception reaching
    // forEach, so only the real image reaches the buffer.
    listOf(one, none, broken).forEach(CallbackHandler(zsl, 7)::onImageAvailable)
    assertEquals(listOf(image), zsl.imageBuffer.images)
    val processor = CaptureImageProcessor()
    val c = List(3) { FutureCompleter() }
    for ((i, source) in listOf(none, broken, one).withIndex()) {
      // Each source gets a fresh current request, so each outcome lands in its own completer.
      processor.currentRequest = CaptureRequestInfo(i, c[i])
      CallbackHandler(processor, 0).onImageAvailable(source)
    }
    // A null image fails the request with its own message, and an acquire exception is wrapped as
    // the cause.
    assertEquals("Failed to acquire latest image", failure(c[0]).message)
    assertEquals("closed", failure(c[1]).cause!!.message)
    assertSame(image, c[2].a.get())
  }

  @Test fun executeDbTask() {
    var now = 500L
    // The store reads time through the now lambda, so the test moves the clock by reassigning now.
    val store = EventDatabase({ now }, StoreConfig(600_000))
    val db = store.getDatabase()
    now = 1_000_000
    for ((t, name) in listOf(399_999L to "a", 400_000L to "a", 5L to "b")) {
      db.execSQL("INSERT INTO events VALUES (?, ?)", arrayOf(t, name))
    }
    // With a 600,000 window at time 1,000,000, the cutoff is 400,000: rows 399,999 and 5 are
    // deleted and 400,000 stays, so selector 9 returns 2.
    assertEquals(2, CallbackHandler(store, 9).executeDbTask())
    assertEquals(1L, DatabaseUtils.queryNumEntries(db, "events"))
    store.recordDropped(4, DropReason.MESSAGE_TOO_OLD, "a")
    val metrics = CallbackHandler(store, 8).executeDbTask() as MetricsSnapshot
    val drops = { n: Long -> listOf(LogEventDropped(n, DropReason.MESSAGE_TOO_OLD)) }
    // Source a shows 5 drops, the 4 recorded by hand plus 1 from cleanup, and b shows 1. So each
    // row removed for age was counted as a MESSAGE_TOO_OLD drop for its source.
    assertEquals(setOf(SourceMetrics("a", drops(5)), SourceMetrics("b", drops(1))), metrics.sourceMetrics.toSet())
    // The window runs from 500, the clock when the database was opened, to the current time of
    // 1,000,000.
    assertEquals(500L..1_000_000L, metrics.timeWindow)
    now = 2_000_000
    // The upload step returns null, clears the drop table and stores the current clock, 2,000,000,
    // as the new window start.
    assertNull(CallbackHandler(MetricsUploader(store), 10).executeDbTask())
    assertEquals(0L, DatabaseUtils.queryNumEntries(db, "log_event_dropped"))
    assertEquals(now, DatabaseUtils.longForQuery(db, "SELECT * FROM global_log_event_state", null))
    db.execSQL("INSERT INTO transport_contexts VALUES (?, ?)", arrayOf("cct", 1))
    // Each stored transport context is handed to the reschedule lambda with 1 and force false.
    CallbackHandler(StartupRescheduler(store) { c, n, force -> replies.add(listOf(c, n, force)) }, 0).executeDbTask()
    assertEquals(listOf(listOf(DeliveryContext("cct", 1), 1, false)), replies)
  }

  @Test fun commitContent() {
    val view = ReceivingView(context)
    val uri = Uri.parse("content://a/1")
    val info = InputContentInfo(uri, ClipDescription("pic", arrayOf("image/png")), null)
    val opts = Bundle()
    // Flag 1 makes the handler ask for permission on the wrapped content info before it passes the
    // content on.
    assertTrue(CallbackHandler(view, 0).commitContent(ResponseCallback(ContentInfoWrapper(info)), 1, opts))
    val content = view.content!!
    // The view receives the content URI as the first clip item, with source 2.
    assertEquals(listOf(uri, 2), listOf(content.clip.getItemAt(0).uri, content.source))
    assertSame(info, content.extras!!.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"))
    // The caller's options bundle is left empty, so the extras carrying the original info are a
    // separate bundle.
    assertTrue(opts.isEmpty)
    val denied = object : ContentInfoWrapper(info) {
      override fun requestPermission() = throw SecurityException()
    }
    // When the permission request throws SecurityException, commitContent returns false.
    assertFalse(CallbackHandler(ReceivingView(context), 0).commitContent(ResponseCallback(denied), 1, null))
  }

  @Test fun handleRequestRegisters() {
    val registry = InstanceRegistry()
    val api = ApiDelegate(ApiRegistrar(registry))
    // Selector 26 reads only an identifier, and selector 27 also reads a message string; each
    // success replies with a one-element list holding null.
    CallbackHandler(api, 26).handleRequest(listOf(1L), sink)
    CallbackHandler(api, 27).handleRequest(listOf(2L, "hi"), sink)
    CallbackHandler(WebStorageApi(api.registrar), 0).handleRequest(listOf(3L), sink)
    // Identifier 1 is already registered, so this reply is an error list that starts with the
    // exception's class name.
    CallbackHandler(api, 27).handleRequest(listOf(1L, "again"), sink)
    assertEquals(List(3) { listOf(null) }, replies.take(3))
    assertEquals("IllegalArgumentException", (replies[3] as List<*>)[0])
    // Each instance is stored under the identifier given in its request.
    assertTrue(registry.instances[1L] is ClientProxy && registry.instances[3L] is WebStorage)
    assertEquals("hi", (registry.instances[2L] as MessageProxy).message)
  }

  @Test fun handleRequest28() {
    val ssl = SslError(SslError.SSL_EXPIRED, SslCertificate("a", "b", "c", "d"), "u")
    ssl.addError(SslError.SSL_NOTYETVALID)
    val h = CallbackHandler(ApiDelegate(ApiRegistrar(InstanceRegistry())), 28)
    // The SSL error carries both the expired and the not-yet-valid codes, and each kind gets one
    // reply saying whether the error includes it.
    for (kind in SslErrorKind.entries) h.handleRequest(listOf(ssl, kind), sink)
    assertEquals(listOf(false, true, false, false, true, false).map { listOf(it) }, replies.take(6))
    // The seventh kind has no matching SSL error code, so its reply is an IllegalArgumentException
    // error.
    assertEquals("IllegalArgumentException", (replies[6] as List<*>)[0])
  }

  @Test fun handleRequest16() {
    val init = RendererInitializer(context)
    val h = CallbackHandler(init, 16)
    // The first call starts initialization but replies only after the main looper runs.
    h.handleRequest(arrayListOf(RendererType.LEGACY), sink)
    // While initialization is pending, a second call is refused at once, so its error reply
    // arrives before the first call's success.
    h.handleRequest(arrayListOf(null), sink)
    Shadows.shadowOf(Looper.getMainLooper()).idle()
    h.handleRequest(arrayListOf(null), sink)
    val no = listOf("Renderer already initialized", "Renderer initialization called multiple times", null)
    // After initialization, any further call gets the same refusal.
    assertEquals(listOf(no, listOf(RendererType.LEGACY), no), replies)
    assertTrue(init.initialized)
  }

  @Test fun removeStrongReference() {
    val h = CallbackHandler(StrongReferenceRequest(9), 0)
    // A list holding only null counts as success. The three-item error list and a value that is
    // not a list each log one line naming identifier 9.
    listOf(listOf(null), listOf("code", "message", null), "not a list").forEach(h::removeStrongReference)
    assertEquals(2, ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").count { it.msg.endsWith("identifier: 9") })
  }

  @Test fun startOperation() {
    val control = PipelineControl(camera)
    val state = PipelineState()
    val waiter = ResultWaiter(InlineFunction(2))
    val wrapper = CaptureCallbackWrapper(object : CaptureCallback() {})
    val repo = CameraRegistry()
    val op = FetchOperation { "fetched" }
    val c = List(8) { FutureCompleter() }
    // Each handler starts its operation with its own completer and returns a text label for it.
    val labels = listOf(
      CallbackHandler(PreCaptureTask(control, state), 2),
      CallbackHandler(StillCaptureSubmitter(camera), 4),
      CallbackHandler(PostCaptureTask(control), 3), CallbackHandler(waiter, 6), CallbackHandler(wrapper, 13),
      CallbackHandler(repo, 23), CallbackHandler(camera, 0), CallbackHandler(op, 1)
    ).mapIndexed { i, h -> h.startOperation(c[i]) }
    assertEquals(listOf("AePreCapture", "submitStillCapture", "invokePostCaptureFuture", "waitFor3AResult",
      "RequestCompleteListener[$wrapper]", "CameraRepository-deinit", "updateSessionConfigAsync"), labels.take(7))
    // The fetch label starts with the operation's own string, and the fetch itself finishes
    // asynchronously, so its result is read with a timeout.
    assertTrue((labels[7] as String).startsWith("$op [fetch@"))
    // Pre-capture marks the trigger in the shared state and leaves the control's precapture helper
    // untriggered.
    assertTrue(state.preCaptureTriggered && !control.precaptureHelper.triggered)
    // One converged result finishes the first three operations with null; getNow returns its
    // fallback 1 only for a future that has not finished.
    camera.onCaptureResult(result(CaptureResult.CONTROL_AE_STATE_CONVERGED))
    assertTrue(c.take(3).all { it.a.getNow(1) == null })
    // These selectors store the completer on the receiver and leave it pending.
    assertEquals(listOf(c[3], c[4], c[5]), listOf(waiter.completer, wrapper.completer, repo.deinitCompleter))
    // A session-config update finishes with the capture control's current session update id.
    assertEquals(camera.sessionUpdateId, c[6].a.get())
    assertEquals("fetched", c[7].a.get(5, TimeUnit.SECONDS))
  }

  @Test fun startOperation17() {
    val repo = CameraRegistry()
    // The runtime runs its work inline.
    val h = CallbackHandler(CameraRuntime(repo) { it.run() }, 17)
    val released = List(2) { FutureCompleter() }
    for (i in 0..1) repo.cameras["$i"] = CameraHandle { replies.add(i); CompleterFuture(released[i]) }
    val c = List(3) { FutureCompleter() }
    // Shutdown calls each registered camera's release once, in order, and stays pending until
    // every release future finishes.
    assertEquals("CameraX shutdownInternal", h.startOperation(c[0]))
    // A second shutdown call during a pending shutdown finishes together with the first one.
    h.startOperation(c[1])
    assertEquals(listOf(0, 1), replies)
    assertFalse(c[0].a.isDone || c[1].a.isDone)
    released.forEach { it.set(null) }
    // Once both releases finish, both completers finish and the registry's deinit future is
    // cleared.
    assertTrue(c[0].a.isDone && c[1].a.isDone && repo.deinitFuture == null)
    // With nothing left to release, a later shutdown finishes at once.
    h.startOperation(c[2])
    assertTrue(c[2].a.isDone)
  }

  @Test fun onSnapshotAndOnComplete() {
    val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
    // Each call builds a new handler around a new reply, so every snapshot or completion sends
    // exactly one reply.
    val h = { CallbackHandler(ResultReply(arrayListOf(), sink, 2), 0) }
    h().onSnapshot(bitmap)
    h().onSnapshot(null)
    h().onComplete(TaskResult("v", null))
    h().onComplete(TaskResult(null, IllegalStateException("down")))
    // Bytes 1 to 3 of the reply are "PNG", which shows the bitmap was encoded as PNG; the handler
    // then recycles the bitmap.
    assertEquals("PNG", String((replies[0] as List<*>).single() as ByteArray, 1, 3))
    assertTrue(bitmap.isRecycled)
    // A null bitmap sends an error list with a fixed code, a fixed message and null details.
    assertEquals(listOf("Snapshot failure", "Unable to take snapshot", null), replies[1])
    assertEquals(listOf("v"), replies[2])
    // A failed task sends an error list whose second item is the exception's toString.
    assertEquals("java.lang.IllegalStateException: down", (replies[3] as List<*>)[1])
  }
}
