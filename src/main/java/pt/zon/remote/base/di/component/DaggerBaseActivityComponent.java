/*
 * Builds a small component that draws on an AppComponent to inject the analytics manager into a
 * BaseActivity. The Builder must receive an AppComponent before build(), and each inject call asks
 * that AppComponent again instead of keeping a copy.
 */
package pt.zon.remote.base.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

import pt.zon.remote.base.ui.base.BaseActivity;
import pt.zon.remote.base.ui.base.BaseActivity_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerBaseActivityComponent implements BaseActivityComponent {
  private AppComponent appComponent;

  private DaggerBaseActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @CanIgnoreReturnValue
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // If provideAnalyticsManager() returns null, checkNotNull throws NullPointerException with
    // this message, so the activity never receives a null manager here.
    BaseActivity_MembersInjector.injectAnalyticsManagerBaseActivity(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public BaseActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseActivityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
