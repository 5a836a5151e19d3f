// Stand-in for myTarget SDK's obfuscated internal result consumer (not served): only the members the app's
// merged classes call; it holds nothing.
package com.my.target;

public class a8 {
}
