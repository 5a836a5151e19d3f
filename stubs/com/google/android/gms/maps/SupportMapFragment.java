// Stand-in for Google Maps' SupportMapFragment (not served): a real AndroidX Fragment that shows a
// plain view instead of tiles and hands out one GoogleMap stand-in (Z2.b_2) per fragment.
// T.o(callback) is the app's obfuscated getMapAsync; the callback runs on the main thread.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    /** The map of this fragment. */
    public final Z2.b_2 map = new Z2.b_2();
    /** The map delegate, under the app's obfuscated name. */
    public final Delegate T = new Delegate();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        // A light grey stands for the map area.
        view.setBackgroundColor(Color.rgb(0xE8, 0xE8, 0xE0));
        return view;
    }

    public void getMapAsync(Z2.d_2 callback) {
        T.o(callback);
    }

    public final class Delegate {
        /** getMapAsync: posts the callback to the main thread with this fragment's map. */
        public void o(final Z2.d_2 callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() {
                    callback.a(map);
                }
            });
        }
    }
}
