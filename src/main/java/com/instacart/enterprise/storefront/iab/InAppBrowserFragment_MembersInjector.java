package com.instacart.enterprise.storefront.iab;

import com.instacart.enterprise.core.UserAgentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's four fields after construction; the fragment must not read them before
 * injectMembers runs.
 */
public final class InAppBrowserFragment_MembersInjector implements MembersInjector<InAppBrowserFragment> {
  private final Provider<InAppBrowserRouter> routerProvider;

  private final Provider<InAppBrowserConfig> configProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  private final Provider<InAppBrowserRelay> relayProvider;

  public InAppBrowserFragment_MembersInjector(Provider<InAppBrowserRouter> routerProvider,
      Provider<InAppBrowserConfig> configProvider, Provider<UserAgentProvider> userAgentProvider,
      Provider<InAppBrowserRelay> relayProvider) {
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.userAgentProvider = userAgentProvider;
    this.relayProvider = relayProvider;
  }

  public static MembersInjector<InAppBrowserFragment> create(
      Provider<InAppBrowserRouter> routerProvider, Provider<InAppBrowserConfig> configProvider,
      Provider<UserAgentProvider> userAgentProvider, Provider<InAppBrowserRelay> relayProvider) {
    return new InAppBrowserFragment_MembersInjector(routerProvider, configProvider, userAgentProvider, relayProvider);
  }

  /**
   * Each provider is resolved once per injection, so two injected fragments can share or differ in
   * instances depending on scoping.
   */
  @Override
  public void injectMembers(InAppBrowserFragment instance) {
    // Fields are assigned in this order. If one provider throws, the fields injected before it
    // stay set and the rest stay unset.
    injectRouter(instance, routerProvider.get());
    injectConfig(instance, configProvider.get());
    injectUserAgentProvider(instance, userAgentProvider.get());
    injectRelay(instance, relayProvider.get());
  }

  /**
   * The static setters allow injecting one field alone; they write the fields directly, so those
   * fields cannot be private.
   */
  public static void injectRouter(InAppBrowserFragment instance, InAppBrowserRouter router) {
    instance.router = router;
  }

  public static void injectConfig(InAppBrowserFragment instance, InAppBrowserConfig config) {
    instance.config = config;
  }

  public static void injectUserAgentProvider(InAppBrowserFragment instance,
      UserAgentProvider userAgentProvider) {
    instance.userAgentProvider = userAgentProvider;
  }

  public static void injectRelay(InAppBrowserFragment instance, InAppBrowserRelay relay) {
    instance.relay = relay;
  }
}
