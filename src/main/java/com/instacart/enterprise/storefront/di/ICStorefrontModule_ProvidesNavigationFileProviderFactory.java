package com.instacart.enterprise.storefront.di;

import android.content.Context;

import com.instacart.enterprise.navigation.NavigationFileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the Context on each get() and passes it to the module's static provider method.
 */
public final class ICStorefrontModule_ProvidesNavigationFileProviderFactory implements Factory<NavigationFileProvider> {
  private final Provider<Context> contextProvider;

  public ICStorefrontModule_ProvidesNavigationFileProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationFileProvider get() {
    return providesNavigationFileProvider(contextProvider.get());
  }

  public static ICStorefrontModule_ProvidesNavigationFileProviderFactory create(
      Provider<Context> contextProvider) {
    return new ICStorefrontModule_ProvidesNavigationFileProviderFactory(contextProvider);
  }

  public static NavigationFileProvider providesNavigationFileProvider(Context context) {
    // The not-null check makes a null from the module method fail during provisioning.
    return Preconditions.checkNotNullFromProvides(ICStorefrontModule.providesNavigationFileProvider(context));
  }
}
