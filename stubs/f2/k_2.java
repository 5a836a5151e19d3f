// Stand-in for a bundled copy of ExoPlayer's VideoFrameReleaseHelper (f2.k_2, not served): k and
// l hold the display's vsync duration and offset in nanoseconds; b_2.a_2 hears about the display.
package f2;

public class k_2 {
    public long k;
    public long l;

    public static final class b_2 {
        private b_2() {
        }

        /** Told the default display (null when it cannot be queried). */
        public interface a_2 {
            void a(android.view.Display display);
        }
    }
}
