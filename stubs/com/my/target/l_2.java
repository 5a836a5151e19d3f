// Stand-in for myTarget SDK's obfuscated internal request loader (not served): only the members the app's
// merged classes call; it loads nothing; b_2 handles clicks.
package com.my.target;

import java.util.List;

public class l_2 {
    public void a(s5_2 checker, List usedCache, t_2 factory, a8 consumer, android.content.Context context,
            b_2 clickHandler, s_2 section, String encoded) {
    }

    public interface b_2 {
        void a(q_2 ad, m_2 reason);
    }
}
