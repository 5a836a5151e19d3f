// Stand-in for myTarget SDK's obfuscated internal ads section (not served): only the members the app's
// merged classes call; it holds nothing.
package com.my.target;

public class s_2 {
}
