package elvotra.fyh88.com.business;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import elvotra.fyh88.com.config.ConfigOptions;
import elvotra.fyh88.com.utils.SharedPreferenceUtils;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Runs one backend call. The Call comes from ApiRequest; T is the entity its answer holds.
 */
public class RetrofitRequest<T> {

    /** The preference key BaseAppCompatActivity saves the login's session under. */
    private static final String SESSIONID = "sessionId";

    /** The latest caller's application context, through which each request reads the session. */
    private static volatile Context context;
    private static Retrofit retrofit;

    private final Call<HttpMessage> call;

    @SuppressWarnings("unchecked")
    public RetrofitRequest(Call<? extends HttpMessage> call) {
        this.call = (Call<HttpMessage>) call;
    }

    /**
     * Sends the request off the main thread and hands the answer to callBack on the main thread.
     * No answer (no connection, an HTTP error status, unreadable JSON) reaches callBack as a
     * failure with code -1.
     */
    public void handRequest(final MsgCallBack callBack) {
        call.enqueue(new Callback<HttpMessage>() {
            @Override
            public void onResponse(Call<HttpMessage> call, Response<HttpMessage> response) {
                HttpMessage msg = response.body();
                callBack.onResult(msg != null ? msg : HttpMessage.networkError());
            }

            @Override
            public void onFailure(Call<HttpMessage> call, Throwable t) {
                callBack.onResult(HttpMessage.networkError());
            }
        });
    }

    /**
     * The service at ConfigOptions.SERVER. Every request carries the saved session in the header
     * FYH-Session-Id, as HtmlActivity does for web pages.
     */
    public static synchronized <S> S create(Context caller, Class<S> service) {
        context = caller.getApplicationContext();
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    if (request.body() instanceof FormBody && url.querySize() > 0) {
                        // the fields a method sends beside a map travel in the form with the map
                        FormBody form = (FormBody) request.body();
                        FormBody.Builder fields = new FormBody.Builder();
                        for (int i = 0; i < form.size(); i++) {
                            fields.addEncoded(form.encodedName(i), form.encodedValue(i));
                        }
                        for (int i = 0; i < url.querySize(); i++) {
                            fields.add(url.queryParameterName(i), url.queryParameterValue(i));
                        }
                        request = request.newBuilder().url(url.newBuilder().query(null).build())
                                .post(fields.build()).build();
                    }
                    String sessionId = SharedPreferenceUtils.takeSharedPreferences(context, SESSIONID);
                    if (!TextUtils.isEmpty(sessionId)) {
                        request = request.newBuilder().header("FYH-Session-Id", sessionId).build();
                    }
                    return chain.proceed(request);
                }
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ConfigOptions.SERVER + "/")
                    .client(client)
                    .addConverterFactory(new AnswerConverter())
                    .build();
        }
        return retrofit.create(service);
    }

    /**
     * Reads the answer {"success", "code", "message", "data"} into an HttpMessage, data into obj
     * as the declared entity (also on failure
     * when data is an object, as for a private product's QR code); writes a map argument as a form, a text part as plain text.
     */
    private static class AnswerConverter extends Converter.Factory {

        private final Gson gson = new Gson();

        @Override
        public Converter<ResponseBody, HttpMessage> responseBodyConverter(Type type, Annotation[] annotations,
                                                                          Retrofit retrofit) {
            Type objType = Object.class;
            if (type instanceof ParameterizedType) {
                objType = getParameterUpperBound(0, (ParameterizedType) type);
            }
            for (Annotation annotation : annotations) {
                if (annotation instanceof ApiRequest.Obj) {
                    objType = ((ApiRequest.Obj) annotation).value();
                }
            }
            final Type entity = objType;
            return new Converter<ResponseBody, HttpMessage>() {
                @Override
                public HttpMessage convert(ResponseBody body) throws IOException {
                    try {
                        JsonObject answer = gson.fromJson(body.charStream(), JsonObject.class);
                        HttpMessage<Object> msg = new HttpMessage<>();
                        msg.success = answer.get("success").getAsBoolean();
                        msg.code = answer.get("code").getAsInt();
                        JsonElement message = answer.get("message");
                        msg.message = message == null || message.isJsonNull() ? null : message.getAsString();
                        JsonElement data = answer.get("data");
                        if (data != null && !data.isJsonNull()) {
                            msg.data = data.isJsonPrimitive() ? data.getAsString() : data.toString();
                            if (msg.success || data.isJsonObject()) {
                                msg.obj = gson.fromJson(data, entity);
                            }
                        }
                        return msg;
                    } finally {
                        body.close();
                    }
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            if (type == Map.class) {
                return new Converter<Map<?, ?>, RequestBody>() {
                    @Override
                    public RequestBody convert(Map<?, ?> map) {
                        FormBody.Builder form = new FormBody.Builder();
                        for (Map.Entry<?, ?> entry : map.entrySet()) {
                            if (entry.getValue() != null) {
                                form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                            }
                        }
                        return form.build();
                    }
                };
            }
            return new Converter<Object, RequestBody>() {
                @Override
                public RequestBody convert(Object value) {
                    return RequestBody.create(null, String.valueOf(value));
                }
            };
        }
    }
}
