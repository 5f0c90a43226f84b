// Stand-in for Retrofit's BuiltInConverters (retrofit2.BuiltInConverters, package-private there), under the short name the app calls.
package g;

import retrofit2.Converter;

/**
 * Retrofit puts its own built-in converters first when it is built, so this factory converts
 * nothing itself (every Converter.Factory method returns null) and defers to them.
 */
public final class a_2 extends Converter.Factory {
}
