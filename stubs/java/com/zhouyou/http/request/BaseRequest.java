// Stand-in for RxEasyHttp's request base class (library not served): collects URL, params and
// headers, sends the request with OkHttp and delivers the reply to the callback on the Android main
// thread: onStart, then onSuccess or onError, then onCompleted.
package com.zhouyou.http.request;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    /** Code of an ApiException when the server could not be reached. */
    private static final int ERROR_NETWORK = 1002;
    /** Code of an ApiException when the reply could not be read as the expected JSON. */
    private static final int ERROR_PARSE = 1001;

    private static final Gson GSON = new Gson();

    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final Headers.Builder headers = new Headers.Builder();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.put(httpParams.urlParamsMap);
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    /** Builds the request for the resolved URL: method, query and body. */
    protected abstract Request.Builder build(HttpUrl httpUrl);

    /** Hands the raw reply body to the callback. */
    public <T> void execute(final CallBack<T> callBack) {
        send(callBack, new BodyReader<T>() {
            @Override
            public T read(String body) {
                return (T) body;
            }
        });
    }

    /**
     * Reads the reply as the proxy's ApiResult type and hands its data on when isOk(); a String
     * result is the whole reply body.
     */
    public <T> void execute(final CallBackProxy<? extends ApiResult<T>, T> proxy) {
        final Type type = proxy.getType();
        final boolean dataIsString = proxy.getDataType() == String.class;
        send(proxy.getCallBack(), new BodyReader<T>() {
            @Override
            public T read(String body) throws ApiException {
                ApiResult<T> result;
                try {
                    JsonElement root = JsonParser.parseString(body);
                    if (dataIsString && root.isJsonObject()) {
                        // The callers of a String result read the whole reply (status_code,
                        // message and data), so the checked body itself is handed on.
                        root.getAsJsonObject().addProperty("data", body);
                    }
                    result = GSON.fromJson(root, type);
                } catch (RuntimeException e) {
                    throw new ApiException(ERROR_PARSE, e.getMessage());
                }
                if (result == null) {
                    throw new ApiException(ERROR_PARSE, "empty reply");
                }
                if (!result.isOk()) {
                    throw new ApiException(result.getCode(), result.getMsg());
                }
                return result.getData();
            }
        });
    }

    private interface BodyReader<T> {
        T read(String body) throws ApiException;
    }

    private <T> void send(final CallBack<T> callBack, final BodyReader<T> reader) {
        final EasyHttp easyHttp = EasyHttp.getInstance();
        Request request = build(easyHttp.resolve(url)).headers(headers.build()).build();
        onMain(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        easyHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callBack, new ApiException(ERROR_NETWORK, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                response.close();
                if (!response.isSuccessful()) {
                    deliverError(callBack, new ApiException(response.code(), serverMessage(body, response.message())));
                    return;
                }
                final T data;
                try {
                    data = reader.read(body);
                } catch (ApiException e) {
                    deliverError(callBack, e);
                    return;
                }
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(data);
                        callBack.onCompleted();
                    }
                });
            }
        });
    }

    private static <T> void deliverError(final CallBack<T> callBack, final ApiException e) {
        onMain(new Runnable() {
            @Override
            public void run() {
                callBack.onError(e);
                callBack.onCompleted();
            }
        });
    }

    /** The "message" (or "msg") of a JSON error body, else the HTTP reason phrase. */
    private static String serverMessage(String body, String reason) {
        try {
            JsonObject object = JsonParser.parseString(body).getAsJsonObject();
            for (String key : new String[]{"message", "msg"}) {
                JsonElement value = object.get(key);
                if (value != null && value.isJsonPrimitive()) {
                    return value.getAsString();
                }
            }
        } catch (RuntimeException ignored) {
            // not a JSON object: fall back to the reason phrase
        }
        return reason;
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            EasyHttp.getInstance().getMainHandler().post(runnable);
        }
    }
}
