package com.instacart.enterprise.plugin;

import dagger.internal.Factory;

/**
 * Dependency-free factory; create() hands back one shared instance while get() still builds a new
 * manager each call.
 */
public final class ICPluginManager_Factory implements Factory<ICPluginManager> {
  @Override
  public ICPluginManager get() {
    return newInstance();
  }

  public static ICPluginManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ICPluginManager newInstance() {
    return new ICPluginManager();
  }

  private static final class InstanceHolder {
    private static final ICPluginManager_Factory INSTANCE = new ICPluginManager_Factory();
  }
}
