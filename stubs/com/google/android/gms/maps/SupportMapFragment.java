// Stand-in for Google Maps' SupportMapFragment (not served): a real AndroidX Fragment that shows a
// plain view instead of tiles and hands out one GoogleMap stand-in (Z2.b_2) per fragment.
// T.o(callback) is the app's obfuscated getMapAsync; the callback runs on the main thread.
// The view lists the map's markers as buttons ("marker <title>"), so a tap on one is a tap on that
// marker; a tap on the map's container is a tap on the camera's centre, a long press (or the
// "long press map" button, for hosts that can only tap) a long press there.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    /** The map of this fragment. */
    public final Z2.b_2 map = new Z2.b_2();
    /** The map delegate, under the app's obfuscated name. */
    public final Delegate T = new Delegate();

    private final Handler main = new Handler(Looper.getMainLooper());
    private LinearLayout markerList;
    private TextView cameraLabel;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        // A light grey stands for the map area.
        view.setBackgroundColor(Color.rgb(0xE8, 0xE8, 0xE0));
        ScrollView scroll = new ScrollView(inflater.getContext());
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        cameraLabel = new TextView(inflater.getContext());
        column.addView(cameraLabel);
        markerList = new LinearLayout(inflater.getContext());
        markerList.setOrientation(LinearLayout.VERTICAL);
        column.addView(markerList);
        scroll.addView(column);
        view.addView(scroll);
        View.OnClickListener tap = new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Reports the camera target, not the touched point as the public map does.
                map.performMapClick(map.e().b);
            }
        };
        View.OnLongClickListener press = new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                map.performMapLongClick(map.e().b);
                return true;
            }
        };
        view.setOnClickListener(tap);
        view.setOnLongClickListener(press);
        // A touch host that can only tap reaches the long press through this button.
        Button hold = new Button(inflater.getContext());
        hold.setText("long press map");
        hold.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                map.performMapLongClick(map.e().b);
            }
        });
        FrameLayout.LayoutParams holdParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.START);
        view.addView(hold, holdParams);
        // Sets listeners on the host's container too, replacing any it had; the public fragment
        // leaves the container alone.
        if (container != null) {
            container.setOnClickListener(tap);
            container.setOnLongClickListener(press);
        }
        map.changeListener = new Runnable() {
            @Override public void run() {
                if (Looper.myLooper() == Looper.getMainLooper()) redraw();
                else main.post(new Runnable() {
                    @Override public void run() {
                        redraw();
                    }
                });
            }
        };
        redraw();
        return view;
    }

    @Override
    public void onDestroyView() {
        map.changeListener = null;
        markerList = null;
        cameraLabel = null;
        super.onDestroyView();
    }

    /** Shows the camera and one button per marker. */
    private void redraw() {
        if (markerList == null) return;
        CameraPosition camera = map.e();
        cameraLabel.setText(String.format(java.util.Locale.US, "%.5f, %.5f  zoom %.1f",
                camera.b.latitude, camera.b.longitude, camera.c)
                + (map.mapType == 4 ? "  satellite" : map.style != null ? "  style " + map.style.name : ""));
        markerList.removeAllViews();
        List<Marker> shown;
        synchronized (map.markers) {
            shown = new ArrayList<>(map.markers);
        }
        for (final Marker marker : shown) {
            if (!marker.isVisible()) continue;
            Button button = new Button(markerList.getContext());
            String title = marker.getTitle();
            button.setText("marker " + (title != null ? title : String.valueOf(shown.indexOf(marker) + 1)));
            button.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    map.performMarkerClick(marker);
                }
            });
            markerList.addView(button);
        }
    }

    /**
     * Any thread may call this here; the public class throws IllegalStateException off the main
     * thread.
     */
    public void getMapAsync(Z2.d_2 callback) {
        T.o(callback);
    }

    public final class Delegate {
        /** getMapAsync: posts the callback to the main thread with this fragment's map. */
        public void o(final Z2.d_2 callback) {
            main.post(new Runnable() {
                @Override public void run() {
                    callback.a(map);
                }
            });
        }
    }
}
