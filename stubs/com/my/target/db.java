// Stand-in for myTarget SDK's obfuscated internal db (not served): holds the a_2 listener type the
// app's merged PlayServicesResultListener implements; nothing calls it here.
package com.my.target;

public class db {
    public interface a_2 {
        void a(boolean value);
    }
}
