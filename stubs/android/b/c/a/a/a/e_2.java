// Stand-in for the MTA mid SDK's obfuscated helper b.c.a.a.a.e_2: c() tells whether a cached
// device mid (40 characters) is usable.
package b.c.a.a.a;

public class e_2 {
    public static boolean c(String mid) {
        return mid != null && mid.trim().length() == 40;
    }
}
