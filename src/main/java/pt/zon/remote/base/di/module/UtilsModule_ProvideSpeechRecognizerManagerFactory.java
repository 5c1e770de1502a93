/*
 * Produces a SpeechRecognizerManager for Dagger from the App. get() pulls the App from its
 * provider and passes it to UtilsModule.provideSpeechRecognizerManager, while the static proxy
 * accepts an App directly. Either path turns a null return into a NullPointerException.
 */
package pt.zon.remote.base.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.zon.remote.base.App;
import pt.zon.remote.base.utils.manager.SpeechRecognizerManager;

public final class UtilsModule_ProvideSpeechRecognizerManagerFactory implements Factory<SpeechRecognizerManager> {
  private final UtilsModule module;

  private final Provider<App> appProvider;

  public UtilsModule_ProvideSpeechRecognizerManagerFactory(UtilsModule module,
      Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SpeechRecognizerManager get() {
    // The App is resolved on every call, and the module is called anew each time; any sharing of
    // instances is decided outside this factory.
    return Preconditions.checkNotNull(module.provideSpeechRecognizerManager(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilsModule_ProvideSpeechRecognizerManagerFactory create(UtilsModule module,
      Provider<App> appProvider) {
    return new UtilsModule_ProvideSpeechRecognizerManagerFactory(module, appProvider);
  }

  public static SpeechRecognizerManager proxyProvideSpeechRecognizerManager(UtilsModule instance,
      App app) {
    return Preconditions.checkNotNull(instance.provideSpeechRecognizerManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
