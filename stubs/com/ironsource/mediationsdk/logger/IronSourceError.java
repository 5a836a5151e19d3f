// Stand-in for ironSource SDK (not served): type the app refers to; does nothing.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
