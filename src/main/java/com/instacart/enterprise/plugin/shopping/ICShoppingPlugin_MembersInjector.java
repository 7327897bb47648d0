package com.instacart.enterprise.plugin.shopping;

import com.instacart.enterprise.storefront.StorefrontRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets storefrontRelay on an existing ICShoppingPlugin by direct field assignment, so the field
 * cannot be private.
 */
public final class ICShoppingPlugin_MembersInjector implements MembersInjector<ICShoppingPlugin> {
  private final Provider<StorefrontRelay> storefrontRelayProvider;

  public ICShoppingPlugin_MembersInjector(Provider<StorefrontRelay> storefrontRelayProvider) {
    this.storefrontRelayProvider = storefrontRelayProvider;
  }

  public static MembersInjector<ICShoppingPlugin> create(
      Provider<StorefrontRelay> storefrontRelayProvider) {
    return new ICShoppingPlugin_MembersInjector(storefrontRelayProvider);
  }

  @Override
  public void injectMembers(ICShoppingPlugin instance) {
    // The provider decides whether the relay is shared or new; this call only stores it.
    injectStorefrontRelay(instance, storefrontRelayProvider.get());
  }

  public static void injectStorefrontRelay(ICShoppingPlugin instance,
      StorefrontRelay storefrontRelay) {
    instance.storefrontRelay = storefrontRelay;
  }
}
