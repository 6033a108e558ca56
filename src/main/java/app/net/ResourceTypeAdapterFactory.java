/*
 * Gson adapter factory for Resource. For each Resource type it looks up the adapter of the type
 * argument, and the returned adapter uses it for the content field when writing and reading the
 * envelope. On read, the status comes only from which fields are present.
 */
package app.net;

import app.resource.Resource;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads and writes a Resource as the API's envelope {"content": data, "errorMessage": message}:
 * an envelope with a message and no content is an error, any other a success.
 */
final class ResourceTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Returning null lets Gson use its other adapters for any other type.
        if (typeToken.getRawType() != Resource.class) {
            return null;
        }
        Type type = typeToken.getType();
        // A raw Resource reads its content with Gson's adapter for Object.
        Type dataType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
        // For Resource<Void> there is no content adapter: content is written as null and skipped
        // when read.
        final TypeAdapter<Object> dataAdapter = dataType == Void.class
                ? null : (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(dataType));
        return (TypeAdapter<T>) new TypeAdapter<Resource<Object>>() {
            @Override
            public void write(JsonWriter out, Resource<Object> value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                out.beginObject();
                out.name("content");
                if (dataAdapter == null || value.data == null) {
                    out.nullValue();
                } else {
                    dataAdapter.write(out, value.data);
                }
                out.name("errorMessage").value(value.message);
                out.endObject();
            }

            @Override
            public Resource<Object> read(JsonReader in) throws IOException {
                // A JSON null yields a null Resource, not an error Resource.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                Object content = null;
                String message = null;
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    if (name.equals("content") && dataAdapter != null) {
                        content = dataAdapter.read(in);
                    } else if (name.equals("errorMessage") && in.peek() != JsonToken.NULL) {
                        message = in.nextString();
                    } else {
                        // Unknown fields, and content for Resource<Void>, are skipped so that the
                        // reader stays at the right position.
                        in.skipValue();
                    }
                }
                in.endObject();
                // Examples: {"content":null,"errorMessage":"Expired"} is an error with that
                // message; {"content":{...},"errorMessage":"Note"} is a success that keeps the
                // message; {} is a success with null data.
                if (content == null && message != null) {
                    return new Resource<>(Resource.Status.ERROR, null, message);
                }
                return new Resource<>(Resource.Status.SUCCESS, content, message);
            }
        };
    }
}
