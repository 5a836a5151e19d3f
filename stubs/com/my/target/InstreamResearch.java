// Stand-in for myTarget SDK's InstreamResearch (not served): the static step the app's merged
// ReviewCompleteListener calls; no research data is loaded or sent.
package com.my.target;

public class InstreamResearch {
    public static void a(InstreamResearch research, h3_2 ad, m_2 reason) {
    }
}
