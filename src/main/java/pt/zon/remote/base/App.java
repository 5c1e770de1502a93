/*
 * Builds the Dagger component once per process, injects this Application and the network receiver
 * the component provides, then starts the connectivity monitor.
 */
package pt.zon.remote.base;

import android.app.Application;

import javax.inject.Inject;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.di.component.DaggerAppComponent;
import pt.zon.remote.base.di.module.AppModule;
import pt.zon.remote.base.utils.manager.ConnectionManager;

/**
 * Builds the application graph, has the network receiver injected, and starts listening to
 * connectivity.
 */
public class App extends Application {

    @Inject
    ConnectionManager connectionManager;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        appComponent.inject(this);
        appComponent.inject(appComponent.provideNetworkReceiver());
        // Must come after inject(this), because connectionManager is null until the component
        // fills it.
        connectionManager.registerConnectivityMonitor();
    }

    public AppComponent getAppComponent() {
        // Null if read before onCreate has run.
        return appComponent;
    }
}
