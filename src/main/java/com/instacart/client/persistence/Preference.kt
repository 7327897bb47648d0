package com.instacart.client.persistence

/**
 * Read-and-write access to one stored value of type Type.
 */
interface Preference<Type> {
    fun get(): Type
    fun update(value: Type)
}
