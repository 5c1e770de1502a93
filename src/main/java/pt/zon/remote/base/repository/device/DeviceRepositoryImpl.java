/*
 * Turns remote-control commands into ApiService calls for the device currently chosen in
 * SessionManager. Each method reads session values at call time: a device-specific URL built from
 * the selected device's id, the client id, the access token and the selected device's product
 * type. It passes them with a request body to ApiService and returns that Observable as is. Only
 * getDevices works without a selected device; every other method dereferences
 * getCurrentDeviceSelected() with no check, so a device must be selected first. Bodies are small
 * maps keyed by the constants below, except voice text, which uses TextToActionModel.
 */
package pt.zon.remote.base.repository.device;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import pt.zon.remote.base.api.entities.channel.TvChannel;
import pt.zon.remote.base.api.entities.device.Device;
import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.model.TextToActionModel;
import pt.zon.remote.base.utils.manager.SessionManager;

public class DeviceRepositoryImpl implements DeviceRepository {

    private ApiService apiService;
    private SessionManager sessionManager;

    /**
     * These strings become the keys of the request bodies, so changing one changes what is sent to
     * the device endpoints.
     */
    private String CHANNEL_SERVICE_ID_BODY_NAME = "ChannelServiceId";
    private String CHANNEL_DVB_LOCATOR_BODY_NAME = "ChannelDvbLocator";
    private String KEYPRESS_KEYCODE_BODY_NAME = "Keycode";
    private String ACTION_BODY_NAME = "Action";
    private String KEYWORD_BODY_NAME = "Text";
    private String CRITERIA_BODY_NAME = "Criteria";

    @Inject
    public DeviceRepositoryImpl(ApiService apiService, SessionManager sessionManager){
        this.apiService = apiService;
        this.sessionManager = sessionManager;
    }

    @Override
    public Observable<List<Device>> getDevices() {
        // The device-list URL comes from the session, not from a selected device, so this can be
        // called before any device is chosen.
        String url = this.sessionManager.getDeviceUrl();

        String ProfileId = this.sessionManager.getProfileId();
        String ClientId = this.sessionManager.getClientId();
        String DeviceID = this.sessionManager.getDeviceId();
        String Authorization = this.sessionManager.getAccessToken();

        // Unlike the command calls, this one sends the app's own device id along with the client
        // id and token, and sends no product type.
        return apiService.getDevices(url, DeviceID, ClientId, Authorization);
    }

    @Override
    public Observable<Object> checkDeviceState() {
        // The device id in the URL and the product type both come from the current selection, read
        // at call time, so the check targets whichever device is selected then.
        String checkDeviceStateUrl = this.sessionManager.getCheckDeviceStateUrl(
                this.sessionManager.getCurrentDeviceSelected().getDeviceId()
        );
        String DeviceID = this.sessionManager.getDeviceId();
        String ProfileId = this.sessionManager.getProfileId();
        String ClientId = this.sessionManager.getClientId();
        String Authorization = this.sessionManager.getAccessToken();
        Integer ProductType = this.sessionManager.getCurrentDeviceSelected().getProductType();

        return apiService
                .checkDeviceState(checkDeviceStateUrl, ClientId, Authorization, ProductType);
    }

    @Override
    public Observable<List<TvChannel>> getChannelList() {
        String channelListUrl = this.sessionManager.getChannelsUrl(
                this.sessionManager.getCurrentDeviceSelected().getDeviceId()
        );
        String ProfileId = this.sessionManager.getProfileId();
        String ClientId = this.sessionManager.getClientId();
        String DeviceID = this.sessionManager.getDeviceId();
        String Authorization = this.sessionManager.getAccessToken();
        Integer ProductType = this.sessionManager.getCurrentDeviceSelected().getProductType();

        // The DeviceID passed here is the app's own id from the session; it is not the selected
        // device's id, which only goes into the URL.
        return apiService
                .getTvChannels(channelListUrl, DeviceID, ClientId, Authorization, ProductType);
    }

