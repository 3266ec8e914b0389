/*
 * Gson deserializer for List fields that rebuilds a JSON array one element at a time through the
 * context, using the list's declared element type. Any value that is not an array, such as an
 * object or a string, yields null instead of an exception.
 */
package app.json.adapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListDeserializer implements JsonDeserializer<List> {

    @Override
    public List deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            // typeOfT must be parameterized: for List<User> this picks User as the element type.
            Type type = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
            List list = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                // Going through the context means any adapter registered for the element type
                // handles each item.
                Object item = context.deserialize(array.get(i), type);
                list.add(item);
            }
            return list;
        }
        return null;
    }
}
