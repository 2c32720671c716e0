// Stands in for CameraX's quirk of codecs that need the data space set when it is unspecified.
package androidx.camera.video.internal.compat.quirk;

public class MediaCodecDefaultDataSpaceQuirk {
}
