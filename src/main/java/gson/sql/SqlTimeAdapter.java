/*
 * Serialises java.sql.Time to and from Gson as 12-hour text with an AM/PM marker, such as
 * "02:30:00 PM", and maps JSON null both ways. The anonymous factory creates an adapter only when
 * the raw type is exactly java.sql.Time and returns null for everything else. Both read and write
 * lock on the adapter around the SimpleDateFormat, whose internal state cannot be shared across
 * threads.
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
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, TypeToken type) {
            return type.getRawType() == Time.class ? new SqlTimeAdapter() : null;
        }
    };

    /**
     * The pattern has no date fields, so a parsed value keeps only the time of day, taken in the
     * default time zone.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public final Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        else {
            String text = in.nextString();
            synchronized (this) {
                // The zone is captured before parse and put back in finally, so the formatter's
                // zone is the same after the call whether the parse succeeds or throws.
                TimeZone originalTimeZone = timeFormat.getTimeZone();
                try {
                    Date date = timeFormat.parse(text);
                    // Wraps the parsed epoch milliseconds unchanged in a java.sql.Time.
                    return new Time(date.getTime());
                }
                catch (ParseException ex) {
                    // A parse failure becomes a JsonSyntaxException that carries the offending
                    // text and the path just consumed.
                    String message = "Failed parsing '" + text + "' as SQL Time; at path " + in.getPreviousPath();
                    throw new JsonSyntaxException(message, ex);
                }
                finally {
                    timeFormat.setTimeZone(originalTimeZone);
                }
            }
        }
    }

    @Override
    public final void write(JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.nullValue();
        }
        else {
            String text;
            synchronized (this) {
                // Only the format call is synchronised; out.value runs after the lock is released.
                text = timeFormat.format(value);
            }
            out.value(text);
        }
    }
}
