/*
 * Dagger members injector for BaseFragment. injectMembers takes one AnalyticsManager from the
 * provider and writes it into the package-private field through the static helper, which other
 * injectors can also call directly. The provider is queried on every injection, and BaseFragment
 * injects on every onCreateView, so whether rebuilt views see the same manager depends on the
 * provider's scope.
 */
package pt.zon.remote.base.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import pt.zon.remote.base.utils.manager.AnalyticsManager;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<AnalyticsManager> analyticsManagerBaseFragmentProvider;

  public BaseFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerBaseFragmentProvider) {
    this.analyticsManagerBaseFragmentProvider = analyticsManagerBaseFragmentProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<AnalyticsManager> analyticsManagerBaseFragmentProvider) {
    return new BaseFragment_MembersInjector(analyticsManagerBaseFragmentProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectAnalyticsManagerBaseFragment(instance, analyticsManagerBaseFragmentProvider.get());
  }

  public static void injectAnalyticsManagerBaseFragment(
      BaseFragment instance, AnalyticsManager analyticsManagerBaseFragment) {
    instance.analyticsManagerBaseFragment = analyticsManagerBaseFragment;
  }
}
