/*
 * Builds the networking stack as singletons. These are a logging interceptor, an authenticator
 * that logs in again on 401, an interceptor that fills empty success bodies, and a Gson that reads
 * and writes dates in one fixed GMT format. Gson and the OkHttpClient built from these parts feed
 * a Retrofit instance on the bootstrap URL. Retrofit feeds the ApiManager, which creates the
 * ApiService. The authenticator shares the SessionManager's login state with the rest of the app.
 * On pre-Lollipop devices the client is also set up to offer TLS 1.2.
 */
package pt.zon.remote.base.di.module;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import dagger.Provides;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;

import net.openid.appauth.AuthState;

import okhttp3.Authenticator;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;
import okhttp3.internal.http.RealResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import pt.nos.nosauth.NOSAuth;
import pt.nos.nosauth.entities.NOSAuthUserInfo;
import pt.zon.remote.base.BuildConfig;
import pt.zon.remote.base.api.adapter.RxCallAdapterErrorFactory;
import pt.zon.remote.base.api.entities.base.NoContent;
import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.utils.manager.ApiManager;
import pt.zon.remote.base.utils.manager.ConnectionManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.base.utils.network.Tls12SocketFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModule {

  private static final String TIME_ZONE = "GMT";

  /**
   * Parsing and formatting both use this pattern; it ends in a literal Z with no fractional
   * seconds, so a string carrying milliseconds fails to parse and the deserializer yields null for
   * it.
   */
  private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

  /**
   * Success is the half-open range from 200 up to but not including 300, so 204 counts as success
   * and 300 does not.
   */
  private static final int STATUS_CODE_SUCCESS = 200;
  private static final int STATUS_CODE_MULTIPLE_CHOICES = 300;
  private static final int STATUS_CODE_UNAUTHORIZED = 401;

  /**
   * responseCount counts the current response plus all prior ones. The first 401 gives 1 and the
   * second gives 2, and both are retried. The third gives 3, which exceeds RETRY_COUNT, so the
   * authenticator gives up after two retries.
   */
  private static final int RETRY_COUNT = 2;

  @Provides
  @Singleton
  HttpLoggingInterceptor provideLoggingInterceptor() {
    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
    // Full bodies and headers (including Authorization) are only logged in debug builds
    httpLoggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    return httpLoggingInterceptor;
  }

  @Provides
  @Singleton
  Authenticator provideAuthenticator(SessionManager sessionManager) {
    // OkHttp calls this on an authentication challenge. Returning null makes OkHttp hand the last
    // response to the caller, and returning a request makes it send that request instead.
    return (route, response) -> {
      if (responseCount(response) > RETRY_COUNT) {
        return null;
      } else {
        // On 401, log in again and retry the request with the new access token
        if (response.code() == STATUS_CODE_UNAUTHORIZED) {
          sessionManager.setupNosAuthHomeGateway(null);
          // The latch starts at 1 and either callback releases it, so await returns on success or
          // failure. loggedIn records which callback fired, and the AtomicBoolean makes the
          // callback thread's write visible here.
          CountDownLatch loginDone = new CountDownLatch(1);
          AtomicBoolean loggedIn = new AtomicBoolean();
          sessionManager.login(null, new NOSAuth.NOSAuthAuthorizeWithHomeGatewayCallback() {
            @Override
            public void onAuthorizeWithHomeGatewayCompleted(AuthState authState, NOSAuthUserInfo nosAuthUserInfo) {
              loggedIn.set(true);
              loginDone.countDown();
            }

            @Override
            public void onAuthorizeWithHomeGatewayFailed(Error error) {
              loginDone.countDown();
            }
          });
          // This OkHttp thread blocks until the login reports back (its callbacks run on the main
          // thread). A failed login ends the retries with the 401.
          try {
            loginDone.await();
          } catch (InterruptedException e) {
            // An interrupt while waiting abandons the retry, and the caller receives the 401.
            return null;
          }
          if (!loggedIn.get()) {
            return null;
          }
          // The URL is rebuilt unchanged. Removing the header first leaves exactly one
          // Authorization value, the token the SessionManager holds after login.
          HttpUrl url = response.request().url().newBuilder().build();
          return response.request().newBuilder().url(url).removeHeader("Authorization").header("Authorization", sessionManager.getAccessToken()).build();
        }
        return response.request();
      }
    };
  }

  @Provides
  @Singleton
  Interceptor provideInterceptor(Gson gson) {
    return chain -> {
      // The request always proceeds first; only the response is inspected and possibly replaced.
      Response response = chain.proceed(chain.request());
      if (response.code() >= STATUS_CODE_SUCCESS &&
          response.code() < STATUS_CODE_MULTIPLE_CHOICES) {
        // Only RealResponseBody instances whose length is known to be 0 are replaced.
        // contentLength() is -1 when the length is unknown, so such bodies pass through even if
        // they turn out empty.
        if (response.body() instanceof RealResponseBody) {
          RealResponseBody body = (RealResponseBody) response.body();
          // Replace empty successful bodies with a serialized NoContent
          if (body != null && body.contentLength() == 0) {
            NoContent noContent = new NoContent();
            // The original content type and status code are kept, so the Gson converter sees a
            // serialized NoContent instead of zero bytes.
            ResponseBody responseBody = ResponseBody.create(response.body().contentType(), gson.toJson(noContent));
            return response.newBuilder()
                    .code(response.code())
                    .body(responseBody)
                    .build();
          }
        }
      }
      return response;
    };
  }

  @Provides
  @Singleton
  OkHttpClient provideOkHttpClient(Authenticator authenticator, HttpLoggingInterceptor interceptor, Interceptor apiInterceptor) {
    // The logging interceptor is added first, so it wraps apiInterceptor and logs the response
    // after an empty body has been replaced. The timeouts come from BuildConfig and are in
    // seconds.
    return enableTls12OnPreLollipop(new OkHttpClient.Builder()
            .authenticator(authenticator)
            .addInterceptor(interceptor)
            .addInterceptor(apiInterceptor)
            .connectTimeout(BuildConfig.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(BuildConfig.READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(BuildConfig.WRITE_TIMEOUT, TimeUnit.SECONDS))
            .build();
  }

  private OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder client) {
    // Only devices older than Lollipop get the TLS 1.2 socket factory and connection specs.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      try {
        // Passing null key managers, trust managers and random source to init makes the context
        // use the platform defaults.
        SSLContext sc = SSLContext.getInstance("TLSv1.2");
        sc.init(null, null, null);
        client.sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()));

        ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .build();

        // Spec order puts the TLS 1.2-only modern spec first, then COMPATIBLE_TLS. CLEARTEXT is
        // included so plain http URLs are still allowed.
        List<ConnectionSpec> specs = new ArrayList<>();
        specs.add(cs);
        specs.add(ConnectionSpec.COMPATIBLE_TLS);
        specs.add(ConnectionSpec.CLEARTEXT);

        client.connectionSpecs(specs);
      } catch (Exception exc) {
        // Any failure is only logged, and the builder is returned with whatever was set before the
        // exception, so the client still builds.
        Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", exc);
      }
    }

    return client;
  }

  @Provides
  @Singleton
  JsonDeserializer<Date> provideDateDeserializer() {
    return (jsonElement, type, jsonDeserializationContext) -> {
      // A formatter is created on every call so that no SimpleDateFormat instance, which is not
      // thread-safe, is shared between Gson calls.
      String date = jsonElement.getAsString();
      SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
      formatter.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
      try {
        return formatter.parse(date);
      } catch (ParseException e) {
        // An unparseable string becomes a null Date for that field instead of failing the whole
        // response.
        return null;
      }
    };
  }

  @Provides
  @Singleton
  Gson providesGson(JsonDeserializer<Date> jsonDeserializer) {
    // The registered deserializer handles reading Date values. The serializer writes them in
    // TIME_ZONE, as the literal 'Z' of DATE_FORMAT says; setDateFormat alone would use the device's
    // zone.
    return new GsonBuilder()
            .setDateFormat(DATE_FORMAT)
            .registerTypeAdapter(Date.class, jsonDeserializer)
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> {
              SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
              formatter.setTimeZone(TimeZone.getTimeZone(TIME_ZONE));
              return new JsonPrimitive(formatter.format(date));
            })
            .create();
  }

  @Provides
  @Singleton
  RxCallAdapterErrorFactory provideRxCallAdapterErrorFactory(ConnectionManager connectionManager) {
    return new RxCallAdapterErrorFactory(connectionManager);
  }

  @Provides
  @Singleton
  Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient, RxCallAdapterErrorFactory rxCallAdapterErrorFactory) {
    // Every ApiService call goes through okHttpClient, so it gets the authenticator, interceptors
    // and timeouts above. Bodies are converted with the same Gson, so its Date handling applies to
    // all API models.
    return new Retrofit.Builder()
            .baseUrl(BuildConfig.BOOTSTRAP_URL)
            .addCallAdapterFactory(rxCallAdapterErrorFactory)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build();
  }

  @Provides
  @Singleton
  ApiManager provideApiManager(Retrofit retrofit) {
    return new ApiManager(retrofit);
  }

  @Provides
  @Singleton
  ApiService provideApiService(ApiManager apiManager) {
    return apiManager.create(ApiService.class);
  }

  private static int responseCount(Response response) {
    // Starts at 1 for the response itself and adds one per priorResponse link; a response with two
    // prior responses returns 3.
    int result = 1;
    while ((response = response.priorResponse()) != null) {
      result++;
    }
    return result;
  }
}
