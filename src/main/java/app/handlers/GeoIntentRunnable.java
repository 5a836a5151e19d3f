/*
 * Reads the launching intent's geo: URI, if there is one, and stores its coordinates on the main
 * activity as geoLat and geoLon, setting hasGeoLocation to true on success. Two forms are handled.
 * One is a plain "lat,lon" part. The other has a query, and there the part before "?" is used
 * unless it is empty or "0,0", in which case the coordinates are taken from the query text and
 * stripped of other characters.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;

import tat.example.ildar.seer.Main_Activity;

public final class GeoIntentRunnable implements Runnable {
    public final Main_Activity activity;

    public GeoIntentRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Main_Activity mainActivity = activity;

        try {
            Intent intent = mainActivity.getIntent();
            Uri geoUri = intent.getData();

            // A missing URI or scheme, or any scheme other than geo, leaves the activity's fields
            // untouched.
            if (geoUri != null && geoUri.getScheme() != null) {
                if (geoUri.getScheme().equals("geo")) {
                    try {
                        if (!geoUri.getSchemeSpecificPart().contains("?")) {
                            // Example: "55.75,37.62" splits into "55.75" and "37.62", giving
                            // geoLat 55.75 and geoLon 37.62. These parts are not cleaned, so stray
                            // characters raise NumberFormatException, which is an
                            // IllegalArgumentException and is caught at the end.
                            String[] coordinatesArray = geoUri.getSchemeSpecificPart().split(",");

                            mainActivity.geoLat = Double.parseDouble(coordinatesArray[0].trim());
                            mainActivity.geoLon = Double.parseDouble(coordinatesArray[1].trim());
                            mainActivity.hasGeoLocation = true;
                        } else {
                            String[] encodedSpecial = geoUri.getSchemeSpecificPart().split("\\?");

                            // keeps only digits, dots and a leading minus sign
                            if (!encodedSpecial[0].trim().equals("0,0") && !encodedSpecial[0].trim().equals("")) {
                                String[] coordinatesArray = encodedSpecial[0].split(",");

                                // Example: " lat=-12.5x" trims and cleans to "-12.5", and "4-5"
                                // cleans to "45".
                                mainActivity.geoLat = Double.parseDouble(coordinatesArray[0].trim().replaceAll("[^0-9\\.\\-]", "").replaceAll("(?<!^)-", ""));
                                mainActivity.geoLon = Double.parseDouble(coordinatesArray[1].trim().replaceAll("[^0-9\\.\\-]", "").replaceAll("(?<!^)-", ""));
                                mainActivity.hasGeoLocation = true;
                            } else {
                                // Example: "0,0?q=55.75,37.62(Cafe)" uses "q=55.75,37.62(Cafe)",
                                // which splits into "q=55.75" and "37.62(Cafe)" and cleans to
                                // 55.75 and 37.62.
                                String[] coordinatesArray = encodedSpecial[1].split(",");

                                mainActivity.geoLat = Double.parseDouble(coordinatesArray[0].trim().replaceAll("[^0-9\\.\\-]", "").replaceAll("(?<!^)-", ""));
                                mainActivity.geoLon = Double.parseDouble(coordinatesArray[1].trim().replaceAll("[^0-9\\.\\-]", "").replaceAll("(?<!^)-", ""));
                                mainActivity.hasGeoLocation = true;
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        // Fewer than two comma parts, or a query form with nothing after "?", ends
                        // here. geoLat may already be set, while hasGeoLocation keeps its earlier
                        // value.
                        return;
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            // A number that cannot be parsed, including an empty string, lands here and clears
            // hasGeoLocation, though geoLat may already hold the first parsed value.
            mainActivity.hasGeoLocation = false;
        }
    }
}
