// Stand-in for ironSource SDK (not served): an SDK error value passed to callbacks; never created here.
package com.ironsource.mediationsdk.logger;

/** Only the members the app uses; they do nothing and return null, 0 or false. */
public class IronSourceError {
}
