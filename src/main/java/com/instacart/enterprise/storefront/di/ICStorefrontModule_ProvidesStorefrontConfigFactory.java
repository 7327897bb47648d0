package com.instacart.enterprise.storefront.di;

import com.instacart.enterprise.storefront.data.StorefrontConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so a single lazily created instance is shared by every create() call.
 */
public final class ICStorefrontModule_ProvidesStorefrontConfigFactory implements Factory<StorefrontConfig> {
  @Override
  public StorefrontConfig get() {
    return providesStorefrontConfig();
  }

  public static ICStorefrontModule_ProvidesStorefrontConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StorefrontConfig providesStorefrontConfig() {
    // The module method runs on every call; any reuse depends on the component's scoping.
    return Preconditions.checkNotNullFromProvides(ICStorefrontModule.providesStorefrontConfig());
  }

  private static final class InstanceHolder {
    private static final ICStorefrontModule_ProvidesStorefrontConfigFactory INSTANCE = new ICStorefrontModule_ProvidesStorefrontConfigFactory();
  }
}
