// Stand-in for an obfuscated in-transaction runner (o1.a_2, not served): a_3 is one unit of work.
package o1;

public final class a_2 {
    private a_2() {
    }

    public interface a_3 {
        Object execute();
    }
}
