package com.instacart.client.components

/**
 * Components are looked up by string name; a null result means this provider has none under that
 * name.
 */
interface ICDependencyProvider {
    fun <T> findComponent(name: String): T?
}
