/*
 * Handles java.sql.Timestamp by delegating to the adapter Gson holds for java.util.Date, and on
 * read wraps the delegate's result in a Timestamp with the same millisecond time.
 */
package gson.sql;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {

    public static final SqlTimestampFactory TIMESTAMP_FACTORY = new SqlTimestampFactory();
    public final TypeAdapter dateAdapter;

    public SqlTimestampAdapter(TypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final Timestamp read(JsonReader in) throws IOException {
        Date date = (Date) dateAdapter.read(in);
        // A null from the delegate, as for JSON null, stays null instead of becoming a Timestamp.
        return (date != null) ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public final void write(JsonWriter out, Timestamp value) throws IOException {
        // Writes the Timestamp as a plain Date, so the output format is whatever the delegate
        // produces.
        dateAdapter.write(out, value);
    }
}
