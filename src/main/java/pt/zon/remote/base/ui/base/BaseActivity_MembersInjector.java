/*
 * Dagger members injector for BaseActivity. injectMembers takes one AnalyticsManager from the
 * provider and writes it into the package-private field through the static helper, which other
 * injectors can also call directly. The provider is queried on every injection, so whether
 * activities share one manager depends on the provider's scope.
 */
package pt.zon.remote.base.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.utils.manager.AnalyticsManager;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AnalyticsManager> analyticsManagerBaseActivityProvider;

  public BaseActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerBaseActivityProvider) {
    this.analyticsManagerBaseActivityProvider = analyticsManagerBaseActivityProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AnalyticsManager> analyticsManagerBaseActivityProvider) {
    return new BaseActivity_MembersInjector(analyticsManagerBaseActivityProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectAnalyticsManagerBaseActivity(instance, analyticsManagerBaseActivityProvider.get());
  }

  public static void injectAnalyticsManagerBaseActivity(
      BaseActivity instance, AnalyticsManager analyticsManagerBaseActivity) {
    instance.analyticsManagerBaseActivity = analyticsManagerBaseActivity;
  }
}
