package pt.zon.remote.base.utils.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import pt.nos.nosauth.entities.NOSAuthUserInfo;
import pt.zon.remote.base.model.AccountModel;
import pt.zon.remote.base.model.BootstrapModel;
import pt.zon.remote.base.model.DeviceModel;
import pt.zon.remote.base.model.TvChannelModel;

/**
 * Handles the application preferences (saving and retrieving).
 *
 */
public class PreferencesManager {

  // Shared Preferences keys
  private static final String PREFERENCES_MANAGER_ACCOUNT = "preferences_manager_account";
  private static final String PREFERENCES_MANAGER_BOOTSTRAP = "preferences_manager_bootstrap";
  private static final String PREFERENCES_MANAGER_SEARCHES = "preferences_manager_searches";
  private static final String PREFERENCES_MANAGER_USER_INFO = "preferences_manager_user_info";
  private static final String PREFERENCES_MANAGER_LOGGED_IN = "preferences_manager_logged_in";
  private static final String PREFERENCES_MANAGER_DEVICESELECTED = "preferences_manager_deviceselected";
  private static final String PREFERENCES_MANAGER_TVCHANNELLIST = "preferences_manager_tvchannellist";
  private static final String PREFERENCES_MANAGER_DEVICELIST = "preferences_manager_devicelist";
  private static final String PREFERENCES_MANAGER_AGREEMENT = "preferences_manager_agreement";


  /**
   * Upper bound on the stored search history. storeSearch evicts the oldest entry once the list
   * reaches it.
   */
  private static final int MAX_SEARCH_KEYWORDS = 5;

  private SharedPreferences sharedPreferences;
  private Gson gson;

  /**
   * Constructs a {@link PreferencesManager} object.
   *
   * @param context the android context used for instantiating the {@link SharedPreferences} object.
   * @param gson the gson instance to serialize and deserialize the json object
   */
  public PreferencesManager(Context context, Gson gson) {
    // All keys live in one private file named "preferences_manager", so clear() wipes the login
    // flag, every agreement version, the searches and the cached lists together.
    sharedPreferences = context.getSharedPreferences("preferences_manager", Context.MODE_PRIVATE);
    this.gson = gson;
  }

  /**
   * Clears all preferences stored at the moment.
   */
  public void clear() {
    // commit() writes synchronously on the calling thread. Its success result is ignored here and
    // in every store method.
    sharedPreferences.edit().clear().commit();
  }

  /**
   * Gets the account information.
   *
   * @return the {@link AccountModel} object retrieved.
   */
  public AccountModel retrieveAccount() {
    // With no stored value, Gson parses the empty default to null. This and the other
    // single-object getters return null before the first store or after clear().
    String json = sharedPreferences.getString(PREFERENCES_MANAGER_ACCOUNT, "");
    return gson.fromJson(json, AccountModel.class);
  }

  /**
   * Stores the account information.
   *
   * @param account {@link AccountModel} object to be stored.
   */
  public void storeAccount(AccountModel account) {
    String json = gson.toJson(account);
    sharedPreferences.edit().putString(PREFERENCES_MANAGER_ACCOUNT, json).commit();
  }

  /**
   * Gets the bootstrap information.
   *
   * @return the {@link BootstrapModel} object retrieved.
   */
  public BootstrapModel retrieveBootstrap() {
    String json = sharedPreferences.getString(PREFERENCES_MANAGER_BOOTSTRAP, "");
    return gson.fromJson(json, BootstrapModel.class);
  }

  /**
   * Stores the bootstrap information.
   *
   * @param bootstrap {@link BootstrapModel} object to be stored.
   */
  public void storeBootstrap(BootstrapModel bootstrap) {
    String json = gson.toJson(bootstrap);
    sharedPreferences.edit().putString(PREFERENCES_MANAGER_BOOTSTRAP, json).commit();
  }

  /**
   * Check if the user has already logged in in the app.
   *
   * @return true if it has logged in, false otherwise.
   */
  public boolean hasLoggedIn() {
    // True only after setLoggedIn, and false again after clear().
    return sharedPreferences.contains(PREFERENCES_MANAGER_LOGGED_IN) &&
        sharedPreferences.getBoolean(PREFERENCES_MANAGER_LOGGED_IN, false);
  }

  /**
   * Marks the logged in flag with true.
   */
  public void setLoggedIn() {
    sharedPreferences.edit().putBoolean(PREFERENCES_MANAGER_LOGGED_IN, true).commit();
  }

