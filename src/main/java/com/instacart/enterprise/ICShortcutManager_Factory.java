package com.instacart.enterprise;

import android.content.Context;

import com.instacart.enterprise.debug.ICDeveloperShortcutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ICShortcutManager through the constructor, then sets the developerShortcut field, so the
 * object exists briefly without that field set.
 */
public final class ICShortcutManager_Factory implements Factory<ICShortcutManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ICDeveloperShortcutManager> developerShortcutProvider;

  public ICShortcutManager_Factory(Provider<Context> contextProvider,
      Provider<ICDeveloperShortcutManager> developerShortcutProvider) {
    this.contextProvider = contextProvider;
    this.developerShortcutProvider = developerShortcutProvider;
  }

  @Override
  public ICShortcutManager get() {
    ICShortcutManager instance = newInstance(contextProvider.get());
    // Must run after construction, because the field can only be set on an existing instance; code
    // in the constructor cannot yet see developerShortcut.
    ICShortcutManager_MembersInjector.injectDeveloperShortcut(instance, developerShortcutProvider.get());
    return instance;
  }

  public static ICShortcutManager_Factory create(Provider<Context> contextProvider,
      Provider<ICDeveloperShortcutManager> developerShortcutProvider) {
    return new ICShortcutManager_Factory(contextProvider, developerShortcutProvider);
  }

  public static ICShortcutManager newInstance(Context context) {
    return new ICShortcutManager(context);
  }
}