    @Override
    public Observable<Object> changeChannel(String serviceId, String dvbLocator) {
        // Both channel identifiers go into the body; a null argument is stored as is, since
        // HashMap accepts null values.
        HashMap<String, String> body = new HashMap<>();
        body.put(CHANNEL_SERVICE_ID_BODY_NAME, serviceId);
        body.put(CHANNEL_DVB_LOCATOR_BODY_NAME, dvbLocator);

        String url = this.sessionManager.getChangeChannelUrl(
                this.sessionManager.getCurrentDeviceSelected().getDeviceId()
        );
        String ProfileId = this.sessionManager.getProfileId();
        String ClientId = this.sessionManager.getClientId();
        String DeviceID = this.sessionManager.getDeviceId();
        String Authorization = this.sessionManager.getAccessToken();
        Integer ProductType = this.sessionManager.getCurrentDeviceSelected().getProductType();

        return apiService.changechannel(url, body, ClientId, Authorization, ProductType);
    }
    @Override
    public Observable<Object> keypress(String keycode) {
        HashMap<String, Integer> body = new HashMap<>();
        // The keycode is parsed to an int so the body carries a number, for example "13" becomes
        // 13. A non-numeric or null keycode throws NumberFormatException here, before any request
        // is built.
        body.put(KEYPRESS_KEYCODE_BODY_NAME, Integer.parseInt(keycode));

        String url = this.sessionManager.getKeypressUrl(
                this.sessionManager.getCurrentDeviceSelected().getDeviceId()
        );
        String ProfileId = this.sessionManager.getProfileId();
        String ClientId = this.sessionManager.getClientId();
        String DeviceID = this.sessionManager.getDeviceId();
        String Authorization = this.sessionManager.getAccessToken();
        Integer ProductType = this.sessionManager.getCurrentDeviceSelected().getProductType();

        return apiService.keypress(url, body, ClientId, Authorization, ProductType);
    }

    @Override
    public Observable<Object> changevolume(String action) {
        HashMap<String, String> body = new HashMap<>();
        // The action string is sent untouched; this method does not check which values the
        // endpoint accepts.
        body.put(ACTION_BODY_NAME, action);

        String url = this.sessionManager.getChangevolumeUrl(
                this.sessionManager.getCurrentDeviceSelected().getDeviceId()
        );
        String ProfileId = this.sessionManager.getProfileId();
        String ClientId = this.sessionManager.getClientId();
        String DeviceID = this.sessionManager.getDeviceId();
        String Authorization = this.sessionManager.getAccessToken();
        Integer ProductType = this.sessionManager.getCurrentDeviceSelected().getProductType();

        return apiService.changevolume(url, body, ClientId, Authorization, ProductType);
    }

    @Override
    public Observable<Object> texttoaction(String textToSearch) {
        // Voice text uses a typed model rather than a map. The selected device's id becomes the
        // context target, so the request names the device.
        TextToActionModel body = new TextToActionModel();
        TextToActionModel.Context context = new TextToActionModel.Context();

        String deviceId = this.sessionManager.getCurrentDeviceSelected().getDeviceId();


        context.setTarget(deviceId);


        body.setText(textToSearch);
        // Language, content type, origin and use-case id are fixed literals, so every request
        // sends the same values and only the text and the target vary.
        body.setLang("pt-PT");
        body.setContentType("text/json");
        body.setOrigin("RemoteApp");
        body.setUseCaseId("100");
        body.setContext(context);

        // This URL is not device-specific; the device appears only in the body's context.
        String url = this.sessionManager.getVoiceControlUrl();


        String ClientId = this.sessionManager.getClientId();
        String Authorization = this.sessionManager.getAccessToken();
        Integer ProductType = this.sessionManager.getCurrentDeviceSelected().getProductType();

        // Authorization comes before ClientId in this call, unlike in the others, so keep the
        // order aligned with ApiService.texttoaction's parameters when editing.
        return apiService.texttoaction(url, body, Authorization, ClientId, ProductType);
    }

    @Override
    public Observable<Object> sendSearchToDevice(String keyword, String criteria) {
        // The keyword and the criteria are both sent as strings in one body.
        HashMap<String, String> body = new HashMap<>();
        body.put(KEYWORD_BODY_NAME, keyword);
        body.put(CRITERIA_BODY_NAME, criteria);

        String url = this.sessionManager.getSearchToDeviceUrl(
                this.sessionManager.getCurrentDeviceSelected().getDeviceId()
        );
        String ProfileId = this.sessionManager.getProfileId();
        String ClientId = this.sessionManager.getClientId();
        String DeviceID = this.sessionManager.getDeviceId();
        String Authorization = this.sessionManager.getAccessToken();
        Integer ProductType = this.sessionManager.getCurrentDeviceSelected().getProductType();

        return apiService
                .sendSearchToDevice(url, body, ClientId, Authorization, ProductType);
    }
}
