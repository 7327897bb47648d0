package com.instacart.enterprise.plugin.shopping

import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.instacart.client.core.di.getDependency
import com.instacart.enterprise.logging.LogProperty
import com.instacart.enterprise.plugin.ICCapacitorPlugin
import com.instacart.enterprise.storefront.StorefrontRelay
import com.instacart.enterprise.storefront.data.StorefrontEvent
import javax.inject.Inject

@CapacitorPlugin(
    name = "NativeShoppingPlugin",
)
class ICShoppingPlugin : ICCapacitorPlugin() {
    @Inject
    lateinit var storefrontRelay: StorefrontRelay
    private val log by LogProperty()

    override fun load() {
        super.load()

        // Injection happens here, so onBasketChange before load would hit an uninitialized
        // lateinit relay.
        activity
            .getDependency(Injector::class.java)
            .inject(this)
    }

    @PluginMethod(returnType = PluginMethod.RETURN_NONE)
    fun onBasketChange(call: PluginCall) {
        val context = call.getString(KEY_CONTEXT, "").orEmpty()
        // A missing basketSize is sent as count 0, indistinguishable from an empty basket.
        val basketSize = call.getInt(KEY_BASKET_SIZE) ?: 0
        log.d("Basket Changed: $context, $basketSize")
        storefrontRelay.send(
            StorefrontEvent.ShoppingBagChange(
                context = context,
                count = basketSize
            )
        )
    }

    interface Injector {
        fun inject(plugin: ICShoppingPlugin)
    }

    companion object {
        private const val KEY_CONTEXT = "context"
        private const val KEY_BASKET_SIZE = "basketSize"
    }
}
