// Stands in for CameraX's image-capture processing request and its failure.
package processing

import camerax.CameraCaptureError
import completer.FutureCompleter

class CaptureRequestInfo(val requestId: Int, val completer: FutureCompleter)

class RequestFailure(val requestId: Int, val error: CameraCaptureError)
