package com.instacart.enterprise;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ICEnterpriseUserAgentProvider. It holds the context provider rather than a
 * context, so each get() resolves the context again and builds a new instance.
 */
public final class ICEnterpriseUserAgentProvider_Factory implements Factory<ICEnterpriseUserAgentProvider> {
  private final Provider<Context> contextProvider;

  public ICEnterpriseUserAgentProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ICEnterpriseUserAgentProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ICEnterpriseUserAgentProvider_Factory create(Provider<Context> contextProvider) {
    return new ICEnterpriseUserAgentProvider_Factory(contextProvider);
  }

  /**
   * Creates the provider from a context that is already resolved, skipping the Provider
   * indirection.
   */
  public static ICEnterpriseUserAgentProvider newInstance(Context context) {
    return new ICEnterpriseUserAgentProvider(context);
  }
}
