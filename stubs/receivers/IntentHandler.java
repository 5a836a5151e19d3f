// Stand-in for an SDK's static intent handler under the app's own name (not served): only the
// members the app calls; it does no work.
package receivers;

public class IntentHandler {
    public static void handle(android.content.Intent intent) { }
}
