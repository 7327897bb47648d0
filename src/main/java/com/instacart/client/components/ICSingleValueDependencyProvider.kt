package com.instacart.client.components

class ICSingleValueDependencyProvider<K>(private val name: String, private val value: K) :
    ICDependencyProvider {

    /**
     * Returns the same registered instance on each matching lookup; the cast is unchecked.
     */
    override fun <T> findComponent(name: String): T? {
        if (this.name == name) {
            return value as T
        }
        return null
    }
}
