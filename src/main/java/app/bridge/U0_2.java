/*
 * A plain list of the futures of capture requests still in flight; callers add and remove entries
 * themselves.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.List;

/** Tracks the futures of the capture requests still in flight. */
public class U0_2 {
    public final List<o0.l> b = new ArrayList<>();
}
