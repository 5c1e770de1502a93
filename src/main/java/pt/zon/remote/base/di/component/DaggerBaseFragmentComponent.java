/*
 * Builds a component that fills a BaseFragment's analytics manager from a parent AppComponent. The
 * Builder must receive a non-null AppComponent before build(), and the component stores that
 * reference. Each inject call then asks the AppComponent for the analytics manager and hands it to
 * the fragment's members injector.
 */
package pt.zon.remote.base.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

import pt.zon.remote.base.ui.base.BaseFragment;
import pt.zon.remote.base.ui.base.BaseFragment_MembersInjector;

public final class DaggerBaseFragmentComponent implements BaseFragmentComponent {
  private AppComponent appComponent;

  private DaggerBaseFragmentComponent(Builder builder) {
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;

  }

  @Override
  public void inject(BaseFragment fragment) {
    injectBaseFragment(fragment);
  }

  @CanIgnoreReturnValue
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    // If the AppComponent returns null, Dagger's checkNotNull throws with this message, so the
    // fragment field is never left null.
    BaseFragment_MembersInjector.injectAnalyticsManagerBaseFragment(instance, Preconditions.checkNotNull(appComponent.provideAnalyticsManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public BaseFragmentComponent build() {
      // build() rejects a missing AppComponent with IllegalStateException, and appComponent(null)
      // is already rejected by checkNotNull in the setter, so a built component always has a
      // parent to draw from.
      if (appComponent == null) {
        throw new  IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseFragmentComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
