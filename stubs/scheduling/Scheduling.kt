// Stands in for the transport runtime's metrics uploader and startup rescheduler, and CameraX's timeout future.
package scheduling

import completer.FutureCompleter
import completer.FutureResolver
import eventstore.EventDatabase
import future.ListenableResult
import transport.DeliveryContext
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
  val future: ListenableResult,
  val executor: ScheduledExecutorService,
  val timeoutMs: Long,
  val kind: Int
) : FutureResolver {
  override fun startOperation(completer: FutureCompleter): Any? {
    val input = future.future
    input.whenComplete { value, error -> if (error == null) completer.set(value) else completer.setException(error) }
    val timeout = executor.schedule(Runnable {
      if (completer.setException(TimeoutException("Not done within $timeoutMs ms."))) input.cancel(true)
    }, timeoutMs, TimeUnit.MILLISECONDS)
    input.whenComplete { _, _ -> timeout.cancel(false) }
    return "TimeoutFuture[$future]"
  }
}
