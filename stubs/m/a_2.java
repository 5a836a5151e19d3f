// Stand-in for an obfuscated library function interface (one input, one result) that the app's
// merged classes implement.
package m;

public interface a_2 {
    Object apply(Object input);
}
