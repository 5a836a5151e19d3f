// Stand-in for Kotlin's obfuscated Continuation (the app's merged coroutine helper): only the
// members the app calls; it does no work.
package N6;

public interface d_2 {
}
