package com.instacart.enterprise;

import com.instacart.enterprise.debug.ICDeveloperShortcutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the developerShortcut field on an ICShortcutManager that was created elsewhere.
 */
public final class ICShortcutManager_MembersInjector implements MembersInjector<ICShortcutManager> {
  private final Provider<ICDeveloperShortcutManager> developerShortcutProvider;

  public ICShortcutManager_MembersInjector(
      Provider<ICDeveloperShortcutManager> developerShortcutProvider) {
    this.developerShortcutProvider = developerShortcutProvider;
  }

  public static MembersInjector<ICShortcutManager> create(
      Provider<ICDeveloperShortcutManager> developerShortcutProvider) {
    return new ICShortcutManager_MembersInjector(developerShortcutProvider);
  }

  @Override
  public void injectMembers(ICShortcutManager instance) {
    // Asks the provider for a value on every call, so each injection may receive a different
    // instance.
    injectDeveloperShortcut(instance, developerShortcutProvider.get());
  }

  /**
   * Shared with the factory so both paths set the field the same way.
   */
  public static void injectDeveloperShortcut(ICShortcutManager instance,
      ICDeveloperShortcutManager developerShortcut) {
    instance.developerShortcut = developerShortcut;
  }
}
