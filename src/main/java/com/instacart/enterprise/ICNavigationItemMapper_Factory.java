package com.instacart.enterprise;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ICNavigationItemMapper. The context is read from its provider on every get(),
 * and no result is cached here.
 */
public final class ICNavigationItemMapper_Factory implements Factory<ICNavigationItemMapper> {
  private final Provider<Context> contextProvider;

  public ICNavigationItemMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ICNavigationItemMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ICNavigationItemMapper_Factory create(Provider<Context> contextProvider) {
    return new ICNavigationItemMapper_Factory(contextProvider);
  }

  /**
   * Builds a mapper directly from a context the caller supplies.
   */
  public static ICNavigationItemMapper newInstance(Context context) {
    return new ICNavigationItemMapper(context);
  }
}
