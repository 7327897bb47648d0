package com.instacart.enterprise.debug;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new ICDeveloperShortcutManager built from the current context, and
 * newInstance lets callers build one without a provider.
 */
public final class ICDeveloperShortcutManager_Factory implements Factory<ICDeveloperShortcutManager> {
  private final Provider<Context> contextProvider;

  public ICDeveloperShortcutManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ICDeveloperShortcutManager get() {
    return newInstance(contextProvider.get());
  }

  public static ICDeveloperShortcutManager_Factory create(Provider<Context> contextProvider) {
    return new ICDeveloperShortcutManager_Factory(contextProvider);
  }

  public static ICDeveloperShortcutManager newInstance(Context context) {
    return new ICDeveloperShortcutManager(context);
  }
}
