// Stand-in for ExoPlayer's renderer event dispatcher under the app's own name (private in the
// served library): only the members the app calls; it does no work.
package video;

public class VideoEvents {

    public static class Dispatcher {
        public video.VideoEvents.Listener listener;
    }

    public static interface Listener {
        void handleEntry(media.AudioDataEntry entry);
    }
}
