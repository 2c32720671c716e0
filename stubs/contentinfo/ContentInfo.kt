// Stands in for androidx.core's ContentInfoCompat and its builder.
package contentinfo

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

/**
 * Unlike androidx.core's ContentInfoCompat, this stub has no flags field or getFlags().
 */
class ContentInfoCompat(val clip: ClipData, val source: Int, val linkUri: Uri?, val extras: Bundle?)

interface ContentBuilder {
  fun setLinkUri(uri: Uri?)

  fun setExtras(extras: Bundle?)

  fun build(): ContentInfoCompat
}

open class CompatContentBuilder : ContentBuilder {
  var clipData: ClipData? = null
  var source = 0
  private var linkUri: Uri? = null
  private var extras: Bundle? = null

  override fun setLinkUri(uri: Uri?) {
    linkUri = uri
  }

  override fun setExtras(extras: Bundle?) {
    this.extras = extras
  }

  override fun build() = ContentInfoCompat(clipData!!, source, linkUri, extras)
}
