// Stands in for Media3's ExoPlayerImpl (R8 name): its timeline, kept as the uids of its periods (P), and the current period's index.
package f1;

import java.util.List;

public class D_2 implements Y0.L_2 {
    public List<Object> timeline;
    public int currentPeriodIndex;

    public D_2(List<Object> timeline, int currentPeriodIndex) {
        this.timeline = timeline;
        this.currentPeriodIndex = currentPeriodIndex;
    }

    @Override
    public int a() {
        return currentPeriodIndex;
    }

    public List<Object> P() {
        return timeline;
    }
}
