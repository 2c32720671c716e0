// Stands in for androidx.browser's EngagementSignalsCallback (the scroll signal).
package browser

import android.os.Bundle

fun interface ScrollEngagementCallback {
  fun onGreatestScrollPercentageIncreased(scrollPercentage: Int, extras: Bundle?)
}
