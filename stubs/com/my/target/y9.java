// Stand-in for myTarget SDK's obfuscated internal y9 (not served): only used as a callback
// argument type by the app; it holds nothing.
package com.my.target;

public class y9 extends q_2 {
}
