/*
 * Gson adapter that reads booleans leniently from several JSON token types and writes them back as
 * plain JSON booleans or null.
 */
package app.api.client;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Produces boolean false if a JSON boolean false or number 0 is read. Returns
 * boolean true if JSON boolean true or non-zero numeric.
 */
public final class BooleanAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(final JsonReader in) throws IOException {
        Intrinsics.checkParameterIsNotNull(in, "in");
        boolean toReturn;
        // The peeked token picks the branch, and each branch consumes exactly one value so the
        // reader stays aligned for the next field.
        final JsonToken token = in.peek();
        if (token != null) {
            switch (token) {
                case NUMBER:
                    // 0 gives false while 5 or -1 give true; a fractional number such as 1.5 makes
                    // nextInt throw rather than round.
                    toReturn = (in.nextInt() != 0);
                    break;
                case BOOLEAN:
                    toReturn = in.nextBoolean();
                    break;
                case STRING:
                    // Boolean.valueOf is true only for "true" in any letter case, so "yes" or "1"
                    // read as false.
                    toReturn = Boolean.valueOf(in.nextString());
                    break;
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    // Objects and arrays are skipped whole and read as null instead of failing the
                    // parse.
                    in.skipValue();
                    return null;
            }
            return toReturn;
        }
        return null;
    }

    @Override
    public void write(final JsonWriter out, final Boolean value) throws IOException {
        Intrinsics.checkParameterIsNotNull(out, "out");
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.booleanValue());
        }
    }
}
