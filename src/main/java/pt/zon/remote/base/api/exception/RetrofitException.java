/*
 * Wraps any failure of a Retrofit call in one checked exception tagged with a Type. Each static
 * factory fixes the type. Only httpError keeps the URL, the response and the Retrofit instance;
 * the other factories keep the original exception as the cause. For HTTP failures, callers decode
 * the error body through getErrorBodyAs or getNosErrorObject.
 */
package pt.zon.remote.base.api.exception;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;
import pt.zon.remote.base.api.error.NosError;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends Exception {

    public static RetrofitException httpError(String url, Response response,
                                              Retrofit retrofit) {
        // The message is the status code plus the reason phrase, for example "404 Not Found".
        // There is no cause, because the request itself completed.
        String message = response.code() + " " + response.message();
        return new RetrofitException(message, null, url, response, Type.HTTP, retrofit);
    }

    public static RetrofitException offlineError(Exception exception) {
        // The message copies the wrapped exception's message, which may be null.
        return new RetrofitException(exception.getMessage(), exception, null, null,
                                     Type.OFFLINE, null);
    }

    public static RetrofitException timeoutError(SocketTimeoutException e) {
        return new RetrofitException(e.getMessage(), e, null, null, Type.TIMEOUT, null);
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), exception, null, null,
                                     Type.NETWORK, null);
    }

    public static RetrofitException runtimeError(RuntimeException exception) {
        return new RetrofitException(exception.getMessage(), exception, null, null,
                                     Type.RUNTIME, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), exception, null, null,
                                     Type.UNEXPECTED, null);
    }

    private String url;
    private Response response;
    private Type type;
    private Retrofit retrofit;

    public RetrofitException(String message, Throwable cause, String url, Response response, Type type,
                             Retrofit retrofit) {
        super(message, cause);
        this.url = url;
        this.response = response;
        this.type = type;
        this.retrofit = retrofit;
    }

    public String getUrl() {
        return url;
    }

    public Response getResponse() {
        return response;
    }

    public Type getType() {
        return type;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Parse the error body into the passed class
     */
    public <T> T getErrorBodyAs(Class<T> clazz) throws IOException {
        // Returns null for non-HTTP instances built by the factories, since they carry no
        // response, and for responses without an error body.
        if (response == null || response.errorBody() == null) {
            return null;
        }

        // Asks Retrofit for the first registered converter able to produce clazz, with no
        // annotations to narrow the choice.
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(clazz, new Annotation[0]);
        return converter.convert(response.errorBody());
    }

    public pt.zon.remote.base.api.error.Error getNosErrorObject() throws IOException {
        // Reads the whole error body as a string with a fresh Gson and returns the inner error of
        // the NosError wrapper. It is meaningful only for HTTP instances. OkHttp bodies can be
        // read once, so use either this method or getErrorBodyAs, not both.
        return new Gson().fromJson(response.errorBody().string(), NosError.class).getError();
    }

    public enum Type {
        OFFLINE, TIMEOUT, NETWORK, RUNTIME, HTTP, UNEXPECTED
    }
}
