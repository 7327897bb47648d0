package com.instacart.enterprise.storefront.di;

import com.instacart.enterprise.navigation.NavigationDataSource;
import com.instacart.enterprise.navigation.NavigationFileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NavigationDataSource by delegating to the module's companion provider; the file
 * provider is resolved anew on every get().
 */
public final class ICStorefrontModule_Companion_ProvidesNavigationDataSourceFactory implements Factory<NavigationDataSource> {
  private final Provider<NavigationFileProvider> fileProvider;

  public ICStorefrontModule_Companion_ProvidesNavigationDataSourceFactory(
      Provider<NavigationFileProvider> fileProvider) {
    this.fileProvider = fileProvider;
  }

  @Override
  public NavigationDataSource get() {
    return providesNavigationDataSource(fileProvider.get());
  }

  public static ICStorefrontModule_Companion_ProvidesNavigationDataSourceFactory create(
      Provider<NavigationFileProvider> fileProvider) {
    return new ICStorefrontModule_Companion_ProvidesNavigationDataSourceFactory(fileProvider);
  }

  public static NavigationDataSource providesNavigationDataSource(
      NavigationFileProvider fileProvider) {
    // A null from the companion method fails here at provision time instead of surfacing later at
    // a use site.
    return Preconditions.checkNotNullFromProvides(ICStorefrontModule.Companion.providesNavigationDataSource(fileProvider));
  }
}
