// Stand-in for AndroidX Core's obfuscated FontsContractCompat.FontInfo (not public under this
// name): only the members the app calls; it does no work.
package I;

public class m_2 {
    public android.net.Uri a;
    public int e;
}
