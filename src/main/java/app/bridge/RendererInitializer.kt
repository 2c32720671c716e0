/*
 * Answers the Dart call parked in the companion's pendingResult when the renderer-ready callback
 * arrives. pendingResult is shared by every instance.
 */
package app.bridge

import android.content.Context
import maps.RendererType
import mapsbridge.ResultReply
import mapsinit.RendererCallback

/** Initializes the maps renderer once; the waiting Dart call gets the renderer type. */
class RendererInitializer(val context: Context) : RendererCallback {
  var initialized = false

  override fun onRendererReady(renderer: RendererType) {
    initialized = true
    // pendingResult must have been set before this callback; it is answered once and then cleared.
    pendingResult!!.success(renderer)
    pendingResult = null
  }

  companion object {
    var pendingResult: ResultReply? = null
  }
}
