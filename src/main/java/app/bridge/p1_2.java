/*
 * Holds the zoom ratio, which is 1 (no zoom) until e sets another value; no range is checked.
 */
package app.bridge;

/** The camera's current zoom state. */
public class p1_2 {
    public float a = 1f;

    public void e(float zoomRatio) {
        a = zoomRatio;
    }
}
