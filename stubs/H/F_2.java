// Stands in for CameraX's FocusMeteringAction (R8 name): AF, AE and AWB points (x, y in 0..1 on the preview, size a share of it) and the auto-cancel delay in ms.
package H;

import java.util.List;

public class F_2 {
    public final List<Point> a, b, c;
    public final long d;

    /**
     * No checks, while CameraX rejects an auto-cancel delay below 1 ms.
     */
    public F_2(List<Point> a, List<Point> b, List<Point> c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static class Point {
        public final float x, y, size;

        public Point(float x, float y, float size) {
            this.x = x;
            this.y = y;
            this.size = size;
        }
    }
}
