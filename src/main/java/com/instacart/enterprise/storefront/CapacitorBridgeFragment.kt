package com.instacart.enterprise.storefront

import android.content.Intent
import android.os.Bundle
import com.getcapacitor.BridgeFragment
import com.getcapacitor.Plugin
import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.LogProperty

/**
 * Fragment that forwards its lifecycle, new intents, activity results and permission results to
 * the Capacitor bridge.
 */
open class CapacitorBridgeFragment : BridgeFragment() {

    private val log: ICLog by LogProperty(null)

    override fun onStart() {
        super.onStart()
        // Status is reported as active before the bridge starts, and inactive before it stops.
        bridge.app.fireStatusChange(true)
        bridge.onStart()
    }

    override fun onResume() {
        super.onResume()
        bridge.onResume()
    }

    override fun onPause() {
        super.onPause()
        bridge.onPause()
    }

    override fun onStop() {
        super.onStop()
        bridge.app.fireStatusChange(false)
        bridge.onStop()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // An activity relaunched from recents still carries its old launch intent, so it is only
        // dispatched when the launch did not come from history.
        isFromHistory(activity?.intent)
            .let {
                if (!it) handleNewIntent(activity?.intent)
            }
    }

    fun addPlugins(plugins: List<Class<out Plugin>>) {
        for (c in plugins) {
            addPlugin(c)
        }
    }

    fun handleNewIntent(intent: Intent?) {
        // The bridge may not exist yet, so dispatch is skipped silently when it is null.
        log.d("Dispatch new intent: $intent (bridge ready: ${bridge != null})")
        bridge?.onNewIntent(intent)
    }

    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        log.d("Handle activity result: $requestCode, result: $resultCode (bridge ready: ${bridge != null})")
        // Returns false when no bridge exists, so callers can treat the result as unhandled.
        return bridge?.onActivityResult(requestCode, resultCode, data) ?: false
    }

    open fun handleRequestPermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ): Boolean {
        log.d("Handle request permission result: $requestCode (bridge ready: ${bridge != null})")
        // Returns false when no bridge exists, so the permission result counts as unhandled.
        return bridge?.onRequestPermissionsResult(requestCode, permissions, grantResults) ?: false
    }

    private fun isFromHistory(intent: Intent?): Boolean {
        // Masks the launch flags; a null intent counts as not from history.
        return intent != null &&
            intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
    }
}
