package com.instacart.client.components

class ICSingleFactoryDependencyProvider<K>(private val name: String, private val factory: () -> K) :
    ICDependencyProvider {

    /**
     * The cast is unchecked; a caller asking for the wrong type only fails where the result is
     * used.
     */
    override fun <T> findComponent(name: String): T? {
        if (this.name == name) {
            return factory() as T
        }
        return null
    }
}
