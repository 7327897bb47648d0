package com.instacart.enterprise.plugin.navigation;

import com.instacart.enterprise.storefront.StorefrontRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the storefrontRelay field of a plugin that already exists; the field must not be
 * private, as it is written directly.
 */
public final class ICNavigationPlugin_MembersInjector implements MembersInjector<ICNavigationPlugin> {
  private final Provider<StorefrontRelay> storefrontRelayProvider;

  public ICNavigationPlugin_MembersInjector(Provider<StorefrontRelay> storefrontRelayProvider) {
    this.storefrontRelayProvider = storefrontRelayProvider;
  }

  public static MembersInjector<ICNavigationPlugin> create(
      Provider<StorefrontRelay> storefrontRelayProvider) {
    return new ICNavigationPlugin_MembersInjector(storefrontRelayProvider);
  }

  @Override
  public void injectMembers(ICNavigationPlugin instance) {
    // A new value is fetched on each call, so reinjecting replaces the previous relay.
    injectStorefrontRelay(instance, storefrontRelayProvider.get());
  }

  public static void injectStorefrontRelay(ICNavigationPlugin instance,
      StorefrontRelay storefrontRelay) {
    instance.storefrontRelay = storefrontRelay;
  }
}
