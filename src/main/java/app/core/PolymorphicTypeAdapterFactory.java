/*
 * Gson factory for the PolymorphicBase hierarchy keyed by label. registerSubtype records a
 * one-to-one pairing of label and subclass. For the base type only, create builds one delegate
 * adapter per registered subtype and hands both lookups, plus a JsonElement adapter, to
 * PolymorphicAdapter. Register subtypes before Gson first asks for the base adapter, because
 * create copies the registrations at that moment.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.gson.PolymorphicAdapter;

import app.selvafen.dialog.PolymorphicBase;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PolymorphicTypeAdapterFactory implements TypeAdapterFactory {
    public final Class baseType;
    public final LinkedHashMap labelToType = new LinkedHashMap();
    public final LinkedHashMap typeToLabel = new LinkedHashMap();
    public final String typeFieldName;

    public PolymorphicTypeAdapterFactory() {
        Class<PolymorphicBase> cls = PolymorphicBase.class;
        this.baseType = cls;
        this.typeFieldName = "type";
    }

    @Override // com.google.gson.TypeAdapterFactory
    public final TypeAdapter create(Gson gson, TypeToken type) {
        // The raw type must match exactly, so a request for a registered subclass itself returns
        // null and Gson moves on to other factories.
        if (!this.baseType.equals(type.getRawType())) {
            return null;
        }
        TypeAdapter elementAdapter = gson.getAdapter(JsonElement.class);
        Map labelToDelegate = new LinkedHashMap();
        Map subtypeToDelegate = new LinkedHashMap();
        Iterator it = this.labelToType.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            // getDelegateAdapter skips this factory, so each subtype gets Gson's ordinary adapter
            // instead of calling back into create.
            TypeAdapter delegate = gson.getDelegateAdapter(this, TypeToken.get((Class) next.getValue()));
            labelToDelegate.put((String) next.getKey(), delegate);
            subtypeToDelegate.put((Class) next.getValue(), delegate);
        }
        return new PolymorphicAdapter(this, elementAdapter, labelToDelegate, subtypeToDelegate, 1).build();
    }

    public final void registerSubtype(Class subtype, String label) {
        LinkedHashMap linkedHashMap = this.typeToLabel;
        // Both directions are checked so each label maps back to exactly one subtype. A repeated
        // label or subtype throws before either map changes.
        if (linkedHashMap.containsKey(subtype) || this.labelToType.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        this.labelToType.put(label, subtype);
        linkedHashMap.put(subtype, label);
    }
}
