// Stand-in for myTarget SDK's obfuscated internal ads values holder (not served): only the members the app's
// merged classes call; a_2 holds nothing.
package com.my.target;

public final class f5_2 {
    private f5_2() {
    }

    public static class a_2 {
    }
}
