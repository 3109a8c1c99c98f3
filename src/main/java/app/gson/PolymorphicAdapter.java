/*
 * Turns a class hierarchy into JSON objects tagged with a label field and back again. The field's
 * name, the base type and the class-to-label map all come from the factory. Both directions work
 * on JsonElement trees: elementAdapter reads and writes the raw tree, and the two delegate maps
 * pick the per-subtype adapter that converts between tree and object. Callers go through build(),
 * so write never sees a null value.
 */
package app.gson;

import app.core.PolymorphicTypeAdapterFactory;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * The type adapter that PolymorphicTypeAdapterFactory builds (kind 1): reading takes the label out
 * of the object's type field and hands the rest to that label's subtype adapter; writing puts the
 * subtype's label first, then the subtype's own fields.
 */
public final class PolymorphicAdapter extends TypeAdapter<Object> {
    public final PolymorphicTypeAdapterFactory factory;
    public final TypeAdapter<JsonElement> elementAdapter;
    public final Map labelToDelegate;
    public final Map subtypeToDelegate;
    public final int kind;

    public PolymorphicAdapter(PolymorphicTypeAdapterFactory factory, TypeAdapter<JsonElement> elementAdapter,
            Map labelToDelegate, Map subtypeToDelegate, int kind) {
        this.factory = factory;
        this.elementAdapter = elementAdapter;
        this.labelToDelegate = labelToDelegate;
        this.subtypeToDelegate = subtypeToDelegate;
        this.kind = kind;
    }

    /** The adapter as the factory hands it out: nulls read and write as JSON null. */
    public TypeAdapter<Object> build() {
        return nullSafe();
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonElement element = elementAdapter.read(in);
        // remove both reads the label and strips it from the object, so the subtype adapter sees
        // only its own fields. getAsJsonObject fails when the input is not a JSON object.
        JsonElement label = element.getAsJsonObject().remove(factory.typeFieldName);
        if (label == null) {
            throw new JsonParseException("cannot deserialize " + factory.baseType
                    + " because it does not define a field named " + factory.typeFieldName);
        }
        // getAsString turns a number label such as 7 into the key "7". The lookup is exact, so
        // "Circle" and "circle" are different subtypes.
        TypeAdapter<?> delegate = (TypeAdapter<?>) labelToDelegate.get(label.getAsString());
        if (delegate == null) {
            throw new JsonParseException("cannot deserialize " + factory.baseType + " subtype named " + label);
        }
        return delegate.fromJsonTree(element);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, Object value) throws IOException {
        // The lookup uses the exact runtime class, so a subclass that is not registered itself
        // fails here even when its parent is registered.
        Class<?> type = value.getClass();
        String label = (String) factory.typeToLabel.get(type);
        TypeAdapter<Object> delegate = (TypeAdapter<Object>) subtypeToDelegate.get(type);
        if (delegate == null) {
            throw new JsonParseException("cannot serialize " + type.getName() + ": no subtype registered");
        }
        JsonObject fields = delegate.toJsonTree(value).getAsJsonObject();
        // A subtype field with the label's name would clash with the label, and read would strip
        // it, so it is rejected instead of written.
        if (fields.has(factory.typeFieldName)) {
            throw new JsonParseException("cannot serialize " + type.getName()
                    + " because it already defines a field named " + factory.typeFieldName);
        }
        // A fresh object puts the label first. For example, fields {"r":2} with field "type" and
        // label "Circle" give {"type":"Circle","r":2}.
        JsonObject labelled = new JsonObject();
        labelled.add(factory.typeFieldName, new JsonPrimitive(label));
        for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
            labelled.add(entry.getKey(), entry.getValue());
        }
        elementAdapter.write(out, labelled);
    }
}
