// Stand-in for the premium library's configuration keys: each key's name is its field's name.
package g7;

public final class b_2 {
    public static final b_2 k = new b_2("k"), l = new b_2("l"), m = new b_2("m"), n = new b_2("n"),
            o = new b_2("o"), p = new b_2("p"), q = new b_2("q"), r = new b_2("r"), s = new b_2("s"),
            w = new b_2("w"), y = new b_2("y"), z = new b_2("z"), C = new b_2("C"), D = new b_2("D"),
            E = new b_2("E"), G = new b_2("G"), H = new b_2("H"), W = new b_2("W"), Y = new b_2("Y");

    public final String a;

    private b_2(String name) {
        a = name;
    }

    /** How often a capped ad may show. */
    public enum b_3 { SESSION }
}
