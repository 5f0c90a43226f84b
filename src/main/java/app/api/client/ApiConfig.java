/*
 * Holds client settings assembled through a mutable builder: callers fill the builder's fields,
 * then build() passes its context, base URL and auth value to the ApiConfig constructor, which
 * keeps the base URL in a public field. The builder also supplies equality, a matching hash code
 * and a readable string over the same three fields, so two builders with equal settings compare
 * equal.
 */
package app.api.client;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ApiConfig {

    public String baseUrl;

    public ApiConfig(final Context context, final String baseUrl, final String auth) {
        this.baseUrl = baseUrl;
    }


    /**
     * Builder.
     */
    public static final class Builder {

        public Context context;

        public String baseUrl;

        public String auth;

        public Builder() {
            // Mask 7 is 1 + 2 + 4, so all three fields start as null.
            this(null, null, null, 7);
        }

        // Each set bit of mask (1: context, 2: baseUrl, 4: auth) replaces that argument with null.
        public Builder(final Context context, final String baseUrl, final String auth, final int mask) {
            this.context = (mask & 1) != 0 ? null : context;
            this.baseUrl = (mask & 2) != 0 ? null : baseUrl;
            this.auth = (mask & 4) != 0 ? null : auth;
        }

        public final Builder setContext(final Context context) {
            this.context = context;
            return this;
        }

        public final Builder setBaseUrl(final String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Reads the fields at call time, so later setter calls on this builder do not change a
         * config already built.
         */
        public final ApiConfig build() {
            return new ApiConfig(context, baseUrl, auth);
        }

        @Override
        public boolean equals(final Object other) {
            if (this != other) {
                if (other instanceof Builder) {
                    final Builder _other = (Builder) other;
                    // Intrinsics.areEqual treats two nulls as equal, so builders that both lack a
                    // field still match.
                    if (Intrinsics.areEqual(context, _other.context)
                            && Intrinsics.areEqual(baseUrl, _other.baseUrl)
                            && Intrinsics.areEqual(auth, _other.auth)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Null fields add 0, and the same three fields feed both this hash and equals, so
            // equal builders hash alike; all-null fields give 0.
            int hashCode = (context != null ? context.hashCode() : 0);
            hashCode = (hashCode * 31) + (baseUrl != null ? baseUrl.hashCode() : 0);
            hashCode = (hashCode * 31) + (auth != null ? auth.hashCode() : 0);
            return hashCode;
        }

        @Override
        public String toString() {
            return "Builder(context=" + context
                    + ", baseUrl=" + baseUrl
                    + ", auth=" + auth + ")";
        }
    }
}
