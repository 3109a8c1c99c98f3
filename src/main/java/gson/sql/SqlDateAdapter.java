/*
 * A Gson adapter that reads and writes java.sql.Date as text in the pattern "MMM d, yyyy", turning
 * JSON null into null and back. The factory gives out a new adapter only when the requested raw
 * type is exactly java.sql.Date; subclasses and every other type get null, so Gson goes on to
 * other factories. Every use of the shared SimpleDateFormat happens inside synchronized(this),
 * because SimpleDateFormat keeps mutable state.
 */
package gson.sql;

import com.google.gson.JsonSyntaxException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, TypeToken type) {
            return type.getRawType() == Date.class ? new SqlDateAdapter() : null;
        }
    };

    /**
     * The formatter uses the default locale and time zone, so month names and the parsed instant
     * follow the device settings.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public final Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        else {
            String text = in.nextString();
            synchronized (this) {
                // The time zone is saved before parsing and restored in finally, so a parse that
                // changes the formatter's zone cannot affect later calls.
                TimeZone originalTimeZone = dateFormat.getTimeZone();
                try {
                    java.util.Date date = dateFormat.parse(text);
                    // Only the millisecond instant is carried over into the java.sql.Date.
                    return new Date(date.getTime());
                }
                catch (ParseException ex) {
                    // The message names the input text and the JSON path of the value just read,
                    // to locate the bad field.
                    String message = "Failed parsing '" + text + "' as SQL Date; at path " + in.getPreviousPath();
                    throw new JsonSyntaxException(message, ex);
                }
                finally {
                    dateFormat.setTimeZone(originalTimeZone);
                }
            }
        }
    }

    @Override
    public final void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        }
        else {
            String text;
            synchronized (this) {
                // Formatting happens under the lock, but the stream write below happens outside
                // it, so the lock is held only briefly.
                text = dateFormat.format(value);
            }
            out.value(text);
        }
    }
}
