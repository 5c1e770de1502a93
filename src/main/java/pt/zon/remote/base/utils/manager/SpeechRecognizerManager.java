/*
 * Wraps the Android SpeechRecognizer to recognize free-form speech in a fixed language, with
 * partial results enabled. init must run before start: it creates the recognizer, attaches the
 * listener and builds the intent that start uses, and until then start and stop do nothing.
 * requestPermissions and onPermissionsResult share one request code, so a grant for that request
 * begins listening. destroy releases the recognizer, so a later init builds a new one.
 */
package pt.zon.remote.base.utils.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public class SpeechRecognizerManager {

  private static final String DEFAULT_SPEECH_LANGUAGE = "pt-PT";
  /**
   * onPermissionsResult compares against this code to ignore permission results from other
   * requests made by the same activity.
   */
  private static final int REQUEST_RECORD_PERMISSION = 43947;

  private Context context;
  private SpeechRecognizer speechRecognizer;
  private Intent speechIntent;

  public SpeechRecognizerManager(Context context) {
    this.context = context;
  }

  public void init(RecognitionListener listener) {
    // While a recognizer exists, the listener passed to a later init is ignored; only the intent
    // is rebuilt.
    if (speechRecognizer == null) {
      speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
      speechRecognizer.setRecognitionListener(listener);
    }

    speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, DEFAULT_SPEECH_LANGUAGE);
    speechIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
  }

  public void start() {
    if (speechRecognizer != null) {
      speechRecognizer.startListening(speechIntent);
    }
  }

  public void stop() {
    if (speechRecognizer != null) {
      speechRecognizer.stopListening();
    }
  }

  public void destroy() {
    if (speechRecognizer != null) {
      // Any exception from these calls is swallowed, and if one is thrown speechRecognizer stays
      // non-null, so init will not create a replacement.
      try {
        speechRecognizer.stopListening();
        speechRecognizer.cancel();
        speechRecognizer.destroy();
        speechRecognizer = null;
      } catch (Exception e) {
      }
    }
  }

  public void requestPermissions(Activity activity, String... permissions) {
    ActivityCompat.requestPermissions(activity, permissions, REQUEST_RECORD_PERMISSION);
  }

  public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode == REQUEST_RECORD_PERMISSION) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        if (speechIntent != null) {
          // Starts listening straight after the grant, unless destroy has released the recognizer.
          // Only the first grant result is checked.
          start();
        }
      }
    }
  }
}
