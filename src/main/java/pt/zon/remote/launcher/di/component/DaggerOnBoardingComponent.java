/*
 * Sets OnBoardingActivity's fields. The Builder requires an AppComponent and creates a
 * LauncherUtilsModule when none was given. inject reads the analytics and session managers from
 * AppComponent and passes the module and AppComponent's CallManager to the navigation manager's
 * provide method. Nothing is cached, so every injection asks AppComponent and the module again.
 */
package pt.zon.remote.launcher.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.ui.base.BaseActivity_MembersInjector;
import pt.zon.remote.launcher.di.module.LauncherUtilsModule;
import pt.zon.remote.launcher.di.module.LauncherUtilsModule_ProvideLauncherNavigationManagerFactory;
import pt.zon.remote.launcher.ui.onboarding.OnBoardingActivity;
import pt.zon.remote.launcher.ui.onboarding.OnBoardingActivity_MembersInjector;

/**
 * Builds OnBoardingActivity's dependencies: the app-wide managers from AppComponent and a new
 * LauncherNavigationManager on each injection.
 */
public final class DaggerOnBoardingComponent implements OnBoardingComponent {
  private AppComponent appComponent;

  private LauncherUtilsModule launcherUtilsModule;

  private DaggerOnBoardingComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.launcherUtilsModule = builder.launcherUtilsModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OnBoardingActivity activity) {
    injectOnBoardingActivity(activity);
  }

  @CanIgnoreReturnValue
  private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
    // Fields are set in this order, base class first. A null from any AppComponent method throws
    // NullPointerException and leaves the later fields unset.
    BaseActivity_MembersInjector.injectAnalyticsManagerBaseActivity(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    OnBoardingActivity_MembersInjector.injectLauncherNavigationManager(instance, LauncherUtilsModule_ProvideLauncherNavigationManagerFactory.proxyProvideLauncherNavigationManager(launcherUtilsModule, Preconditions.checkNotNull(appComponent.provideCallManager(), "Cannot return null from a non-@Nullable component method")));
    OnBoardingActivity_MembersInjector.injectSessionManager(instance, Preconditions.checkNotNull(appComponent.provideSessionManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LauncherUtilsModule launcherUtilsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is optional and defaults to a new instance. Without appComponent, build throws
     * IllegalStateException.
     */
    public OnBoardingComponent build() {
      if (launcherUtilsModule == null) {
        this.launcherUtilsModule = new LauncherUtilsModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOnBoardingComponent(this);
    }

    /**
     * Passing null fails here with NullPointerException rather than falling back to the default at
     * build time.
     */
    public Builder launcherUtilsModule(LauncherUtilsModule launcherUtilsModule) {
      this.launcherUtilsModule = Preconditions.checkNotNull(launcherUtilsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
