package com.instacart.enterprise.storefront.iab;

import com.instacart.enterprise.storefront.data.InAppBrowserConfigStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new InAppBrowserConfig around whatever store storeProvider returns at that
 * moment.
 */
public final class InAppBrowserConfig_Factory implements Factory<InAppBrowserConfig> {
  private final Provider<InAppBrowserConfigStore> storeProvider;

  public InAppBrowserConfig_Factory(Provider<InAppBrowserConfigStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public InAppBrowserConfig get() {
    return newInstance(storeProvider.get());
  }

  public static InAppBrowserConfig_Factory create(Provider<InAppBrowserConfigStore> storeProvider) {
    return new InAppBrowserConfig_Factory(storeProvider);
  }

  public static InAppBrowserConfig newInstance(InAppBrowserConfigStore store) {
    return new InAppBrowserConfig(store);
  }
}
