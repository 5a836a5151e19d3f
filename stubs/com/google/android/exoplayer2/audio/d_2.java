// Stand-in for the private state of ExoPlayer's AudioRendererEventListener.EventDispatcher (the
// listener field is private in the served 2.19.1 library; obfuscated d_2.a_2 in the app's code):
// b is the listener the dispatcher reports enabled/disabled decoder counters to.
package com.google.android.exoplayer2.audio;

public class d_2 {
    /** The dispatcher's state; b is its listener. */
    public static class a_2 {
        public AudioRendererEventListener b;
    }
}
