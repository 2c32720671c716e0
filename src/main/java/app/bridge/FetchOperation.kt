package app.bridge

import java.util.concurrent.Callable

/** A fetch that runs on a background thread. */
fun interface FetchOperation : Callable<Any?>
