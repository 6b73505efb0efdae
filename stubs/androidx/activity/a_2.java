// Stand-in for the R8 string-concat outline androidx.activity.a (not in activity; AnyThink code moved there).
package androidx.activity;

public final class a_2 {
    public static String i(String first, String second) {
        return first + second;
    }
}
