package com.instacart.enterprise;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ICAppConfiguration. It holds a provider, not a context, so each get() call
 * reads the provider again and builds a fresh instance.
 */
public final class ICAppConfiguration_Factory implements Factory<ICAppConfiguration> {
  private final Provider<Context> contextProvider;

  public ICAppConfiguration_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ICAppConfiguration get() {
    // The context is resolved at call time, so whatever scope the provider has decides which
    // context is passed.
    return newInstance(contextProvider.get());
  }

  public static ICAppConfiguration_Factory create(Provider<Context> contextProvider) {
    return new ICAppConfiguration_Factory(contextProvider);
  }

  public static ICAppConfiguration newInstance(Context context) {
    return new ICAppConfiguration(context);
  }
}
