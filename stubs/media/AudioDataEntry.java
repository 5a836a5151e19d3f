// Stand-in for an ExoPlayer event value under the app's own name (private in the served library):
// only the members the app calls; it does no work.
package media;

public class AudioDataEntry {
}
