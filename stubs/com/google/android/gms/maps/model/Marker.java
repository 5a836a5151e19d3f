// Stand-in for Google Maps' Marker (not served): a marker kept by the GoogleMap stand-in (Z2.b_2).
package com.google.android.gms.maps.model;

public final class Marker {
    private final Z2.b_2 map;
    private LatLng position;
    private String title;
    private String snippet;
    private Object tag;
    private boolean visible;
    private boolean infoWindowShown;

    /**
     * Only position, title, snippet and visibility are copied; the options' icon, rotation and
     * alpha are dropped, where a real marker is drawn with them.
     */
    public Marker(Z2.b_2 map, MarkerOptions options) {
        this.map = map;
        this.position = options.b;
        this.title = options.title;
        this.snippet = options.snippet;
        this.visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Removes the marker from its map. */
    public void remove() {
        synchronized (map.markers) {
            map.markers.remove(this);
        }
        map.changed();
    }
}
