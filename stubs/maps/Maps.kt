// Stands in for the Google Maps plugin's FlutterError and its renderer type.
package maps

class MapsError(val code: String, message: String, val details: Any?) : RuntimeException(message)

enum class RendererType { LEGACY, LATEST }
