// Stand-in for myTarget SDK's obfuscated menu handler g_2 (not served): a(action, view) is told a
// menu action was picked; it does no work.
package com.my.target;

public class g_2 {
    public void a(com.my.target.common.menu.MenuAction action, android.view.View view) {
    }
}
