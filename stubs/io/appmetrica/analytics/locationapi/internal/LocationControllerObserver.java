// Stand-in for AppMetrica SDK (not served): obfuscated internal class that the app's merged lambda classes refer to; members do nothing.
package io.appmetrica.analytics.locationapi.internal;

public class LocationControllerObserver {
}
