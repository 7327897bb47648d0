package com.instacart.enterprise.plugin.trustarc;

import com.instacart.enterprise.api.ICApiServer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only apiServer into an ICTrustArcPlugin that already exists, writing the field directly.
 */
public final class ICTrustArcPlugin_MembersInjector implements MembersInjector<ICTrustArcPlugin> {
  private final Provider<ICApiServer> apiServerProvider;

  public ICTrustArcPlugin_MembersInjector(Provider<ICApiServer> apiServerProvider) {
    this.apiServerProvider = apiServerProvider;
  }

  public static MembersInjector<ICTrustArcPlugin> create(
      Provider<ICApiServer> apiServerProvider) {
    return new ICTrustArcPlugin_MembersInjector(apiServerProvider);
  }

  @Override
  public void injectMembers(ICTrustArcPlugin instance) {
    // No null check is made; a null from the provider is stored in the field as is.
    injectApiServer(instance, apiServerProvider.get());
  }

  public static void injectApiServer(ICTrustArcPlugin instance, ICApiServer apiServer) {
    instance.apiServer = apiServer;
  }
}
