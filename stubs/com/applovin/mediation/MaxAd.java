// Stand-in for AppLovin SDK (not served): interface the app refers to; does nothing.
package com.applovin.mediation;

public interface MaxAd {
}
