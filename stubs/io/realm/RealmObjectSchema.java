// Stand-in for Realm (io.realm), not the real library: keeps the fields it is given.
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {
    private final Map<String, Class<?>> types = new LinkedHashMap<>();
    private final Map<String, List<FieldAttribute>> attributes = new LinkedHashMap<>();

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attrs) {
        types.put(fieldName, fieldType);
        attributes.put(fieldName, Arrays.asList(attrs));
        return this;
    }
}
