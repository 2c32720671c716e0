// Stands in for the transport runtime's metrics uploader and startup rescheduler, and CameraX's timeout future.
package scheduling

import com.google.common.util.concurrent.ListenableFuture
import completer.FutureCompleter
import completer.FutureResolver
import eventstore.EventDatabase
import transport.DeliveryContext
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

fun interface WorkScheduler {
  fun schedule(context: DeliveryContext, attempt: Int, force: Boolean)
}

class MetricsUploader(val eventStore: EventDatabase)

class StartupRescheduler(val eventStore: EventDatabase, val workScheduler: WorkScheduler)

/** Kind 3: completes as [future] does, or after [timeoutMs] fails with a TimeoutException and cancels [future]. */
class TimeoutResolver(
  val future: ListenableFuture<Any?>,
  val executor: ScheduledExecutorService,
  val timeoutMs: Long,
  val kind: Int
) : FutureResolver {
  override fun startOperation(completer: FutureCompleter): Any? {
    val direct = Executor { it.run() }
    future.addListener({
      try {
        completer.set(future.get())
      } catch (e: ExecutionException) {
        completer.setException(e.cause!!)
      } catch (e: CancellationException) {
        completer.setException(e)
      }
    }, direct)
    val timeout = executor.schedule(Runnable {
      if (completer.setException(TimeoutException("Not done within $timeoutMs ms."))) future.cancel(true)
    }, timeoutMs, TimeUnit.MILLISECONDS)
    future.addListener({ timeout.cancel(false) }, direct)
    return "TimeoutFuture[$future]"
  }
}
