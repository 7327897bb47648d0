package com.instacart.enterprise;

import dagger.internal.Factory;

/**
 * Factory with no dependencies. One shared instance is served through a lazily initialized holder.
 */
public final class ICLogManager_Factory implements Factory<ICLogManager> {
  @Override
  public ICLogManager get() {
    // Each call builds a new ICLogManager. Sharing an instance depends on component scoping.
    return newInstance();
  }

  public static ICLogManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICLogManager newInstance() {
    return new ICLogManager();
  }

  private static final class InstanceHolder {
    private static final ICLogManager_Factory INSTANCE = new ICLogManager_Factory();
  }
}
