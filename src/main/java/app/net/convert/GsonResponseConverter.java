/*
 * Turns a Retrofit response body into a check of the server's status envelope. It reads the whole
 * body as text, parses it as a JSON object and raises an IOException when the status code is not
 * the success value.
 */
package app.net.convert;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final public class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final JsonParser jsonParser;

    public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
        this.jsonParser = new JsonParser();
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads and consumes the whole body, so it can be called only once per response.
        String result = value.string();
        JsonElement json = jsonParser.parse(result);
        int code = json.getAsJsonObject().get("code").getAsInt();
        // Any code other than 2000 closes the body and throws with the "Data" field as message; otherwise no value is returned
        if (code != 2000) {
            value.close();
            throw new IOException(json.getAsJsonObject().get("Data").getAsString());
        }
        return null;
    }
}
