// Stand-in for myTarget SDK's obfuscated internal z5_2 (not served): only the members the app's
// merged classes call; g(...) does nothing and b_2.a_2 is told when a step completes.
package com.my.target;

public class z5_2 {
    public static void g(z5_2 target) {
    }

    public static final class b_2 {
        private b_2() {
        }

        public interface a_2 {
            void a();
        }
    }
}
