// Stand-in for kotlinx.coroutines' obfuscated Symbol (internal): only the members the app calls;
// it does no work.
package e3;

public class N3_2 {
}
