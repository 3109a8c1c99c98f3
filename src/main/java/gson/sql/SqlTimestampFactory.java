/*
 * A factory that answers only for exactly java.sql.Timestamp, wrapping the Gson instance's own
 * java.util.Date adapter; any other type gets null, so Gson keeps searching.
 */
package gson.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        if (type.getRawType() == Timestamp.class) {
            // The Date adapter is fetched on each create call, so the Timestamp format follows any
            // custom Date adapter registered with that Gson.
            TypeAdapter dateAdapter = gson.getAdapter(Date.class);
            return new SqlTimestampAdapter(dateAdapter);
        }
        else {
            return null;
        }
    }
}
