package com.instacart.enterprise.storefront

import com.instacart.client.core.di.getDependency

/**
 * A storefront fragment that obtains its [StorefrontInjector] from the client dependency graph.
 */
class ICStorefrontFragment : StorefrontFragment() {

    /**
     * Resolves the injector from the dependency graph reachable through this fragment.
     */
    override fun getInjector(): StorefrontInjector {
        return this.getDependency(StorefrontInjector::class)
    }

    companion object {
        fun newInstance(): ICStorefrontFragment {
            return ICStorefrontFragment()
        }
    }
}
