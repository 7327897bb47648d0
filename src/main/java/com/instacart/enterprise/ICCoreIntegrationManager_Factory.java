package com.instacart.enterprise;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ICCoreIntegrationManager. The application is fetched from its provider on
 * every get(), and no instance is cached here.
 */
public final class ICCoreIntegrationManager_Factory implements Factory<ICCoreIntegrationManager> {
  private final Provider<Application> applicationProvider;

  public ICCoreIntegrationManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ICCoreIntegrationManager get() {
    // Each call returns a new manager. Any sharing of a single instance has to come from the
    // component's scoping, not from this factory.
    return newInstance(applicationProvider.get());
  }

  public static ICCoreIntegrationManager_Factory create(Provider<Application> applicationProvider) {
    return new ICCoreIntegrationManager_Factory(applicationProvider);
  }

  public static ICCoreIntegrationManager newInstance(Application application) {
    return new ICCoreIntegrationManager(application);
  }
}
