// Stand-in for myTarget SDK's obfuscated internal cache manager factory (not served): only the members the app's
// merged classes call; b_2 receives a loaded ad section.
package com.my.target;

public class t_2 {
    public interface b_2 {
        void a(s_2 section, String encoded);
    }
}
