// Stand-in for the helper that starts a StringBuilder for a Kotlin string template, under the name the app calls.
package b.util.text.builder;

public final class StringBuilders {
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
