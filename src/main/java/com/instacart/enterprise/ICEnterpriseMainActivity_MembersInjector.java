package com.instacart.enterprise;

import com.instacart.enterprise.fragment.ICFragmentHelper;
import com.instacart.enterprise.plugin.ICPluginManager;
import com.instacart.enterprise.storefront.iab.InAppBrowserSessionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets five fields on the activity after the framework constructs it. The fields stay null until
 * injectMembers runs, so code that reads them before injection sees null.
 */
public final class ICEnterpriseMainActivity_MembersInjector implements MembersInjector<ICEnterpriseMainActivity> {
  private final Provider<ICFragmentHelper> fragmentHelperProvider;

  private final Provider<ICPluginManager> pluginManagerProvider;

  private final Provider<ICMainEventRelay> eventRelayProvider;

  private final Provider<ICEnterpriseRouter> routerProvider;

  private final Provider<InAppBrowserSessionHandler> sessionHandlerProvider;

  public ICEnterpriseMainActivity_MembersInjector(
      Provider<ICFragmentHelper> fragmentHelperProvider,
      Provider<ICPluginManager> pluginManagerProvider,
      Provider<ICMainEventRelay> eventRelayProvider, Provider<ICEnterpriseRouter> routerProvider,
      Provider<InAppBrowserSessionHandler> sessionHandlerProvider) {
    this.fragmentHelperProvider = fragmentHelperProvider;
    this.pluginManagerProvider = pluginManagerProvider;
    this.eventRelayProvider = eventRelayProvider;
    this.routerProvider = routerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  public static MembersInjector<ICEnterpriseMainActivity> create(
      Provider<ICFragmentHelper> fragmentHelperProvider,
      Provider<ICPluginManager> pluginManagerProvider,
      Provider<ICMainEventRelay> eventRelayProvider, Provider<ICEnterpriseRouter> routerProvider,
      Provider<InAppBrowserSessionHandler> sessionHandlerProvider) {
    return new ICEnterpriseMainActivity_MembersInjector(fragmentHelperProvider, pluginManagerProvider, eventRelayProvider, routerProvider, sessionHandlerProvider);
  }

  @Override
  public void injectMembers(ICEnterpriseMainActivity instance) {
    injectFragmentHelper(instance, fragmentHelperProvider.get());
    injectPluginManager(instance, pluginManagerProvider.get());
    injectEventRelay(instance, eventRelayProvider.get());
    // The router's own factory needs an ICEnterpriseMainActivity. Resolving it here can therefore
    // reach back to the activity that is being injected.
    injectRouter(instance, routerProvider.get());
    injectSessionHandler(instance, sessionHandlerProvider.get());
  }

  /**
   * These are public static so a component can inject a single member. Each one only assigns its
   * field and does no null check.
   */
  public static void injectFragmentHelper(ICEnterpriseMainActivity instance,
      ICFragmentHelper fragmentHelper) {
    instance.fragmentHelper = fragmentHelper;
  }

  public static void injectPluginManager(ICEnterpriseMainActivity instance,
      ICPluginManager pluginManager) {
    instance.pluginManager = pluginManager;
  }

  public static void injectEventRelay(ICEnterpriseMainActivity instance,
      ICMainEventRelay eventRelay) {
    instance.eventRelay = eventRelay;
  }

  public static void injectRouter(ICEnterpriseMainActivity instance, ICEnterpriseRouter router) {
    instance.router = router;
  }

  public static void injectSessionHandler(ICEnterpriseMainActivity instance,
      InAppBrowserSessionHandler sessionHandler) {
    instance.sessionHandler = sessionHandler;
  }
}
