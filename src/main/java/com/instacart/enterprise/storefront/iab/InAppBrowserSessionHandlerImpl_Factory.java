package com.instacart.enterprise.storefront.iab;

import android.content.Context;

import com.instacart.enterprise.storefront.data.InAppBrowserConfigStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new session handler per get(), resolving all three dependencies at that time.
 */
public final class InAppBrowserSessionHandlerImpl_Factory implements Factory<InAppBrowserSessionHandlerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<InAppBrowserConfigStore> configStoreProvider;

  private final Provider<InAppBrowserRelay> inAppBrowserRelayProvider;

  public InAppBrowserSessionHandlerImpl_Factory(Provider<Context> contextProvider,
      Provider<InAppBrowserConfigStore> configStoreProvider,
      Provider<InAppBrowserRelay> inAppBrowserRelayProvider) {
    this.contextProvider = contextProvider;
    this.configStoreProvider = configStoreProvider;
    this.inAppBrowserRelayProvider = inAppBrowserRelayProvider;
  }

  @Override
  public InAppBrowserSessionHandlerImpl get() {
    // Arguments are resolved left to right, so the Context is obtained before the config store and
    // the relay.
    return newInstance(contextProvider.get(), configStoreProvider.get(), inAppBrowserRelayProvider.get());
  }

  public static InAppBrowserSessionHandlerImpl_Factory create(Provider<Context> contextProvider,
      Provider<InAppBrowserConfigStore> configStoreProvider,
      Provider<InAppBrowserRelay> inAppBrowserRelayProvider) {
    return new InAppBrowserSessionHandlerImpl_Factory(contextProvider, configStoreProvider, inAppBrowserRelayProvider);
  }

  /**
   * Lets a caller build a handler without providers; arguments go straight to the constructor
   * unchecked.
   */
  public static InAppBrowserSessionHandlerImpl newInstance(Context context,
      InAppBrowserConfigStore configStore, InAppBrowserRelay inAppBrowserRelay) {
    return new InAppBrowserSessionHandlerImpl(context, configStore, inAppBrowserRelay);
  }
}
