// Stands in for webview_flutter's Pigeon classes: registrar, instance manager, proxies, SSL error kinds and FlutterError.
package webview

class InstanceRegistry {
  val instances = HashMap<Long, Any>()

  /** Keeps [instance] under the Dart-made [identifier], which may be used once. */
  fun addInstance(identifier: Long, instance: Any) {
    // Takes negative identifiers and holds instances strongly, where the Pigeon instance manager
    // rejects negatives and also tracks weak references.
    require(instances.putIfAbsent(identifier, instance) == null) { "Identifier has already been added: $identifier" }
  }
}

class ApiRegistrar(val instanceManager: InstanceRegistry)

class ApiDelegate(val registrar: ApiRegistrar)

class WebStorageApi(val registrar: ApiRegistrar)

class ClientProxy(val api: ApiDelegate)

class MessageProxy(val message: String, val api: ApiDelegate)

enum class SslErrorKind { DATE_INVALID, EXPIRED, ID_MISMATCH, INVALID, NOT_YET_VALID, UNTRUSTED, UNKNOWN }

class StrongReferenceRequest(val identifier: Long)

class WebViewError(val code: String, message: String, val details: Any?) : RuntimeException(message)
