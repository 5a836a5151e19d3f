// Stand-in for an obfuscated name type of an unidentified library (not served): only the members
// the app calls; it does no work.
package p6;

public class c_2 {
}
