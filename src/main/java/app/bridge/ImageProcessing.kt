/*
 * Handles images for capture. A bounded ring buffer keeps the three newest images for
 * zero-shutter-lag, and the processor hands one image or one failure to the request in progress
 * and then forgets that request.
 */
package app.bridge

import imaging.ImageProxy
import processing.CaptureRequestInfo
import processing.RequestFailure

/** Zero-shutter-lag control: keeps the latest images for a capture. */
class ZslImageControl {
  val imageBuffer = ImageRingBuffer(3)
}

/** Keeps the newest [capacity] images, dropping the oldest. */
class ImageRingBuffer(private val capacity: Int) {
  val images = ArrayDeque<ImageProxy>()

  fun enqueue(image: ImageProxy) {
    // At capacity the oldest image is dropped first, so with capacity 3, enqueuing a fourth image
    // leaves images 2, 3 and 4.
    if (images.size == capacity) images.removeFirst()
    images.addLast(image)
  }
}

/** Hands each image to the request in progress, or fails it. */
class CaptureImageProcessor {
  var currentRequest: CaptureRequestInfo? = null

  fun onImage(image: ImageProxy) {
    currentRequest?.completer?.set(image)
    // The request is cleared even when nothing was waiting, so a second image for the same request
    // reaches no one.
    currentRequest = null
  }

  fun onFailure(failure: RequestFailure) {
    currentRequest?.completer?.setException(failure.error)
    currentRequest = null
  }
}
