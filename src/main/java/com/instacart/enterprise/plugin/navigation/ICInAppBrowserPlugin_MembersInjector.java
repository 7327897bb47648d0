package com.instacart.enterprise.plugin.navigation;

import com.instacart.enterprise.ICEnterpriseRouter;
import com.instacart.enterprise.storefront.data.InAppBrowserConfigStore;
import com.instacart.enterprise.storefront.iab.InAppBrowserConfig;
import com.instacart.enterprise.storefront.iab.InAppBrowserRelay;
import com.instacart.enterprise.storefront.iab.InAppBrowserSessionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills five fields of an existing ICInAppBrowserPlugin, which must be visible in this package
 * because they are assigned directly.
 */
public final class ICInAppBrowserPlugin_MembersInjector implements MembersInjector<ICInAppBrowserPlugin> {
  private final Provider<ICEnterpriseRouter> routerProvider;

  private final Provider<InAppBrowserSessionHandler> sessionHandlerProvider;

  private final Provider<InAppBrowserConfigStore> configStoreProvider;

  private final Provider<InAppBrowserRelay> inAppBrowserRelayProvider;

  private final Provider<InAppBrowserConfig> configProvider;

  public ICInAppBrowserPlugin_MembersInjector(Provider<ICEnterpriseRouter> routerProvider,
      Provider<InAppBrowserSessionHandler> sessionHandlerProvider,
      Provider<InAppBrowserConfigStore> configStoreProvider,
      Provider<InAppBrowserRelay> inAppBrowserRelayProvider,
      Provider<InAppBrowserConfig> configProvider) {
    this.routerProvider = routerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.configStoreProvider = configStoreProvider;
    this.inAppBrowserRelayProvider = inAppBrowserRelayProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<ICInAppBrowserPlugin> create(
      Provider<ICEnterpriseRouter> routerProvider,
      Provider<InAppBrowserSessionHandler> sessionHandlerProvider,
      Provider<InAppBrowserConfigStore> configStoreProvider,
      Provider<InAppBrowserRelay> inAppBrowserRelayProvider,
      Provider<InAppBrowserConfig> configProvider) {
    return new ICInAppBrowserPlugin_MembersInjector(routerProvider, sessionHandlerProvider, configStoreProvider, inAppBrowserRelayProvider, configProvider);
  }

  /**
   * Order follows the declared fields; each provider is asked once per call, so calling this twice
   * replaces every field with values fetched again.
   */
  @Override
  public void injectMembers(ICInAppBrowserPlugin instance) {
    injectRouter(instance, routerProvider.get());
    injectSessionHandler(instance, sessionHandlerProvider.get());
    injectConfigStore(instance, configStoreProvider.get());
    injectInAppBrowserRelay(instance, inAppBrowserRelayProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * Static setters let other code inject a single field without building a full injector.
   */
  public static void injectRouter(ICInAppBrowserPlugin instance, ICEnterpriseRouter router) {
    instance.router = router;
  }

  /**
   * No null check is made; whatever the provider returns, null included, is stored as is.
   */
  public static void injectSessionHandler(ICInAppBrowserPlugin instance,
      InAppBrowserSessionHandler sessionHandler) {
    instance.sessionHandler = sessionHandler;
  }

  public static void injectConfigStore(ICInAppBrowserPlugin instance,
      InAppBrowserConfigStore configStore) {
    instance.configStore = configStore;
  }

  public static void injectInAppBrowserRelay(ICInAppBrowserPlugin instance,
      InAppBrowserRelay inAppBrowserRelay) {
    instance.inAppBrowserRelay = inAppBrowserRelay;
  }

  public static void injectConfig(ICInAppBrowserPlugin instance, InAppBrowserConfig config) {
    instance.config = config;
  }
}
