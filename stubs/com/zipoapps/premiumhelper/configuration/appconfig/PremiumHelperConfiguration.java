// Stand-in for the premium library's configuration: it holds what ColorizeIt sets, for the
// stand-in helper and paywall.
package com.zipoapps.premiumhelper.configuration.appconfig;

import java.util.HashMap;
import java.util.Map;

public final class PremiumHelperConfiguration {
    public final Class<?> mainActivityClass;
    public final int[] startLikeProLayouts;
    public final Map<String, String> values;

    public PremiumHelperConfiguration(Class<?> mainActivityClass, Class<?> introActivityClass, Class<?> pushActivityClass,
            int[] c, int[] startLikeProLayouts, int[] e, int[] f, int[] g, int[] h, boolean debug, boolean k,
            boolean l, boolean m, Map<String, String> values) {
        // This stub keeps only these three arguments and drops the rest, unlike the library's
        // configuration, which holds them.
        this.mainActivityClass = mainActivityClass;
        this.startLikeProLayouts = startLikeProLayouts;
        this.values = values;
    }

    /** The builder: b holds the configuration's values by key name. */
    public static final class a_2 {
        public final Map<String, String> b = new HashMap<>();
        public int[] c = new int[0], d = new int[0], e = new int[0], f = new int[0], g = new int[0], h = new int[0];
        public Class<?> i, j;
        public boolean k, l, m;

        public a_2(int flags) { }

        public void a(g7.b_2 key, Object value) {
            b.put(key.a, value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value));
        }
    }
}
