/*
 * Keeps the focus and metering state of one camera, shared with its listener L0_2 and its timers
 * M0_2. A request maps points into metering regions and triggers AF through u_2. It is then
 * completed once by finish or failed by cancel; both clear the completer t, so whichever comes
 * second leaves it alone. The request id k lets timers from superseded requests see that they are
 * stale.
 */
package app.bridge;

import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/** Focus and metering of one camera: the regions set, the running request and its timers. */
public class P0_2 {
    /**
     * A shared empty array meaning no regions; q, r and s start as it and go back to it on cancel.
     */
    public static final MeteringRectangle[] x = new MeteringRectangle[0];
    public final u_2 a;
    public final P.d_2 c;
    /** Whether the camera is active. */
    public boolean d;
    /** The preview's aspect ratio, when known. */
    public Rational e;
    /** Whether AF was triggered, has settled and succeeded. */
    public boolean g, l_2, m;
    /** The last AF state seen. */
    public int h;
    /** The auto-cancel and the timeout of the running request. */
    public ScheduledFuture<?> i, j;
    /** The id of the latest request. */
    public long k;
    /** The result listeners of the running request and of a cancel. */
    public CaptureResultListener o, p;
    /** The AF, AE and AWB regions set. */
    public MeteringRectangle[] q = x, r = x, s = x;
    /** The completers of the running request and of a cancel. */
    public o0.i_2 t, u;

    public P0_2(u_2 a, P.d_2 c) {
        this.a = a;
        this.c = c;
    }

    /**
     * Regions for at most maxRegions points, each mapped from the preview (of the given aspect ratio)
     * into the crop rect; a region that falls outside the crop rect is left out.
     */
    public List<MeteringRectangle> d(List<H.F_2.Point> points, int maxRegions, Rational previewRatio, Rect crop, int meteringMode) {
        List<MeteringRectangle> regions = new ArrayList<>();
        // For example, a 4000x3000 crop gives a ratio of about 1.333.
        float cropRatio = (float) crop.width() / crop.height();
        for (H.F_2.Point point : points) {
            // Points beyond maxRegions are ignored, and maxRegions 0 returns an empty list.
            if (regions.size() == maxRegions) {
                break;
            }
            float x = point.x;
            float y = point.y;
            // A preview wider than the crop rect shows all of its width and part of its height.
            if (previewRatio.floatValue() > cropRatio) {
                // For example, a 16:9 preview (1.778) in a 4:3 crop (1.333) scales by 0.75, so y
                // 0.0 maps to 0.5 - 0.5 * 0.75 = 0.125, an eighth of the way down the crop.
                y = 0.5f + (y - 0.5f) * cropRatio / previewRatio.floatValue();
            } else {
                // Otherwise x is squeezed the same way; for example, a 1:1 preview in a 4:3 crop
                // maps x 0.0 to 0.125.
                x = 0.5f + (x - 0.5f) * previewRatio.floatValue() / cropRatio;
            }
            // The casts truncate toward zero; for example, x 0.5 in a crop with left 0 and width
            // 4000 gives a centre of 2000.
            int centerX = crop.left + (int) (x * crop.width());
            int centerY = crop.top + (int) (y * crop.height());
            // size is a fraction of the crop, so size 0.1 on a 4000x3000 crop gives a 400x300
            // region.
            int halfWidth = (int) (point.size * crop.width() / 2);
            int halfHeight = (int) (point.size * crop.height() / 2);
            Rect region = new Rect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
            // intersect clips the region to the crop and returns false when they do not overlap,
            // so a point near the edge gives a smaller region rather than a shifted one.
            if (region.intersect(crop)) {
                regions.add(new MeteringRectangle(region, MeteringRectangle.METERING_WEIGHT_MAX));
            }
        }
        return regions;
    }

    /** Triggers AF, overriding the AE mode when asked. */
    public void f(boolean overrideAeMode) {
        // Only records the trigger in u_2's list; no result listener is added here.
        a.afTriggers.add(overrideAeMode);
    }

    /** Completes the running request with whether focus succeeded. */
    public void finish(boolean focused) {
        if (t != null) {
            // Clearing t makes later finish or cancel calls leave this request's completer alone.
            t.b(focused);
            t = null;
        }
    }

    /** Clears the regions and fails the running request. */
    public void cancel() {
        // A null o is skipped by A; otherwise its removal is queued on the executor.
        a.A(o);
        if (t != null) {
            t.d(new H.n_2("Cancelled by cancelFocusAndMetering()"));
            t = null;
        }
        q = x;
        r = x;
        s = x;
        g = false;
        // Runs even when no request was running, so cancel always clears the regions and counts a
        // session update.
        a.E();
    }
}
