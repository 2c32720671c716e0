// Stands in for androidx.core's ViewCompat.performReceiveContent (R8 name D) and the view behaviour it calls.
package androidx.core.view

import android.view.View
import contentinfo.ContentInfoCompat

fun interface OnReceiveContentViewBehavior {
  fun onReceiveContent(payload: ContentInfoCompat): ContentInfoCompat?
}

/**
 * D skips listeners set with setOnReceiveContentListener, which androidx tries before the view.
 */
object ViewCompat {
  /** Returns what the view did not take: all of [payload] for a view that takes no content. */
  fun D(view: View, payload: ContentInfoCompat): ContentInfoCompat? =
    if (view is OnReceiveContentViewBehavior) view.onReceiveContent(payload) else payload
}
