// Stand-in for Retrofit's Utils (retrofit2.Utils, package-private there), under the short name the app calls.
package g;

import java.util.Objects;

public final class y {

    public static <T> T a(T object, String message) {
        return Objects.requireNonNull(object, message);
    }

    /**
     * Retrofit 2.9's check of a service interface; Retrofit.create checks it again.
     */
    public static void a(Class<?> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Checks only this interface; Retrofit also checks the ones it extends.
        if (service.getTypeParameters().length != 0) {
            throw new IllegalArgumentException("Type parameters are unsupported on " + service.getName());
        }
    }
}
