// Stand-in for myTarget SDK's obfuscated internal class (not served): only the members the app
// calls; it does no work.
package com.my.target;

public class w7_2 {

    public static interface a_2 {
        void a();
    }
}
