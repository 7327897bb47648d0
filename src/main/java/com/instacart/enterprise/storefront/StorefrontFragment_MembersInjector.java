package com.instacart.enterprise.storefront;

import com.instacart.enterprise.storefront.data.StorefrontConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills three fields of a StorefrontFragment after construction, since the fragment is created by
 * the platform rather than by this injector.
 */
public final class StorefrontFragment_MembersInjector implements MembersInjector<StorefrontFragment> {
  private final Provider<StorefrontDelegate> delegateProvider;

  private final Provider<StorefrontConfig> configProvider;

  private final Provider<StorefrontNavigationItemMapper> navigationItemMapperProvider;

  public StorefrontFragment_MembersInjector(Provider<StorefrontDelegate> delegateProvider,
      Provider<StorefrontConfig> configProvider,
      Provider<StorefrontNavigationItemMapper> navigationItemMapperProvider) {
    this.delegateProvider = delegateProvider;
    this.configProvider = configProvider;
    this.navigationItemMapperProvider = navigationItemMapperProvider;
  }

  public static MembersInjector<StorefrontFragment> create(
      Provider<StorefrontDelegate> delegateProvider, Provider<StorefrontConfig> configProvider,
      Provider<StorefrontNavigationItemMapper> navigationItemMapperProvider) {
    return new StorefrontFragment_MembersInjector(delegateProvider, configProvider, navigationItemMapperProvider);
  }

  @Override
  public void injectMembers(StorefrontFragment instance) {
    // The fields are set in declaration order; code in the fragment that reads them must run only
    // after this method has returned.
    injectDelegate(instance, delegateProvider.get());
    injectConfig(instance, configProvider.get());
    injectNavigationItemMapper(instance, navigationItemMapperProvider.get());
  }

  /**
   * Public static setters allow tests or other components to set one field by itself.
   */
  public static void injectDelegate(StorefrontFragment instance, StorefrontDelegate delegate) {
    instance.delegate = delegate;
  }

  public static void injectConfig(StorefrontFragment instance, StorefrontConfig config) {
    instance.config = config;
  }

  public static void injectNavigationItemMapper(StorefrontFragment instance,
      StorefrontNavigationItemMapper navigationItemMapper) {
    instance.navigationItemMapper = navigationItemMapper;
  }
}