  /**
   * Gets the list of user's searches.
   *
   * @return a list of search strings.
   */
  public List<String> retrieveSearches() {
    String json = sharedPreferences.getString(PREFERENCES_MANAGER_SEARCHES, "");
    Type listType = new TypeToken<List<String>>() {
    }.getType();
    List<String> searches = gson.fromJson(json, listType);

    // Unlike the device and channel getters, this getter never returns null.
    if (searches == null) {
      searches = new ArrayList<>();
    }

    return searches;
  }

  /**
   * Stores the user's search.
   *
   * @param search the search string.
   */
  public void storeSearch(String search) {
    List<String> searches = retrieveSearches();
    // A repeated search is removed and then re-added at the end, so the list keeps one copy and
    // does not grow. For example, [a,b,c] plus a gives [b,c,a].
    if (searches.contains(search)) {
      searches.remove(search);
    } else {
      // A new search at the cap drops index 0, the oldest entry. For example, [a,b,c,d,e] plus f
      // gives [b,c,d,e,f].
      if (searches.size() == MAX_SEARCH_KEYWORDS) {
        searches.remove(0);
      }
    }
    // The list is kept oldest first, and the newest search is always last.
    searches.add(search);

    String json = gson.toJson(searches);
    sharedPreferences.edit().putString(PREFERENCES_MANAGER_SEARCHES, json).commit();
  }

  /**
   * Gets the user information.
   *
   * @return the {@link NOSAuthUserInfo} object retrieved.
   */
  public NOSAuthUserInfo retrieveUserInfo() {
    String json = sharedPreferences.getString(PREFERENCES_MANAGER_USER_INFO, "");
    return gson.fromJson(json, NOSAuthUserInfo.class);
  }

  /**
   * Stores user information.
   *
   * @param userInfo {@link NOSAuthUserInfo} object to be stored.
   */
  public void storeUserInfo(NOSAuthUserInfo userInfo) {
    String json = gson.toJson(userInfo);
    sharedPreferences.edit().putString(PREFERENCES_MANAGER_USER_INFO, json).commit();
  }

  /**
   * Retrieve the device selected by the user.
   */
  public DeviceModel getCurrentDeviceSelected() {
    String json = sharedPreferences
            .getString(PREFERENCES_MANAGER_DEVICESELECTED, "");
    return gson.fromJson(json, DeviceModel.class);

  }

  public void storeDeviceSelected(DeviceModel deviceModel) {
    String json = gson.toJson(deviceModel);
    sharedPreferences.edit().putString(PREFERENCES_MANAGER_DEVICESELECTED, json).commit();
  }

  public List<TvChannelModel> getTvChannelList() {
    String json = sharedPreferences
            .getString(PREFERENCES_MANAGER_TVCHANNELLIST, "");
    Type listType = new TypeToken<ArrayList<TvChannelModel>>() {
    }.getType();
    // Returns null, not an empty list, when no channel list was stored.
    return gson.fromJson(json, listType);
  }

  /**
   * Stores the user's tv list.
   */
  public void storeTvChannelList(List<TvChannelModel> channels) {
    String json = gson.toJson(channels);
    sharedPreferences.edit().putString(PREFERENCES_MANAGER_TVCHANNELLIST, json).commit();
  }

  /**
   * Stores the user's devices
   */
  public void storeDeviceList(List<DeviceModel> deviceList) {
    String json = gson.toJson(deviceList);
    sharedPreferences.edit().putString(PREFERENCES_MANAGER_DEVICELIST, json).commit();
  }

  /**
   * Retrieve the user's devices
   */
  public List<DeviceModel> getDeviceList() {
    String cachedDeviceList = sharedPreferences
            .getString(PREFERENCES_MANAGER_DEVICELIST, "");
    Type listType = new TypeToken<ArrayList<DeviceModel>>() {
    }.getType();
    // Returns null, not an empty list, when no device list was stored.
    return gson.fromJson(cachedDeviceList, listType);
  }

  public void setAgreementByVersion(String version) {
    // Each version gets its own flag key, made by appending the version to the prefix. A new
    // version therefore reads as not agreed until it is set. A null version becomes the text
    // "null" in the key.
    sharedPreferences.edit().putBoolean(PREFERENCES_MANAGER_AGREEMENT + version, true).commit();
  }

  public boolean hasAgreementByVersion(String version) {
    return sharedPreferences.contains(PREFERENCES_MANAGER_AGREEMENT + version) &&
            sharedPreferences.getBoolean(PREFERENCES_MANAGER_AGREEMENT + version, false);
  }
}
