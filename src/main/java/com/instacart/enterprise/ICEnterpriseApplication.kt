package com.instacart.enterprise

import android.app.Application
import com.instacart.enterprise.di.DaggerICEnterpriseAppComponent
import com.instacart.enterprise.di.ICEnterpriseAppComponent
import javax.inject.Inject

class ICEnterpriseApplication : Application() {
  lateinit var appComponent: ICEnterpriseAppComponent

  @Inject
  lateinit var integrationManager: ICCoreIntegrationManager

  @Inject
  lateinit var shortcutManager: ICShortcutManager

  @Inject
  lateinit var logManager: ICLogManager

  override fun onCreate() {
    super.onCreate()
    // The component must be built and injected before any lateinit field is read.
    appComponent = buildAppComponent()
    appComponent.inject(this)

    // Logging starts first so that the integration and shortcut setup that follows can log.
    logManager.init()
    integrationManager.init()
    shortcutManager.init()
  }

  private fun buildAppComponent(): ICEnterpriseAppComponent {
    return DaggerICEnterpriseAppComponent.builder()
      .application(this)
      .applicationContext(this)
      .build()
  }
}
