/*
 * Wires the app-wide helpers into Dagger. Each @Provides method here is @Singleton and builds its
 * object directly with new. The @Module includes add the bindings of four more modules to the same
 * graph. Several bindings depend on one another, forming chains such as StringManager to
 * ErrorManager, CallManager to NavigationManager, DisplayManager to DimensionsManager, and
 * PreferencesManager, BootstrapManager, DeviceManager and AccountManager to SessionManager and
 * then to ImageManager. Dagger resolves these by parameter type, so a direct cycle among them
 * would stop the graph from building.
 */
package pt.zon.remote.base.di.module;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import pt.zon.remote.base.App;
import pt.zon.remote.base.utils.bus.AuthErrorObserverBus;
import pt.zon.remote.base.utils.bus.ConnectionObserverBus;
import pt.zon.remote.base.utils.bus.DeviceStackObserverBus;
import pt.zon.remote.base.utils.bus.RefreshObserverBus;
import pt.zon.remote.base.utils.bus.RefreshProfileInfoObserverBus;
import pt.zon.remote.base.utils.manager.AccountManager;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.BootstrapManager;
import pt.zon.remote.base.utils.manager.CallManager;
import pt.zon.remote.base.utils.manager.ConnectionManager;
import pt.zon.remote.base.utils.manager.DeviceManager;
import pt.zon.remote.base.utils.manager.DimensionsManager;
import pt.zon.remote.base.utils.manager.DisplayManager;
import pt.zon.remote.base.utils.manager.ErrorManager;
import pt.zon.remote.base.utils.manager.ImageManager;
import pt.zon.remote.base.utils.manager.NavigationManager;
import pt.zon.remote.base.utils.manager.PreferencesManager;
import pt.zon.remote.base.utils.manager.SessionManager;
import pt.zon.remote.base.utils.manager.SpeechRecognizerManager;
import pt.zon.remote.base.utils.manager.StringManager;
import pt.zon.remote.base.utils.receiver.NetworkReceiver;

/**
 * The included modules supply bindings that methods here need, such as the BootstrapManager taken
 * by provideSessionManager. Dropping one of them leaves those parameters unresolved.
 */
@Module(includes = {
        AccountUtilsModule.class,
        BootstrapUtilsModule.class,
        WelcomeUtilsModule.class,
        TvChannelUtilsModule.class
})
public class UtilsModule {

    // AnalyticsManager
    @Provides
    @Singleton
    public AnalyticsManager provideAnalyticsManager(App app) {
        return new AnalyticsManager(app);
    }

    // RefreshObserverBus
    @Provides
    @Singleton
    public RefreshObserverBus provideBookmarkObserverBus() {
        // Dagger binds by return type, so this method supplies every injected RefreshObserverBus;
        // the method name plays no part in the lookup.
        return new RefreshObserverBus();
    }

    // RefreshProfileInfoObserverBus
    @Provides
    @Singleton
    public RefreshProfileInfoObserverBus provideProfileInfoObserverBus() {
        // The same rule applies here: the binding is for RefreshProfileInfoObserverBus, whatever
        // the method is called.
        return new RefreshProfileInfoObserverBus();
    }

    // AuthErrorObserverBus
    @Provides
    @Singleton
    public AuthErrorObserverBus provideAuthErrorObserverBus() {
        return new AuthErrorObserverBus();
    }

    // CallManager
    @Provides
    @Singleton
    public CallManager provideCallManager() {
        return new CallManager();
    }

    // ConnectionManager
    @Provides
    @Singleton
    public ConnectionManager provideConnectionManager(App app, ConnectionObserverBus connectionObserverBus, NetworkReceiver networkReceiver) {
        // ConnectionManager takes the ConnectionObserverBus and NetworkReceiver singletons from
        // this module, so it sees the same bus and receiver as any other injection site in the
        // scope. ApiModule's RxCallAdapterErrorFactory is built on this ConnectionManager.
        return new ConnectionManager(app, connectionObserverBus, networkReceiver);
    }

    // ConnectionObserverBus
    @Provides
    @Singleton
    public ConnectionObserverBus provideConnectionObserverBus() {
        return new ConnectionObserverBus();
    }

    // DeviceStackObserverBus
    @Provides
    @Singleton
    public DeviceStackObserverBus provideDeviceStackObserverBus() {
        return new DeviceStackObserverBus();
    }

    // DeviceManager
    @Provides
    @Singleton
    public DeviceManager provideDeviceManager(App app) {
        return new DeviceManager(app);
    }

    // DimensionsManager
    @Provides
    @Singleton
    public DimensionsManager provideDimensionsManager(App app, DisplayManager display) {
        // Dagger creates DisplayManager first through provideDisplayManager; the order of methods
        // in this class does not matter.
        return new DimensionsManager(app, display);
    }

    // DisplayManager
    @Provides
    @Singleton
    public DisplayManager provideDisplayManager(App app) {
        return new DisplayManager(app);
    }

    // ErrorManager
    @Provides
    @Singleton
    public ErrorManager provideErrorManager(StringManager stringManager) {
        // ErrorManager is built on the singleton StringManager.
        return new ErrorManager(stringManager);
    }

    // ImageManager
    @Provides
    @Singleton
    public ImageManager provideImageManager(SessionManager session) {
        // ImageManager depends on SessionManager, which needs four other managers. The first
        // request for ImageManager, for example through TvChannelMapper, builds all of them.
        return new ImageManager(session);
    }

    // NavigationManager
    @Provides
    @Singleton
    public NavigationManager provideNavigationManager(CallManager callManager) {
        // NavigationManager is built on the singleton CallManager.
        return new NavigationManager(callManager);
    }

    // NetworkReceiver
    @Provides
    @Singleton
    public NetworkReceiver provideNetworkReceiver() {
        return new NetworkReceiver();
    }

    // PreferencesManager
    @Provides
    @Singleton
    public PreferencesManager providePreferencesManager(App app, Gson gson) {
        // The Gson here is whatever the graph binds for that type, such as ApiModule.providesGson,
        // which is built with a Date deserializer.
        return new PreferencesManager(app, gson);
    }

    // SessionManager
    @Provides
    @Singleton
    public SessionManager provideSessionManager(AccountManager accountManager, BootstrapManager bootstrapManager, DeviceManager deviceManager, PreferencesManager preferencesManager) {
        // BootstrapManager is itself built on PreferencesManager, so under singleton scope
        // SessionManager and BootstrapManager share one PreferencesManager instance.
        return new SessionManager(accountManager, bootstrapManager, deviceManager, preferencesManager);
    }

    // SpeechRecognizerManager
    @Provides
    @Singleton
    public SpeechRecognizerManager provideSpeechRecognizerManager(App app) {
        return new SpeechRecognizerManager(app);
    }

    // StringManager
    @Provides
    @Singleton
    public StringManager provideStringManager(App app) {
        return new StringManager(app);
    }

}
