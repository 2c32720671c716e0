// Stands in for the Pigeon-generated wrapError of the webview and maps plugins.
package results

import android.util.Log
import maps.MapsError
import webview.WebViewError

object ErrorLists {
  @JvmStatic
  fun wrap(exception: Throwable): List<Any?> = when (exception) {
    is WebViewError -> listOf(exception.code, exception.message, exception.details)
    is MapsError -> listOf(exception.code, exception.message, exception.details)
    else -> listOf(
      exception.javaClass.simpleName,
      exception.toString(),
      "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
    )
  }
}
