// Stands in for the transport runtime's SynchronizationGuard.CriticalSection.
package transaction

fun interface DbTask {
  fun executeDbTask(): Any?
}
