// Stand-in for an obfuscated background-work rescheduler (m1.m_2, not served): b lists the work
// records, c schedules one again.
package m1;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    public final Store b = new Store();
    public final Scheduler c = new Scheduler();

    /** Keeps the work records. */
    public static class Store {
        public final List<g1.s_2> items = new ArrayList<>();

        public List<g1.s_2> w() {
            return items;
        }
    }

    /** Schedules work records; this stand-in runs nothing. */
    public static class Scheduler {
        public void b(g1.s_2 record, int attempt) {
        }
    }
}
