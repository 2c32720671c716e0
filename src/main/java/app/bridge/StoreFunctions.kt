/*
 * Holds small function objects. InlineFunction serves both as the settled-AE predicate for capture
 * results and as a query that lists the stored delivery contexts. CursorCallback turns rows of
 * dropped-event counts into a built metrics object.
 */
package app.bridge

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import eventstore.EventDatabase
import metrics.DropReason
import metrics.LogEventDropped
import metrics.MetricsBuilder
import metrics.SourceMetrics
import transport.DeliveryContext
import java.util.function.Function
import java.util.function.Predicate

/** Kind 2: a capture result with auto-exposure settled. Kind 9: every stored delivery context. */
class InlineFunction(kind: Int) : Predicate<TotalCaptureResult>, Function<SQLiteDatabase, Any?> {
  /**
   * A result with no AE state gives null, which is not in the set, so it fails;
   * ExposureResultListener, by contrast, accepts a missing state.
   */
  override fun test(result: TotalCaptureResult) = result.get(CaptureResult.CONTROL_AE_STATE) in AE_SETTLED_STATES

  override fun apply(db: SQLiteDatabase): Any? =
    db.rawQuery("SELECT backend_name, priority FROM transport_contexts", null).use {
      val contexts = ArrayList<DeliveryContext>()
      while (it.moveToNext()) contexts += DeliveryContext(it.getString(0), it.getInt(1))
      contexts
    }
}

/**
 * Kind 3: reads drop rows (source, reason, count) into [map] by source and builds the metrics,
 * whose window runs from the last upload to now.
 */
class CursorCallback(
  val store: EventDatabase,
  val map: HashMap<Any?, Any?>,
  val builder: MetricsBuilder,
  kind: Int
) : Function<Cursor, Any?> {
  override fun apply(cursor: Cursor): Any? {
    while (cursor.moveToNext()) {
      // Groups rows by source name, creating a list on a source's first row. The reason column
      // indexes DropReason.entries, so rows (a, 1, 5) and (a, 2, 3) give a list for a holding a
      // drop of 5 and a drop of 3.
      val drops = map.getOrPut(cursor.getString(0)) { ArrayList<LogEventDropped>() } as ArrayList<LogEventDropped>
      drops += LogEventDropped(cursor.getLong(2), DropReason.entries[cursor.getInt(1)])
    }
    // Every entry in map becomes one SourceMetrics, including any entry that was there before this
    // call.
    for ((source, drops) in map) builder.sourceMetrics!! += SourceMetrics(source as String, drops as List<LogEventDropped>)
    val db = store.getDatabase()
    // The window is a closed range from the stored last upload time to the clock's now;
    // longForQuery reads the first column of the first row.
    builder.timeWindow =
      DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null)..store.clock.now()
    return builder.build()
  }
}
