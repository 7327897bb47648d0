package com.instacart.enterprise.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get() builds a new ICApiServer around the OkHttpClient that the provider returns at that
 * moment.
 */
public final class ICApiServer_Factory implements Factory<ICApiServer> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ICApiServer_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ICApiServer get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static ICApiServer_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new ICApiServer_Factory(okHttpClientProvider);
  }

  public static ICApiServer newInstance(OkHttpClient okHttpClient) {
    return new ICApiServer(okHttpClient);
  }
}
