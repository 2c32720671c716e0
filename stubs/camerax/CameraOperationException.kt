// Stands in for CameraX's CameraControl.OperationCanceledException, under the name the Kotlin callers use.
package camerax

class CameraOperationException(message: String) : H.n_2(message)
