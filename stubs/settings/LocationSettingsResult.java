// Stand-in for Play services' LocationSettingsResponse (not served), under the name the app's
// handlers use: the location settings asked for are satisfied.
package settings;

public final class LocationSettingsResult {
}
