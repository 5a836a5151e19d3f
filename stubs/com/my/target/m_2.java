// Stand-in for myTarget SDK's obfuscated internal m_2 (not served): only used as a callback
// argument type by the app; it holds nothing.
package com.my.target;

public class m_2 {
}
