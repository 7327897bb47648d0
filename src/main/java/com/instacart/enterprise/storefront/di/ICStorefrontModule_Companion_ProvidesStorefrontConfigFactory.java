package com.instacart.enterprise.storefront.di;

import com.instacart.enterprise.storefront.data.StorefrontConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no inputs, so one shared factory instance serves every caller.
 */
public final class ICStorefrontModule_Companion_ProvidesStorefrontConfigFactory implements Factory<StorefrontConfig> {
  @Override
  public StorefrontConfig get() {
    return providesStorefrontConfig();
  }

  public static ICStorefrontModule_Companion_ProvidesStorefrontConfigFactory create() {
    // Lazy holder: the instance is created on first call to create(), thread-safely via class
    // initialization.
    return InstanceHolder.INSTANCE;
  }

  public static StorefrontConfig providesStorefrontConfig() {
    // Each call invokes the provider method again; nothing here caches the config.
    return Preconditions.checkNotNullFromProvides(ICStorefrontModule.Companion.providesStorefrontConfig());
  }

  private static final class InstanceHolder {
    private static final ICStorefrontModule_Companion_ProvidesStorefrontConfigFactory INSTANCE = new ICStorefrontModule_Companion_ProvidesStorefrontConfigFactory();
  }
}
