package com.valdavex.onlinelib.api;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Request bodies of the board API: a byte[] is a protobuf message and goes as it is; any other
 * body (DeleteBoardObject) goes as JSON. Responses stay raw ResponseBody (Retrofit's own
 * converter), which callers decode with BoardRetrofitClient.parseWebSocketPb.
 */
public class CustomConverterFactory extends Converter.Factory {
    private static final MediaType PROTOBUF = MediaType.parse("application/x-protobuf");
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson = new Gson();

    public static CustomConverterFactory create() {
        return new CustomConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == byte[].class) {
            return (Converter<byte[], RequestBody>) bytes -> RequestBody.create(PROTOBUF, bytes);
        }
        return value -> RequestBody.create(JSON, gson.toJson(value));
    }
}
