package app.image;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zennevan.dsgroupandroid.model.body.AddBookBody;

import java.util.List;

/**
 * JSON helpers for the search conditions sent as the "searchCondition" parameter and for other
 * small payloads.
 */
public class ConditionUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    /**
     * The selected search conditions as the JSON array the server expects.
     */
    public static String buildCondition(List<?> conditions) {
        return toJson(conditions);
    }

    public static String serialize(List<?> conditions) {
        return toJson(conditions);
    }

    public static String toCondition(List<?> conditions) {
        return toJson(conditions);
    }

    public static String toConditionString(List<?> conditions) {
        return toJson(conditions);
    }

    public static String joinConditions(List<?> conditions) {
        return toJson(conditions);
    }

    public static String format(List<?> conditions) {
        return toJson(conditions);
    }

    public static String buildHouseIdsOf(List<AddBookBody.BuildHouseIds> buildHouseIds) {
        return toJson(buildHouseIds);
    }

    /**
     * Reads an object of the given class, or, when the JSON is an array, a list of them; the
     * caller's variable type says which it expects.
     */
    @SuppressWarnings("unchecked")
    public static <R> R fromJson(String json, Class<?> type) {
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonArray()) {
            return (R) gson.fromJson(element, TypeToken.getParameterized(List.class, type).getType());
        }
        return (R) gson.fromJson(element, type);
    }
}
