// Stands in for CameraX's CameraRepository: the open cameras and the state of their release.
package registry

import completer.CompleterFuture
import completer.FutureCompleter
import imaging.CameraHandle

class CameraRegistry {
  val lock = Any()
  val cameras = LinkedHashMap<String, CameraHandle>()
  val releasingCameras = HashSet<CameraHandle>()
  var deinitFuture: CompleterFuture? = null
  var deinitCompleter: FutureCompleter? = null
}
