// Stand-in for an obfuscated background-work record (g1.s_2, not served): one piece of scheduled
// work, opaque to the app.
package g1;

public class s_2 {
}
