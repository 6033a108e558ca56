package app.net;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Form fields: a string, number, boolean or enum goes as its text; any other value (a list, a map,
 * an object such as a purchase or a statistic) goes as JSON.
 */
final class FormValueConverterFactory extends Converter.Factory {

    private final Gson gson;

    FormValueConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, String> stringConverter(@NonNull Type type, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        return (Converter<Object, String>) value -> {
            if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                    || value instanceof Character || value instanceof Enum) {
                return value.toString();
            }
            return gson.toJson(value);
        };
    }
}
