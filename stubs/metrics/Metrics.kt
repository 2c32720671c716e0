// Stands in for the transport runtime's client-metrics model: drop reasons, the builder and what it builds.
package metrics

enum class DropReason { MESSAGE_TOO_OLD }

data class LogEventDropped(val count: Long, val reason: DropReason)

data class SourceMetrics(val logSource: String, val drops: List<LogEventDropped>)

class MetricsBuilder(val kind: Int) {
  var timeWindow: LongRange? = null
  var sourceMetrics: MutableList<Any?>? = null
  var storage: Any? = null
  var namespace = ""

  fun build() = MetricsSnapshot(timeWindow, sourceMetrics.orEmpty().toList(), namespace)
}

class MetricsSnapshot(val timeWindow: LongRange?, val sourceMetrics: List<Any?>, val namespace: String) {
  companion object {
    val UNSET = MetricsSnapshot(null, listOf(), "")
  }
}
