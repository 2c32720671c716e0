// Stands in for camera library types: the state notifier and its state snapshot.
package imaging

import events.SessionEvent

interface StateSnapshot

interface StateNotifier {
  fun postEvent(code: Int, event: SessionEvent?)

  fun postState(code: Int, snapshot: StateSnapshot?)
}
