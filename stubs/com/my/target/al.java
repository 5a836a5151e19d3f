// Stand-in for myTarget SDK's obfuscated internal ad entry (not served): only the members the app's
// merged classes call; it holds nothing.
package com.my.target;

public class al {
}
