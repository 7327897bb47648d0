package com.instacart.enterprise;

import dagger.internal.Factory;

/**
 * Stateless factory with no dependencies, so one shared instance is enough.
 */
public final class ICEnterpriseAppRelay_Factory implements Factory<ICEnterpriseAppRelay> {
  @Override
  public ICEnterpriseAppRelay get() {
    return newInstance();
  }

  public static ICEnterpriseAppRelay_Factory create() {
    // The holder class defers creating the singleton factory until create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static ICEnterpriseAppRelay newInstance() {
    return new ICEnterpriseAppRelay();
  }

  /**
   * Class-loading rules make this lazy initialization thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final ICEnterpriseAppRelay_Factory INSTANCE = new ICEnterpriseAppRelay_Factory();
  }
}
