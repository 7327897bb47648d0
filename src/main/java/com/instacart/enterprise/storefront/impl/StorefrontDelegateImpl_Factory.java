package com.instacart.enterprise.storefront.impl;

import com.instacart.enterprise.navigation.NavigationDataSource;
import com.instacart.enterprise.storefront.StorefrontNavigationItemMapper;
import com.instacart.enterprise.storefront.StorefrontRelay;
import com.instacart.enterprise.storefront.StorefrontStore;
import com.instacart.enterprise.storefront.data.StorefrontConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for StorefrontDelegateImpl; holds one provider per constructor argument and
 * builds a new instance on every get(), so scoping or reuse must come from the component.
 */
public final class StorefrontDelegateImpl_Factory implements Factory<StorefrontDelegateImpl> {
  private final Provider<StorefrontConfig> configProvider;

  private final Provider<NavigationDataSource> navigationDataSourceProvider;

  private final Provider<StorefrontNavigationItemMapper> navigationItemMapperProvider;

  private final Provider<StorefrontRelay> storefrontRelayProvider;

  private final Provider<StorefrontStore> storeProvider;

  public StorefrontDelegateImpl_Factory(Provider<StorefrontConfig> configProvider,
      Provider<NavigationDataSource> navigationDataSourceProvider,
      Provider<StorefrontNavigationItemMapper> navigationItemMapperProvider,
      Provider<StorefrontRelay> storefrontRelayProvider,
      Provider<StorefrontStore> storeProvider) {
    this.configProvider = configProvider;
    this.navigationDataSourceProvider = navigationDataSourceProvider;
    this.navigationItemMapperProvider = navigationItemMapperProvider;
    this.storefrontRelayProvider = storefrontRelayProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public StorefrontDelegateImpl get() {
    // Each provider is asked at call time, not at construction, so dependencies resolve lazily and
    // may differ between calls if their bindings are unscoped.
    return newInstance(configProvider.get(), navigationDataSourceProvider.get(), navigationItemMapperProvider.get(), storefrontRelayProvider.get(), storeProvider.get());
  }

  /**
   * Static entry point the generated component uses; provider order must match the constructor's
   * parameter order.
   */
  public static StorefrontDelegateImpl_Factory create(Provider<StorefrontConfig> configProvider,
      Provider<NavigationDataSource> navigationDataSourceProvider,
      Provider<StorefrontNavigationItemMapper> navigationItemMapperProvider,
      Provider<StorefrontRelay> storefrontRelayProvider,
      Provider<StorefrontStore> storeProvider) {
    return new StorefrontDelegateImpl_Factory(configProvider, navigationDataSourceProvider, navigationItemMapperProvider, storefrontRelayProvider, storeProvider);
  }

  /**
   * Builds the delegate directly from ready values, bypassing providers; argument order mirrors
   * the StorefrontDelegateImpl constructor and must change with it.
   */
  public static StorefrontDelegateImpl newInstance(StorefrontConfig config,
      NavigationDataSource navigationDataSource,
      StorefrontNavigationItemMapper navigationItemMapper, StorefrontRelay storefrontRelay,
      StorefrontStore store) {
    return new StorefrontDelegateImpl(config, navigationDataSource, navigationItemMapper, storefrontRelay, store);
  }
}
