/*
 * Takes an int request with a completer that may be null when no caller waits.
 */
package app.bridge

import completer.FutureCompleter

/** Takes a posted int request; [completer] finishes the caller's future. */
fun interface RequestTarget {
  fun handle(value: Int, completer: FutureCompleter?)
}
