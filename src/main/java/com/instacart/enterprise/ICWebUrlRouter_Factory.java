package com.instacart.enterprise;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the provider for a context and returns a new ICWebUrlRouter, with no caching.
 */
public final class ICWebUrlRouter_Factory implements Factory<ICWebUrlRouter> {
  private final Provider<Context> contextProvider;

  public ICWebUrlRouter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ICWebUrlRouter get() {
    return newInstance(contextProvider.get());
  }

  public static ICWebUrlRouter_Factory create(Provider<Context> contextProvider) {
    return new ICWebUrlRouter_Factory(contextProvider);
  }

  public static ICWebUrlRouter newInstance(Context context) {
    return new ICWebUrlRouter(context);
  }
}
