package com.instacart.enterprise.storefront.di;

import android.content.Context;

import com.instacart.enterprise.navigation.NavigationFileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NavigationFileProvider built from a Context resolved through contextProvider on every
 * get().
 */
public final class ICStorefrontModule_Companion_ProvidesNavigationFileProviderFactory implements Factory<NavigationFileProvider> {
  private final Provider<Context> contextProvider;

  public ICStorefrontModule_Companion_ProvidesNavigationFileProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationFileProvider get() {
    return providesNavigationFileProvider(contextProvider.get());
  }

  public static ICStorefrontModule_Companion_ProvidesNavigationFileProviderFactory create(
      Provider<Context> contextProvider) {
    return new ICStorefrontModule_Companion_ProvidesNavigationFileProviderFactory(contextProvider);
  }

  public static NavigationFileProvider providesNavigationFileProvider(Context context) {
    // A null return from the companion method is turned into an exception here, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(ICStorefrontModule.Companion.providesNavigationFileProvider(context));
  }
}
