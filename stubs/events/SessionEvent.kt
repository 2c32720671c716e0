// Stands in for a library's session event, which the state notifier posts.
package events

interface SessionEvent
