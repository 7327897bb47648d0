package com.instacart.enterprise.storefront.iab;

import dagger.internal.Factory;

/**
 * Stateless factory; every get() builds a fresh relay, and the factory itself is a shared
 * singleton.
 */
public final class ICEInAppBrowserRelayImpl_Factory implements Factory<ICEInAppBrowserRelayImpl> {
  @Override
  public ICEInAppBrowserRelayImpl get() {
    return newInstance();
  }

  public static ICEInAppBrowserRelayImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICEInAppBrowserRelayImpl newInstance() {
    return new ICEInAppBrowserRelayImpl();
  }

  private static final class InstanceHolder {
    private static final ICEInAppBrowserRelayImpl_Factory INSTANCE = new ICEInAppBrowserRelayImpl_Factory();
  }
}
