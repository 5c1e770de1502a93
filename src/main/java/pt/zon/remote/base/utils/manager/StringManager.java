package pt.zon.remote.base.utils.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Base64;

import androidx.annotation.StringRes;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Class used to handle the String retrieved from the App Resources.
 */
public class StringManager {

  private Context context;

  /**
   * Constructs a {@link StringManager} object.
   *
   * @param context the android context used for getting the resources
   */
  public StringManager(Context context) {
    this.context = context;
  }

  /**
   * Retrieves the string with the id provided.
   *
   * @param stringId the string id
   * @return a non-null string containing the localized string
   */
  public String retrieveString(@StringRes int stringId) {
    return context.getString(stringId);
  }

  /**
   * Obfuscate Strings using SHA256.
   *
   * @param text string String to be hashed.
   * @return the Base64 encoded hash.
   * @throws NoSuchAlgorithmException
   * @throws UnsupportedEncodingException
   */
  public static String obfuscateString(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
    // SHA-256 digest of the ISO-8859-1 bytes, so equal text always gives equal output. The 32-byte
    // digest encodes to 44 characters with one '=' pad and no line breaks.
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    md.update(text.getBytes("iso-8859-1"));
    byte[] rawDigest = md.digest();
    return Base64.encodeToString(rawDigest, Base64.NO_WRAP);
  }

  public static String getApplicationName(Context context) {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    int stringId = applicationInfo.labelRes;
    // A labelRes of 0 means the label was set as a literal, so nonLocalizedLabel is used instead
    // of a resource lookup.
    return (stringId == 0) ?
        applicationInfo.nonLocalizedLabel.toString() :
        context.getString(stringId);
  }
}
