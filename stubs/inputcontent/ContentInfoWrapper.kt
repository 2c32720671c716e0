// Stands in for androidx.core's InputContentInfoCompat, handing on to the platform InputContentInfo.
package inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

open class ContentInfoWrapper(private val info: InputContentInfo) {
  open fun requestPermission() = info.requestPermission()

  fun unwrap(): Any? = info

  val description: ClipDescription get() = info.description

  fun contentUri(): Uri = info.contentUri

  fun linkUri(): Uri? = info.linkUri
}
