package com.instacart.enterprise;

import dagger.internal.Factory;

/**
 * Stateless factory with no dependencies. create() always returns the same instance from its
 * holder.
 */
public final class ICMainEventRelay_Factory implements Factory<ICMainEventRelay> {
  @Override
  public ICMainEventRelay get() {
    // Each get() returns a new relay, so two consumers share one relay only if the component
    // scopes it.
    return newInstance();
  }

  public static ICMainEventRelay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICMainEventRelay newInstance() {
    return new ICMainEventRelay();
  }

  private static final class InstanceHolder {
    private static final ICMainEventRelay_Factory INSTANCE = new ICMainEventRelay_Factory();
  }
}
