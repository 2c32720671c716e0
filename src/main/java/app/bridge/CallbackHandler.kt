/*
 * Routes callbacks from camera capture, image readers, event-store transactions, IME content
 * commits, platform-channel messages and Maps replies through one class. The integer kind fixed at
 * construction picks the behaviour, and each branch casts target to the type that kind expects, so
 * a caller must pair each kind with a matching target or the cast throws ClassCastException.
 * scaleTimestamp, apply, commitContent, removeStrongReference, onSnapshot and onComplete ignore
 * kind and cast target directly. Some branches build further instances, such as kind 17 creating a
 * kind-23 handler to get the camera deinit future.
 */
package app.bridge

import android.content.ClipData
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebStorage
import androidx.core.view.ViewCompat
import camerax.CameraCaptureError
import camerax.CameraRuntime
import camerax.ImageQueue
import com.google.android.gms.internal.measurement.c2_2
import com.google.android.gms.internal.measurement.x1_2
import com.google.common.util.concurrent.ListenableFuture
import completer.FutureCompleter
import completer.FutureResolver
import contentbuilder.PlatformContentBuilder
import contentinfo.CompatContentBuilder
import contentinfo.ContentBuilder
import eventstore.EventDatabase
import futurebuilder.ResolverFutures
import futurechain.AsyncTransform
import futurechain.ReadyFuture
import imaging.FetchRunnable
import imaging.ImageReadyListener
import imaging.ImageSource
import ime.ResponseCallback
import logging.LogHelper
import maps.MapsError
import maps.RendererType
import mapsbridge.MapsBridge
import mapsbridge.ResultReply
import mapsinit.MapsSetup
import media.Numbers
import messaging.ReplySink
import metrics.DropReason
import metrics.MetricsBuilder
import metrics.MetricsSnapshot
import processing.RequestFailure
import registry.CameraRegistry
import results.ErrorLists
import scheduling.MetricsUploader
import scheduling.StartupRescheduler
import scheduling.TimeoutResolver
import seek.SeekTable
import seek.TimestampScaler
import transaction.DbTask
import transport.DeliveryContext
import v4.CompleteListener
import v4.TaskResult
import v7.ChannelHandler
import v7.ReplyCallback
import webview.ApiDelegate
import webview.ClientProxy
import webview.InstanceRegistry
import webview.MessageProxy
import webview.SslErrorKind
import webview.StrongReferenceRequest
import webview.WebStorageApi
import webview.WebViewError
import widget.ReceivingView
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

