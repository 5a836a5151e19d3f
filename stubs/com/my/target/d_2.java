// Stand-in for myTarget SDK's obfuscated internal initializer (not served): only the members the app's
// merged classes call; a_2 is told the context.
package com.my.target;

public final class d_2 {
    private d_2() {
    }

    public interface a_2 {
        void a(android.content.Context context);
    }
}
