/*
 * Builds the application-wide Dagger graph from the API, app and utility modules. Bindings scoped
 * @Singleton are created once per component instance. Besides injecting App through BaseComponent
 * and NetworkReceiver directly, the component exposes each shared object through a provision
 * method. The activity and fragment components declare this interface as a dependency, so they can
 * obtain only the types listed here, and a new app-wide service needs a method here before they
 * can inject it.
 */
package pt.zon.remote.base.di.component;

import com.google.gson.Gson;

import dagger.Component;

import javax.inject.Singleton;

import pt.zon.remote.base.App;
import pt.zon.remote.base.api.service.ApiService;
import pt.zon.remote.base.di.module.ApiModule;
import pt.zon.remote.base.di.module.AppModule;
import pt.zon.remote.base.di.module.UtilsModule;
import pt.zon.remote.base.mapper.AccountMapper;
import pt.zon.remote.base.mapper.BootstrapMapper;
import pt.zon.remote.base.mapper.WelcomeMapper;
import pt.zon.remote.base.repository.account.AccountRepository;
import pt.zon.remote.base.repository.bootstrap.BootstrapRepository;
import pt.zon.remote.base.repository.welcome.WelcomeRepository;
import pt.zon.remote.base.utils.bus.AuthErrorObserverBus;
import pt.zon.remote.base.utils.bus.ConnectionObserverBus;
import pt.zon.remote.base.utils.bus.RefreshObserverBus;
import pt.zon.remote.base.utils.bus.RefreshProfileInfoObserverBus;
import pt.zon.remote.base.utils.manager.AccountManager;
import pt.zon.remote.base.utils.manager.AnalyticsManager;
import pt.zon.remote.base.utils.manager.ApiManager;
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

@Singleton
@Component(modules = {ApiModule.class, AppModule.class, UtilsModule.class})
public interface AppComponent extends BaseComponent<App> {

    // Fills the @Inject fields of a NetworkReceiver that was created outside Dagger.
    void inject(NetworkReceiver networkReceiver);

    // The parameterless methods from here on are provision methods: Dagger implements each one by
    // returning its binding for the return type, and dependent components reach this graph only
    // through them.
    App provideApp();

    ApiService provideApiService();

    PreferencesManager providePreferencesManager();

    Gson provideGson();

    AccountMapper provideAccountMapper();

    AccountRepository provideAccountRepository();

    BootstrapMapper provideBootstrapMapper();

    BootstrapRepository provideBootstrapRepository();

    WelcomeMapper provideWelcomeMapper();

    WelcomeRepository provideWelcomeRepository();

    // Dagger matches provision methods by return type alone, so a method's name need not match the
    // type it returns.
    RefreshObserverBus provideBookmarkObserverBus();

    RefreshProfileInfoObserverBus provideProfileInfoObserverBus();

    AuthErrorObserverBus provideAuthErrorObserverBus();

    ConnectionObserverBus provideConnectionObserverBus();


    // NetworkReceiver is both injected and provided, so the graph must have a binding that can
    // construct it as well as fill an existing instance.
    NetworkReceiver provideNetworkReceiver();

    ApiManager provideApiManager();

    BootstrapManager provideBootstrapManager();

    NavigationManager provideNavigationManager();

    AccountManager provideAccountManager();

    SpeechRecognizerManager provideSpeechRecognizerManager();

    DisplayManager provideDisplayManager();

    SessionManager provideSessionManager();

    ErrorManager provideErrorManager();

    DeviceManager provideDeviceManager();

    AnalyticsManager provideAnalyticsManager();

    ConnectionManager provideConnectionManager();

    StringManager provideStringManager();

    ImageManager provideImageManager();

    DimensionsManager provideDimensionsManager();

    CallManager provideCallManager();

}
