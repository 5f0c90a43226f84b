/*
 * Gson adapter that reads ints from numbers, booleans and numeric strings, giving null for strings
 * it cannot parse and for other tokens, and writes values as JSON numbers or null.
 */
package app.api.client;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson {@link TypeAdapter} that converts JSON Numbers to Java primitive int
 * and to the wrapper type {@link Integer}.
 */
public final class IntegerAdapter extends TypeAdapter<Integer> {

    @Override
    public Integer read(final JsonReader in) throws IOException {
        Intrinsics.checkParameterIsNotNull(in, "in");
        final JsonToken token = in.peek();
        if (token != null) {
            switch (token) {
                case NUMBER:
                    // nextInt accepts 2.0 as 2 but throws for 2.5 or for values beyond int range
                    // rather than truncating them.
                    return in.nextInt();
                case BOOLEAN:
                    // true gives 1, false gives 0.
                    return in.nextBoolean() ? 1 : 0;
                case STRING:
                    try {
                        // Integer.valueOf accepts only whole decimal digits with an optional sign:
                        // "42" gives 42, while "4.2" or " 42" throw and return null.
                        return Integer.valueOf(in.nextString());
                    } catch (NumberFormatException ignore) {
                        return null;
                    }
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    in.skipValue();
                    return null;
            }
        }
        return null;
    }

    @Override
    public void write(final JsonWriter out, final Integer value) throws IOException {
        Intrinsics.checkParameterIsNotNull(out, "out");
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }
}
