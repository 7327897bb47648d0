package com.instacart.enterprise.storefront.di;

import com.instacart.enterprise.navigation.NavigationDataSource;
import com.instacart.enterprise.navigation.NavigationFileProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Same contract as the companion variant, but it calls a static method on ICStorefrontModule
 * directly.
 */
public final class ICStorefrontModule_ProvidesNavigationDataSourceFactory implements Factory<NavigationDataSource> {
  private final Provider<NavigationFileProvider> fileProvider;

  public ICStorefrontModule_ProvidesNavigationDataSourceFactory(
      Provider<NavigationFileProvider> fileProvider) {
    this.fileProvider = fileProvider;
  }

  @Override
  public NavigationDataSource get() {
    return providesNavigationDataSource(fileProvider.get());
  }

  public static ICStorefrontModule_ProvidesNavigationDataSourceFactory create(
      Provider<NavigationFileProvider> fileProvider) {
    return new ICStorefrontModule_ProvidesNavigationDataSourceFactory(fileProvider);
  }

  public static NavigationDataSource providesNavigationDataSource(
      NavigationFileProvider fileProvider) {
    // A null from the module method throws here rather than being handed to dependents.
    return Preconditions.checkNotNullFromProvides(ICStorefrontModule.providesNavigationDataSource(fileProvider));
  }
}
