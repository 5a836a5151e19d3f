// Stand-in for an SDK's obfuscated visibility record (not served): only the members the app calls;
// it does no work.
package A6;

public class w_2 {
}
