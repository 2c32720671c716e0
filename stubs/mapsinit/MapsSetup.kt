// Stands in for Play services' MapsInitializer: reports the renderer on the main thread (mode 1 legacy, else latest).
package mapsinit

import android.content.Context
import android.os.Handler
import maps.RendererType

fun interface RendererCallback {
  fun onRendererReady(renderer: RendererType)
}

object MapsSetup {
  fun initialize(context: Context, rendererMode: Int, callback: RendererCallback) {
    val renderer = if (rendererMode == 1) RendererType.LEGACY else RendererType.LATEST
    Handler(context.mainLooper).post { callback.onRendererReady(renderer) }
  }
}
