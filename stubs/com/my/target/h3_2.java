// Stand-in for myTarget SDK's obfuscated internal h3_2 (not served): an ad type the app's merged
// ReviewCompleteListener passes on; it holds nothing.
package com.my.target;

public class h3_2 extends q_2 {
}
