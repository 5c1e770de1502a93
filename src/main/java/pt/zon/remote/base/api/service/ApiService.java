/*
 * Declares the Retrofit HTTP endpoints the app calls: reads of account, profile, channels,
 * devices, welcome items and a fixed bootstrap file, plus POST commands for channel, volume, key
 * presses, text and search. Most methods take their full address at call time through @Url and
 * their credentials as header arguments, so callers supply both on every call. Each method returns
 * an RxJava Observable of the parsed response.
 */
package pt.zon.remote.base.api.service;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import pt.zon.remote.base.api.entities.account.Account;
import pt.zon.remote.base.api.entities.account.Profile;
import pt.zon.remote.base.api.entities.bootstrap.Bootstrap;
import pt.zon.remote.base.api.entities.channel.TvChannel;
import pt.zon.remote.base.api.entities.device.Device;
import pt.zon.remote.base.api.entities.welcome.Welcome;
import pt.zon.remote.base.model.TextToActionModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Observable<Account> getAccount(@Url String url
            ,@Header("X-Core-DeviceId") String deviceId
            ,@Header("x-apikey") String apiKey
            ,@Header("Authorization") String jwt
    );

    /**
     * Sends the same headers as getAccount plus X-Core-DeviceProductType, whose Integer value is
     * written into the header as text.
     */
    @GET
    Observable<List<TvChannel>> getTvChannels(@Url String url, @Header("X-Core-DeviceId") String deviceID, @Header("x-apikey") String apiKey, @Header("Authorization") String jwt, @Header("X-Core-DeviceProductType") Integer productType);


    /**
     * This is the only endpoint with a fixed path, resolved against the base URL of the Retrofit
     * instance, and it sends no auth headers, so it needs no credentials.
     */
    @GET("bootstrap/nosremote_android_v1.json")
    Observable<Bootstrap> getBootstrap();

    @GET
    Observable<List<Device>> getDevices(@Url String url,
                                        @Header("X-Core-DeviceId") String deviceId,
                                        @Header("x-apikey") String apiKey,
                                        @Header("Authorization") String jwt);

    /**
     * Command endpoints return Observable<Object> because their response is not mapped to a type,
     * and unlike the reads they send no X-Core-DeviceId header.
     */
    @POST
    Observable<Object> changechannel(@Url String url, @Body HashMap<String, String> parameters , @Header("x-apikey") String apiKey, @Header("Authorization") String jwt, @Header("X-Core-DeviceProductType") Integer productType);

    @POST
    Observable<Object> changevolume(@Url String url, @Body HashMap<String, String> parameters, @Header("x-apikey") String apiKey, @Header("Authorization") String jwt, @Header("X-Core-DeviceProductType") Integer productType);
    /**
     * Key codes travel as Integer values in the body map, while the channel and volume bodies hold
     * Strings.
     */
    @POST
    Observable<Object> keypress(@Url String url, @Body HashMap<String, Integer> parameters, @Header("x-apikey") String apiKey, @Header("Authorization") String jwt, @Header("X-Core-DeviceProductType") Integer productType);


    /**
     * The argument order differs here: the JWT comes before the API key, so passing them in the
     * usual order would put the token into x-apikey.
     */
    @POST
    Observable<Object> texttoaction(@Url String url, @Body TextToActionModel parameters, @Header("Authorization") String jwt, @Header("x-apikey") String apiKey, @Header("X-Core-DeviceProductType") Integer productType);

    /**
     * Takes only a URL and sends no headers at all.
     */
    @GET
    Observable<List<Welcome>> getWelcomeList(@Url String url);

    @POST
    Observable<Object> sendSearchToDevice(@Url String url, @Body HashMap<String,String> parameters, @Header("x-apikey") String apiKey, @Header("Authorization") String jwt, @Header("X-Core-DeviceProductType") Integer productType);

    /**
     * A POST with no body, where only the URL and the headers describe the request.
     */
    @POST
    Observable<Object> checkDeviceState(@Url String url, @Header("x-apikey") String apiKey, @Header("Authorization") String jwt, @Header("X-Core-DeviceProductType") Integer productType);

    @GET
    Observable<Profile> getProfile(@Url String url
            ,@Header("X-Core-DeviceId") String deviceId
            ,@Header("x-apikey") String apiKey
            ,@Header("Authorization") String jwt);

}
