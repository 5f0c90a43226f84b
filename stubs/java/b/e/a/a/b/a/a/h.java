// Plain stand-in for the switch map over Google sign-in's client kinds, under the short name the app calls.
package b.e.a.a.b.a.a;

public final class h {
    /** Kind k (GoogleSignInClient.c()) goes to case k. */
    public static final int[] a = {1, 2, 3};
}
