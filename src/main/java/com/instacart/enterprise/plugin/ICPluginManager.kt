package com.instacart.enterprise.plugin

import co.boundstate.BranchDeepLinks
import com.capacitorjs.plugins.app.AppPlugin
import com.capacitorjs.plugins.device.DevicePlugin
import com.capacitorjs.plugins.dialog.DialogPlugin
import com.capacitorjs.plugins.geolocation.GeolocationPlugin
import com.capacitorjs.plugins.haptics.HapticsPlugin
import com.capacitorjs.plugins.preferences.PreferencesPlugin
import com.elylucas.capscreenbrightness.ScreenBrightnessPlugin
import com.getcapacitor.Plugin
import com.getcapacitor.community.barcodescanner.BarcodeScanner
import com.instacart.client.di.ApplicationScope
import com.instacart.enterprise.branch.ICBranchIntegration
import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.LogProperty
import com.instacart.enterprise.plugin.airship.ICUrbanAirshipPlugin
import com.instacart.enterprise.plugin.apprate.ICAppRatePlugin
import com.instacart.enterprise.plugin.navigation.ICInAppBrowserPlugin
import com.instacart.enterprise.plugin.navigation.ICNavigationPlugin
import com.instacart.enterprise.plugin.share.ICSharePlugin
import com.instacart.enterprise.plugin.shopping.ICShoppingPlugin
import com.instacart.enterprise.plugin.trustarc.ICTrustArcPlugin
import javax.inject.Inject

@ApplicationScope
class ICPluginManager @Inject constructor() {
    /**
     * Logging happens once per instance; with application scope that is normally once per process.
     */
    private val log by LogProperty()

    init {
        log.d("Init")
    }

    /**
     * Provide a list of supported plugins whose class definition exists
     * as part of this application's host bundle.
     */
    fun supportedPlugins(): List<Class<out Plugin>> {
        // Mutable so the optional Branch plugin can be appended after the fixed entries.
        val pluginList: MutableList<Class<out Plugin>> = mutableListOf(
            // Capacitor Plugins
            AppPlugin::class.java,
            DevicePlugin::class.java,
            DialogPlugin::class.java,
            ScreenBrightnessPlugin::class.java,
            BarcodeScanner::class.java,
            HapticsPlugin::class.java,
            PreferencesPlugin::class.java,
            GeolocationPlugin::class.java,

            // Instacart Plugins
            ICAppRatePlugin::class.java,
            ICNavigationPlugin::class.java,
            ICSharePlugin::class.java,
            ICShoppingPlugin::class.java,
            ICUrbanAirshipPlugin::class.java,
            ICInAppBrowserPlugin::class.java,
            ICTrustArcPlugin::class.java,
        )

        // Branch deep links are registered only when the integration is enabled at the moment this
        // list is built.
        if (ICBranchIntegration.isEnabled()) {
            log.d("Enable branch deep links plugin")
            pluginList.add(BranchDeepLinks::class.java)
        }

        // A new list is built on every call, so callers can change it without affecting later
        // results.
        return pluginList
    }
}
