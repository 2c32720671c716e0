// Stands in for a class that R8 merged: OkHttp's Request (handing on to okhttp3.Request) and Media3's MediaPeriodQueueTracker.
package J4;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Request;

public class n_2 {
    public final Request a;
    public Y0.O_2 b;
    public x4.I_2 c = x4.I_2.m(List.of());
    public v1.z_2 e, f, g;
    public Map<v1.z_2, List<Object>> h = new HashMap<>();

    public n_2(Request a) {
        this.a = a;
    }

    public n_2(Y0.O_2 b) {
        this.a = null;
        this.b = b;
    }

    /**
     * Matches on uid alone and ignores period and ad indices, unlike Media3.
     */
    public static v1.z_2 e(Y0.L_2 player, x4.I_2 queue, v1.z_2 playing, Y0.O_2 period) {
        List<Object> timeline = ((f1.D_2) player).P();
        Object uid = timeline.isEmpty() ? null : timeline.get(player.a());
        for (Object id : queue) {
            if (((v1.z_2) id).a.equals(uid)) {
                return (v1.z_2) id;
            }
        }
        return queue.isEmpty() && playing != null && playing.a.equals(uid) ? playing : null;
    }

    /**
     * Drops ids missing from timeline; Media3 keeps their last timeline.
     */
    public void k(List<Object> timeline) {
        Map<v1.z_2, List<Object>> timelines = new HashMap<>();
        for (Object id : c) {
            track(timelines, (v1.z_2) id, timeline);
        }
        track(timelines, e, timeline);
        track(timelines, f, timeline);
        track(timelines, g, timeline);
        h = timelines;
    }

    private static void track(Map<v1.z_2, List<Object>> timelines, v1.z_2 id, List<Object> timeline) {
        if (id != null && timeline.contains(id.a)) {
            timelines.put(id, timeline);
        }
    }
}
