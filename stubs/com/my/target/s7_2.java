// Stand-in for myTarget SDK's obfuscated internal ad view (not served): only the members the app
// calls; it does no work.
package com.my.target;

public interface s7_2 {
}
