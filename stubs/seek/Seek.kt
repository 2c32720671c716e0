// Stands in for a Media3 extractor's seek table (sample rate, frame count) and its timestamp scaler.
package seek

class SeekTable(val sampleRate: Int, val frameCount: Long)

fun interface TimestampScaler {
  fun scaleTimestamp(timestampUs: Long): Long
}
