package com.instacart.enterprise;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the manager fields on an application instance that the framework created itself, so those
 * fields cannot come through the constructor.
 */
public final class ICEnterpriseApplication_MembersInjector implements MembersInjector<ICEnterpriseApplication> {
  private final Provider<ICCoreIntegrationManager> integrationManagerProvider;

  private final Provider<ICShortcutManager> shortcutManagerProvider;

  private final Provider<ICLogManager> logManagerProvider;

  public ICEnterpriseApplication_MembersInjector(
      Provider<ICCoreIntegrationManager> integrationManagerProvider,
      Provider<ICShortcutManager> shortcutManagerProvider,
      Provider<ICLogManager> logManagerProvider) {
    this.integrationManagerProvider = integrationManagerProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
    this.logManagerProvider = logManagerProvider;
  }

  public static MembersInjector<ICEnterpriseApplication> create(
      Provider<ICCoreIntegrationManager> integrationManagerProvider,
      Provider<ICShortcutManager> shortcutManagerProvider,
      Provider<ICLogManager> logManagerProvider) {
    return new ICEnterpriseApplication_MembersInjector(integrationManagerProvider, shortcutManagerProvider, logManagerProvider);
  }

  @Override
  public void injectMembers(ICEnterpriseApplication instance) {
    injectIntegrationManager(instance, integrationManagerProvider.get());
    injectShortcutManager(instance, shortcutManagerProvider.get());
    injectLogManager(instance, logManagerProvider.get());
  }

  /**
   * The static setters let generated components inject one field directly. Because they write the
   * fields, those fields cannot be private.
   */
  public static void injectIntegrationManager(ICEnterpriseApplication instance,
      ICCoreIntegrationManager integrationManager) {
    instance.integrationManager = integrationManager;
  }

  public static void injectShortcutManager(ICEnterpriseApplication instance,
      ICShortcutManager shortcutManager) {
    instance.shortcutManager = shortcutManager;
  }

  public static void injectLogManager(ICEnterpriseApplication instance, ICLogManager logManager) {
    instance.logManager = logManager;
  }
}
