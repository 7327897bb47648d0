package com.instacart.enterprise;

import com.instacart.enterprise.fragment.ICFragmentHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a router from the activity, the fragment helper, the app relay and the web URL router.
 * All four are fetched on every get(), so a router made later can see different instances when a
 * provider is unscoped.
 */
public final class ICEnterpriseRouter_Factory implements Factory<ICEnterpriseRouter> {
  private final Provider<ICEnterpriseMainActivity> activityProvider;

  private final Provider<ICFragmentHelper> fragmentHelperProvider;

  private final Provider<ICEnterpriseAppRelay> appRelayProvider;

  private final Provider<ICWebUrlRouter> webUrlRouterProvider;

  public ICEnterpriseRouter_Factory(Provider<ICEnterpriseMainActivity> activityProvider,
      Provider<ICFragmentHelper> fragmentHelperProvider,
      Provider<ICEnterpriseAppRelay> appRelayProvider,
      Provider<ICWebUrlRouter> webUrlRouterProvider) {
    this.activityProvider = activityProvider;
    this.fragmentHelperProvider = fragmentHelperProvider;
    this.appRelayProvider = appRelayProvider;
    this.webUrlRouterProvider = webUrlRouterProvider;
  }

  @Override
  public ICEnterpriseRouter get() {
    // Arguments are resolved left to right, activity first. A provider that throws stops the build
    // before the later providers are read.
    return newInstance(activityProvider.get(), fragmentHelperProvider.get(), appRelayProvider.get(), webUrlRouterProvider.get());
  }

  public static ICEnterpriseRouter_Factory create(
      Provider<ICEnterpriseMainActivity> activityProvider,
      Provider<ICFragmentHelper> fragmentHelperProvider,
      Provider<ICEnterpriseAppRelay> appRelayProvider,
      Provider<ICWebUrlRouter> webUrlRouterProvider) {
    return new ICEnterpriseRouter_Factory(activityProvider, fragmentHelperProvider, appRelayProvider, webUrlRouterProvider);
  }

  /**
   * Direct construction without providers, so callers must pass all four dependencies themselves.
   */
  public static ICEnterpriseRouter newInstance(ICEnterpriseMainActivity activity,
      ICFragmentHelper fragmentHelper, ICEnterpriseAppRelay appRelay,
      ICWebUrlRouter webUrlRouter) {
    return new ICEnterpriseRouter(activity, fragmentHelper, appRelay, webUrlRouter);
  }
}
