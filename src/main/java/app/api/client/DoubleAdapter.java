/*
 * Gson adapter that reads doubles from numbers, booleans and numeric strings, turning unparseable
 * strings and other tokens into null rather than an error, and writes values as JSON numbers or
 * null.
 */
package app.api.client;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson {@link TypeAdapter} that converts JSON Numbers and String with a number format to Java
 * primitive double and to the wrapper type {@link Double}.
 */
public final class DoubleAdapter extends TypeAdapter<Double> {

    @Override
    public Double read(final JsonReader in) throws IOException {
        Intrinsics.checkParameterIsNotNull(in, "in");
        final JsonToken token = in.peek();
        if (token != null) {
            switch (token) {
                case NUMBER:
                    return in.nextDouble();
                case BOOLEAN:
                    // true maps to 1.0 and false to 0.0.
                    return in.nextBoolean() ? 1d : 0d;
                case STRING:
                    try {
                        final String string = in.nextString();
                        // An empty string counts as 0 and parses to 0.0, "1e3" parses to 1000.0,
                        // and "abc" reaches the catch below.
                        return Double.parseDouble(TextUtils.isEmpty(string) ? "0" : string);
                    } catch (NumberFormatException ignore) {
                        // The string was already consumed, so returning null leaves the reader
                        // positioned after the bad value.
                        return null;
                    }
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    // Skips a whole object or array so the surrounding parse can continue.
                    in.skipValue();
                    return null;
            }
        }
        return null;
    }

    @Override
    public void write(final JsonWriter out, final Double value) throws IOException {
        Intrinsics.checkParameterIsNotNull(out, "out");
        if (value == null) {
            out.nullValue();
        } else {
            // A strict Gson JsonWriter rejects NaN and infinite values here with an exception.
            out.value(value.doubleValue());
        }
    }
}
