// Stands in for the transport runtime's TransportContext.
package transport

data class DeliveryContext(val backendName: String, val priority: Int)
