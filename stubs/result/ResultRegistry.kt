// Stands in for androidx.activity.result: the result registry, its callback records and result callbacks.
package result

import android.app.Instrumentation.ActivityResult
import android.content.Intent

fun interface ResultListener {
  fun onResult(result: Any?)
}

class CallbackRecord(val callback: ResultListener?)

abstract class ResultRegistry {
  val requestCodeToKey = HashMap<Int, String>()
  val keyToCallback = HashMap<String, CallbackRecord>()
  val pendingResults = HashMap<String, Any?>()
  val deliveredResults = HashMap<String, Any?>()
  val launchedKeys = ArrayList<String>()

  /** Hands a result to the launched key's callback once, or keeps it pending; false for an unknown code. */
  fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
    val key = requestCodeToKey[requestCode] ?: return false
    val callback = keyToCallback[key]?.callback
    val result = ActivityResult(resultCode, data)
    // Passes the raw ActivityResult to the callback, where androidx first turns it into the
    // contract's output with parseResult.
    if (callback != null && launchedKeys.remove(key)) callback.onResult(result) else pendingResults[key] = result
    return true
  }
}