// Bundles several callbacks in one class; [kind] selects which behaviour each entry point runs.
class CallbackHandler:
    FutureResolver,
    AsyncTransform,
    ImageReadyListener,
    DbTask,
    CompleteListener,
    ChannelHandler,
    TimestampScaler,
    ReplyCallback {
  /**
   * Object the selected behaviour acts on; no branch checks its type before casting, so its
   * runtime type must match kind.
   */
  val target: Any?
  val kind: Int

  constructor(target: Any?, kind: Int) {
    this.target = target
    this.kind = kind
  }

  /**
   * Fixes kind to 4, the still-capture submission branch of startOperation; owner is not stored.
   */
  constructor(owner: PipelineTask, target: StillCaptureSubmitter) : this(target, 4)

  /**
   * Hands the completer to the registry while holding the registry's lock and returns the label
   * for the deinit future; it is reached through kind 23 in startOperation.
   */
  private fun deinitCamera(completer: FutureCompleter): Any {
    val registry: CameraRegistry = target as CameraRegistry
    synchronized(registry.lock) {
      registry.deinitCompleter = completer
      return "CameraRepository-deinit"
    }
  }

  /**
   * Converts a microsecond timestamp to a frame index by multiplying by sampleRate, dividing by
   * one million and clamping to [0, frameCount - 1]; for example 2,500,000 µs at 44,100 gives
   * 110,250, which becomes frameCount - 1 if the table is shorter.
   */
  override fun scaleTimestamp(timestampUs: Long): Long {
    val table = target as SeekTable
    return Numbers.clamp(timestampUs * table.sampleRate / 1000000, 0L, table.frameCount - 1)
  }

  /**
   * When the input is true, waits for a camera result that satisfies the check, bounded by the
   * owner's timeout; null or false completes at once with the empty ready future.
   */
  override fun apply(value: Any?): ListenableFuture<Any?> {
    val needEndSession: Boolean? = value as Boolean?
    val owner = target as PipelineTask
    return if (needEndSession == true) {
      val hdrOffDuration = owner.timeoutNanos
      val check = InlineFunction(2)
      // TimeoutResolver takes milliseconds, so the nanosecond timeout is converted first;
      // 1,000,000,000 ns becomes 1000 ms.
      val hdrOffDurationMs = TimeUnit.NANOSECONDS.toMillis(
        hdrOffDuration
      )
      val waiter = ResultWaiter(check)
      val control = owner.cameraControl
      control.addResultListener(waiter)
      // This runnable receives both the control and the waiter and runs on the control's executor
      // once the waiter's future finishes, whether it succeeded or failed.
      val cleanup = ActionRunnable(
        control,
        waiter,
        5
      )
      val future = waiter.future
      future.addListener(
        cleanup,
        control.executor
      )
      // Wraps the waiter's future in a resolver that is bounded by hdrOffDurationMs on the owner's
      // executor.
      ResolverFutures.fromResolver(
        TimeoutResolver(
          future,
          owner.executor,
          hdrOffDurationMs,
          3
        )
      )
    } else {
      ReadyFuture.EMPTY
    }
  }

  /**
   * Kind 18 counts every image and forwards the reader to the queue, kind 7 buffers the newest
   * image for the ZSL control, and any other kind passes the newest image to the capture processor
   * or reports a failure for its current request.
   */
  override fun onImageAvailable(imageReader: ImageSource) {
    when (kind) {
      18 -> {
        val queue = target as ImageQueue
        // The count is raised under the queue's lock before delivery, so code reading imageCount
        // under the same lock sees the new value.
        synchronized(queue.lock) { queue.imageCount++ }
        queue.deliverImage(imageReader)
      }

      7 -> {
        val control = target as ZslImageControl
        try {
          val image = imageReader.acquireLatestImage()
          // acquireLatestImage returns null when no image is ready, and in this branch that case
          // is dropped without a report.
          if (image != null) {
            control.imageBuffer.enqueue(image)
          }
        } catch (e: IllegalStateException) {
          LogHelper.log(
            "ZslControlImpl",
            "Failed to acquire latest image IllegalStateException = " + e.message
          )
        }
      }

      else -> {
        val processor = target as CaptureImageProcessor
        try {
          val image = imageReader.acquireLatestImage()
          if (image != null) {
            processor.onImage(image)
          } else {
            // A null image becomes a failure for the in-flight request with no cause attached;
            // when there is no current request, nothing is reported.
            val request = processor.currentRequest
            if (request != null) {
              processor.onFailure(
                RequestFailure(
                  request.requestId,
                  CameraCaptureError(
                    "Failed to acquire latest image",
                    null
                  )
                )
              )
            }
          }
        } catch (e: IllegalStateException) {
          // Follows the same failure path as the null-image case, but keeps the exception as the
          // cause.
          val request = processor.currentRequest
          if (request != null) {
            processor.onFailure(
              RequestFailure(
                request.requestId,
                CameraCaptureError("Failed to acquire latest image", e)
              )
            )
          }
        }
      }
    }
  }
  /**
   * Kind 8 reads dropped-event counts into a snapshot, 9 deletes expired events and records them
   * as dropped, 10 clears drop counts and stamps the upload time, and other kinds reschedule
   * pending deliveries.
   */
  override fun executeDbTask(): Any? {
    val source: Any? = target
    when (kind) {
      8 -> {
        val store = source as EventDatabase
        val defaultCount = MetricsSnapshot.UNSET
        // The builder starts with empty fields and is handed, along with the map, to the cursor
        // callback that reads the rows below.
        val builder = MetricsBuilder(0)
        builder.timeWindow = null
        builder.sourceMetrics = ArrayList<Any?>()
        builder.storage = null
        builder.namespace = ""
        val map = HashMap<Any?, Any?>()
        val database: SQLiteDatabase = store.getDatabase()
        database.beginTransaction()
        val snapshot: MetricsSnapshot
        try {
          // Reads every row of log_event_dropped; CursorCallback receives the store, the map and
          // the builder, and its return value is cast to MetricsSnapshot.
          snapshot = EventDatabase.withCursor(
            database.rawQuery(
              "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
              arrayOf<String>()
            ),
            CursorCallback(store, map, builder, 3)
          ) as MetricsSnapshot
          // Success is marked inside try, so endTransaction commits only when the query and
          // callback did not throw, and rolls back otherwise.
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
        return snapshot
      }

      9 -> {
        val store = source as EventDatabase
        // Events older than now minus maxAgeMs count as expired; for example now 10,000 with
        // maxAgeMs 3,000 gives a cutoff of 7,000.
        val cutoff = store.clock.now() - store.config.maxAgeMs
        val database: SQLiteDatabase = store.getDatabase()
        database.beginTransaction()
        val deleted: Int
        try {
          val args = arrayOf(cutoff.toString())
          val cursor: Cursor = database.rawQuery(
            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
            args
          )
          try {
            // Each row holds one transport and its number of expired events, which is recorded as
            // dropped with MESSAGE_TOO_OLD before the delete, inside the same transaction.
            while (cursor.moveToNext()) {
              val count = cursor.getInt(0)
              val transportName = cursor.getString(1)
              store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
            }
          } finally {
            cursor.close()
          }
          // Reuses the same args, so the delete uses the same cutoff as the count above; the
          // number of removed rows is returned.
          deleted = database.delete("events", "timestamp_ms < ?", args)
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
        return deleted
      }

      10 -> {
        val store = (source as MetricsUploader).eventStore
        val database: SQLiteDatabase = store.getDatabase()
        database.beginTransaction()
        try {
          // Clearing the drop table and writing last_metrics_upload_ms share one transaction, so
          // either both apply or neither does.
          database.compileStatement("DELETE FROM log_event_dropped").execute()
          database.compileStatement(
            "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()
          ).execute()
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
        }
        return null
      }

      else -> {
        val rescheduler = source as StartupRescheduler
        // runInTransaction returns the delivery contexts to reschedule, and each is passed to the
        // work scheduler with 1 and false.
        for (context in rescheduler.eventStore.runInTransaction(InlineFunction(9)) as Iterable<DeliveryContext>) {
          rescheduler.workScheduler.schedule(context, 1, false)
        }
        return null
      }
    }
  }

  /**
   * Commits IME content into the receiving view. On API 25+ with the read-URI grant flag set, it
   * first requests permission, returning false on failure, and puts the platform content info into
   * a copy of opts. It then builds content from the clip and link URI, using the platform builder
   * on API 31+ and the compat builder below that, and returns true only when ViewCompat.D returns
   * null.
   */
  fun commitContent(info: ResponseCallback, flags: Int, opts: Bundle?): Boolean {
    var opts: Bundle? = opts
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 25) {
      if ((flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
        try {
          info.content.requestPermission()
        } catch (e: Exception) {
          Log.w(
            "InputConnectionCompat",
            "Can't insert content from IME; requestPermission() failed",
            e
          )
          return false
        }
        val contentInfo: Parcelable? = info.content.unwrap() as Parcelable?
        if (opts == null) {
          opts = Bundle()
        } else {
          // Copies opts so the caller's bundle is not changed.
          opts = Bundle(opts)
        }
        opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
      }
    }
    val wrapper = info.content
    // The clip holds a single item with the content URI and takes the content's description as its
    // description.
    val clip = ClipData(wrapper.description, ClipData.Item(wrapper.contentUri()))
    var builder: ContentBuilder
    if (sdk >= 31) {
      builder = PlatformContentBuilder(clip, ContentInfo.SOURCE_INPUT_METHOD)
    } else {
      builder = CompatContentBuilder().apply {
        clipData = clip
        source = ContentInfo.SOURCE_INPUT_METHOD
      }
    }
    builder.setLinkUri(wrapper.linkUri())
    builder.setExtras(opts)
    val result = ViewCompat.D(
      target as ReceivingView,
      builder.build()
    )
    return result == null
  }

  /**
   * Kinds 26, 27 and the default register a new instance under the identifier in the first
   * argument, kind 28 answers SslError.hasError, and kind 16 starts Maps renderer initialization,
   * which may happen only once.
   */
  override fun handleRequest(value: Any?, reply: ReplySink) {
    when (kind) {
      26 -> {
        val api = target as ApiDelegate
        val pigeonIdentifierArg = (value as List<*>).get(0) as Long

        var wrapped: List<Any?>
        try {
          val registry = api.registrar.instanceManager as InstanceRegistry
          registry.addInstance(pigeonIdentifierArg, ClientProxy(api))
          // Success is replied as a one-element list holding null, and any Throwable is replied as
          // the list from ErrorLists.wrap.
          wrapped = listOf(null)
        } catch (exception: Throwable) {
          wrapped = ErrorLists.wrap(exception)
        }

        reply.reply(wrapped)
      }

      27 -> {
        val api = target as ApiDelegate
        val args = value as List<*>
        val pigeonIdentifierArg = args.get(0) as Long
        val message = args.get(1) as String

        var wrapped: List<Any?>
        try {
          val registry = api.registrar.instanceManager as InstanceRegistry
          registry.addInstance(pigeonIdentifierArg, MessageProxy(message, api))
          wrapped = listOf(null)
        } catch (exception: Throwable) {
          wrapped = ErrorLists.wrap(exception)
        }

        reply.reply(wrapped)
      }

      28 -> {
        val api = target as ApiDelegate
        val args = value as List<*>
        var errorTypeEnumInt = 0
        val pigeonInstance = args.get(0) as SslError
        val errorTypeEnumArg = args.get(1) as SslErrorKind

        var wrapped: List<Any?>
        try {
          // Maps the enum's ordinal to the int passed to hasError: 0→4, 1→1, 2→2, 3→5, 5→3;
          // ordinal 4 keeps the initial 0, ordinal 6 throws and is replied as an error, and any
          // other ordinal uses -1.
          when (errorTypeEnumArg.ordinal) {
            0 -> errorTypeEnumInt = 4
            1 -> errorTypeEnumInt = 1
            2 -> errorTypeEnumInt = 2
            3 -> errorTypeEnumInt = 5
            4 -> {}
            5 -> errorTypeEnumInt = 3
            6 ->
                throw IllegalArgumentException(
                    errorTypeEnumArg.toString() + " doesn't represent a native value."
                )
            else -> errorTypeEnumInt = -1
          }
          wrapped = listOf(pigeonInstance.hasError(errorTypeEnumInt))
        } catch (exception: Throwable) {
          wrapped = ErrorLists.wrap(exception)
        }

        reply.reply(wrapped)
      }

      16 -> {
        val replyList = ArrayList<Any?>()
        val args = value as ArrayList<*>
        val rendererTypeArg = args.get(0) as RendererType?

        val result = ResultReply(replyList, reply, 8)
        val initializer = target as RendererInitializer
        // Initialization is refused when it is already done or when the class-wide pendingResult
        // slot is set, so a repeat request gets an error reply.
        if (initializer.initialized || RendererInitializer.pendingResult != null) {
          result.error(
            MapsError(
              "Renderer already initialized",
              "Renderer initialization called multiple times",
              null
            )
          )
        } else {
          // Storing the result before calling MapsSetup also makes any repeat call take the error
          // branch above.
          RendererInitializer.pendingResult = result
          // A null renderer type gives mode 0; ordinal 0 gives 1, ordinal 1 gives 2, and anything
          // else gives 0.
          val rendererMode = if (rendererTypeArg == null) {
            0
          } else {
            when (rendererTypeArg.ordinal) {
              0 -> 1
              1 -> 2
              else -> 0
            }
          }

          MapsSetup.initialize(
            initializer.context,
            rendererMode,
            initializer
          )
        }
      }

      else -> {
        val api = target as WebStorageApi
        val pigeonIdentifierArg = (value as List<*>).get(0) as Long

        var wrapped: List<Any?>
        try {
          val registry = api.registrar.instanceManager as InstanceRegistry
          // Registers the process-wide WebStorage instance under the given identifier.
          registry.addInstance(pigeonIdentifierArg, WebStorage.getInstance())
          wrapped = listOf(null)
        } catch (exception: Throwable) {
          wrapped = ErrorLists.wrap(exception)
        }

        reply.reply(wrapped)
      }
    }
  }
  /**
   * Logs an error naming the identifier when the reply is a list of more than one element or is
   * not a list at all; a shorter list logs nothing.
   */
  override fun removeStrongReference(value: Any?) {
    val isList = value is List<*>
    val identifier = (target as StrongReferenceRequest).identifier
    if (isList) {
      val list: List<*> = value as List<*>
      if (list.size > 1) {
        val code = list.get(0) as String
        val message = list.get(1) as String
        val details = list.get(2) as String?
        Result.failure<Any?>(
          WebViewError(code, message, details)
        )
        Log.e(
          "PigeonProxyApiRegistrar",
          "Failed to remove Dart strong reference with identifier: " + identifier
        )
      }
    } else {
      Result.failure<Any?>(
        WebViewError(
          "channel-error",
          "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
          ""
        )
      )
      Log.e(
        "PigeonProxyApiRegistrar",
        "Failed to remove Dart strong reference with identifier: " + identifier
      )
    }
  }

  /**
   * Starts an asynchronous operation tied to a future completer and returns a label for it. Kind 3
   * completes the completer at once with null, and every other kind passes it on to a helper,
   * callback, field or runnable.
   */
  override fun startOperation(completer: FutureCompleter): Any? {
    when (kind) {
      2 -> {
        val task = target as PreCaptureTask
        task.control.precaptureHelper.trigger(completer)
        // Set after the trigger call, recording on the task state that a precapture was triggered.
        task.state.preCaptureTriggered = true
        return "AePreCapture"
      }
      3 -> {
        val task = target as PostCaptureTask
        task.control.postCaptureHelper.finish()
        completer.set(null as Void?)
        return "invokePostCaptureFuture"
      }
      4 -> {
        (target as StillCaptureSubmitter).submit(CompleterCallback(0, completer))
        return "submitStillCapture"
      }
      6 -> {
        val waiter = target as ResultWaiter
        waiter.completer = completer
        return "waitFor3AResult"
      }
      13 -> {
        val wrapper = target as CaptureCallbackWrapper
        wrapper.completer = completer
        return "RequestCompleteListener[$wrapper]"
      }
      17 -> {
        val runtime = target as CameraRuntime
        val repository = runtime.repository
        val lock = repository.lock
        var shutdownFuture: ListenableFuture<Any?>? = null
        // All repository bookkeeping runs under its lock. With no open cameras, the existing
        // deinit future is reused, or an empty ready future if none exists. Otherwise a deinit
        // future is created once through a kind-23 handler, every open camera moves to
        // releasingCameras and gets a listener on its release, and the open map is cleared.
        synchronized(lock) {
          val openCameras = repository.cameras
          if (openCameras.isEmpty()) {
            shutdownFuture = repository.deinitFuture ?: ReadyFuture.EMPTY
          } else {
            var currShutdownAsyncFuture: ListenableFuture<Any?>? = repository.deinitFuture
            if (currShutdownAsyncFuture == null) {
              // The kind-23 handler gives its completer to the repository, and the future is
              // cached so later shutdowns reuse it instead of creating another.
              currShutdownAsyncFuture = ResolverFutures.fromResolver(CallbackHandler(repository, 23))
              repository.deinitFuture = currShutdownAsyncFuture
            }
            val camerasToClose = repository.releasingCameras
            camerasToClose.addAll(openCameras.values)
            for (camera in openCameras.values) {
              camera.release().addListener(
                ActionRunnable(repository, camera, 27),
                x1_2.e()
              )
            }
            openCameras.clear()
            shutdownFuture = currShutdownAsyncFuture
          }
        }

        // After the lock is released, a runnable on the runtime executor links the shutdown future
        // to the caller's completer; both branches assign shutdownFuture, so the !! does not fail.
        shutdownFuture!!.addListener(ActionRunnable(runtime, completer, 16), runtime.executor)
        return "CameraX shutdownInternal"
      }
      23 -> return deinitCamera(completer)
      0 -> {
        val control = target as CaptureControl
        control.executor.execute(ActionRunnable(control, completer, 0))
        return "updateSessionConfigAsync"
      }
      else -> {
        val operation = target as FetchOperation
        x1_2.l().execute(
          FetchRunnable(operation, completer, 1)
        )
        // Adding the uptime in milliseconds gives repeated fetches of the same operation different
        // labels.
        return operation.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
      }
    }
  }

  /**
   * Replies with the bitmap's PNG bytes, or with an error if the bitmap is null. The quality of
   * 100 has no effect for lossless PNG, and the bitmap is recycled after compression, so it must
   * not be used afterwards.
   */
  fun onSnapshot(bitmap: Bitmap?) {
    val reply = target as ResultReply
    if (bitmap == null) {
      reply.error(
        MapsError("Snapshot failure", "Unable to take snapshot", null)
      )
      return
    }
    val baos = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
    val data = baos.toByteArray()
    bitmap.recycle()
    reply.success(data)
  }
  /**
   * Sends a successful task value as a success reply; on failure, every reply kind sends the
   * exception passed through c2_2.s on the channel reply.
   */
  override fun onComplete(result: TaskResult) {
    val instances = MapsBridge.instances
    if (result.succeeded()) {
      val value = result.value()
      (target as ResultReply).success(value)
    } else {
      val exception = result.failure()
      val reply = target as ResultReply
      when (reply.kind) {
        0 -> reply.channelReply.reply(c2_2.s(exception))
        1 -> reply.channelReply.reply(c2_2.s(exception))
        2 -> reply.channelReply.reply(c2_2.s(exception))
        3 -> reply.channelReply.reply(c2_2.s(exception))
        4 -> reply.channelReply.reply(c2_2.s(exception))
        else -> reply.channelReply.reply(c2_2.s(exception))
      }
    }
  }
}
