// Stand-in for myTarget SDK's obfuscated internal q_2 (not served): only used as a callback
// argument type by the app; it holds nothing.
package com.my.target;

public class q_2 {
}
