// Stand-in for ExoPlayer's playback info under the app's own name (private in the served library):
// only the members the app calls; it does no work.
package player;

public class PlaybackState {
    public boolean loading;
    public boolean playing;
    public boolean isPlaying() { return playing; }
}
