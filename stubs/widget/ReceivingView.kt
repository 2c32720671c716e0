// Stands in for an editable widget that takes the content it receives (AppCompat's EditText role).
package widget

import android.content.Context
import android.view.View
import androidx.core.view.OnReceiveContentViewBehavior
import contentinfo.ContentInfoCompat

class ReceivingView(context: Context) : View(context), OnReceiveContentViewBehavior {
  var content: ContentInfoCompat? = null

  override fun onReceiveContent(payload: ContentInfoCompat): ContentInfoCompat? {
    // Keeps the payload and consumes all of it, where an EditText inserts the received content
    // into its text.
    content = payload
    return null
  }
}
