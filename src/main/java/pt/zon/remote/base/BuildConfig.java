package pt.zon.remote.base;

/**
 * Build settings. The bootstrap base URL is a setting: the system property
 * "pt.zon.remote.bootstrap" overrides it (the stand-in server on this machine by default).
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  /** Seconds. */
  public static final int CONNECTION_TIMEOUT = 30;
  public static final int READ_TIMEOUT = 30;
  public static final int WRITE_TIMEOUT = 30;
  public static String BOOTSTRAP_URL = System.getProperty("pt.zon.remote.bootstrap", "https://127.0.0.1:8943/");
}
