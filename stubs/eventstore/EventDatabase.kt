// Stands in for the transport runtime's SQLite event store: an in-memory database with the tables its SQL names.
package eventstore

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import metrics.DropReason
import java.util.function.Function

fun interface Clock {
  fun now(): Long
}

class StoreConfig(val maxAgeMs: Long)

class EventDatabase(val clock: Clock, val config: StoreConfig) {
  private val db = SQLiteDatabase.create(null).apply {
    execSQL("CREATE TABLE events (timestamp_ms INTEGER, transport_name TEXT)")
    execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)")
    execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)")
    execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf(clock.now()))
    execSQL("CREATE TABLE transport_contexts (backend_name TEXT, priority INTEGER)")
  }

  fun getDatabase() = db

  /** Adds [count] to the drops kept for the transport and reason. */
  fun recordDropped(count: Int, reason: DropReason, transportName: String?) {
    val args = arrayOf<Any?>(count, transportName, reason.ordinal)
    db.execSQL(
      "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
      args
    )
    // changes() is 0 when the update found no row for this transport and reason.
    db.execSQL("INSERT INTO log_event_dropped SELECT ?2, ?3, ?1 WHERE changes() = 0", args)
  }

  fun runInTransaction(fn: Function<SQLiteDatabase, Any?>): Any? {
    db.beginTransaction()
    try {
      return fn.apply(db).also { db.setTransactionSuccessful() }
    } finally {
      db.endTransaction()
    }
  }

  companion object {
    fun withCursor(cursor: Cursor, fn: Function<Cursor, Any?>): Any? = cursor.use { fn.apply(it) }
  }
}
