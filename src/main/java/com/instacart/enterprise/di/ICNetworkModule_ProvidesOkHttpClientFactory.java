package com.instacart.enterprise.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Generated factory. Each get calls the module method again, so any caching comes from the
 * DoubleCheck wrapper applied by the component.
 */
public final class ICNetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public ICNetworkModule_ProvidesOkHttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(contextProvider.get());
  }

  public static ICNetworkModule_ProvidesOkHttpClientFactory create(
      Provider<Context> contextProvider) {
    return new ICNetworkModule_ProvidesOkHttpClientFactory(contextProvider);
  }

  /**
   * Throws if the module method returns null, instead of handing null to consumers.
   */
  public static OkHttpClient providesOkHttpClient(Context context) {
    return Preconditions.checkNotNullFromProvides(ICNetworkModule.providesOkHttpClient(context));
  }
}
