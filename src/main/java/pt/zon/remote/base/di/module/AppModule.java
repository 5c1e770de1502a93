package pt.zon.remote.base.di.module;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import pt.zon.remote.base.App;

/**
 * Hands the Application instance to the graph; every Android-facing manager is built on it.
 */
@Module
public class AppModule {

    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    App provideApp() {
        return app;
    }
}
