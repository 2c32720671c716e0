// Stands in for ContentInfoCompat's API 31 builder, which takes the clip and source up front.
package contentbuilder

import android.content.ClipData
import contentinfo.CompatContentBuilder

class PlatformContentBuilder(clip: ClipData, source: Int) : CompatContentBuilder() {
  init {
    clipData = clip
    this.source = source
  }
}
