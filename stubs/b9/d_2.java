// Stand-in for an SDK's obfuscated callback interface (not served): only the members the app
// calls; it does no work.
package b9;

public interface d_2 {
    void a(com.ironsource.md value);
}
