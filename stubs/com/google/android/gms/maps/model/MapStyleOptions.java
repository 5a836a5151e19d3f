// Stand-in for Google Maps' MapStyleOptions (not served): the JSON style, read from a raw resource.
// l(resId, context) is the name the app calls loadRawResourceStyle by.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class MapStyleOptions {
    public final String json;
    /** The raw resource's name, which the stand-in map shows. */
    public String name = "";

    public MapStyleOptions(String json) {
        this.json = json;
    }

    public static MapStyleOptions l(int resourceId, Context context) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            MapStyleOptions options = new MapStyleOptions(out.toString("UTF-8"));
            options.name = context.getResources().getResourceEntryName(resourceId);
            return options;
        } catch (IOException | Resources.NotFoundException e) {
            throw new Resources.NotFoundException("Failed to read resource " + resourceId + ": " + e);
        }
    }
}
