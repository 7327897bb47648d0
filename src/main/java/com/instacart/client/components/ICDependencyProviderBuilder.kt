package com.instacart.client.components

import kotlin.reflect.KClass

class ICDependencyProviderBuilder {
    private val registrations = mutableListOf<ICDependencyProvider>()

    /**
     * Registers under the erased Java class name of T, so generic arguments of T do not affect the
     * key.
     */
    inline fun <reified T : Any> register(noinline factory: () -> T): ICDependencyProviderBuilder {
        return register(T::class.java, factory)
    }

    inline fun <reified T : Any> register(value: T): ICDependencyProviderBuilder {
        return register(T::class.java, value)
    }

    /**
     * KClass and Class overloads both key by the Java class name, so they resolve to the same
     * entry.
     */
    fun <T : Any> register(claz: KClass<T>, factory: () -> T): ICDependencyProviderBuilder {
        return register(claz.java, factory)
    }

    fun <T : Any> register(claz: KClass<T>, value: T): ICDependencyProviderBuilder {
        return register(claz.java, value)
    }

    fun <T : Any> register(claz: Class<T>, factory: () -> T): ICDependencyProviderBuilder {
        val name = claz.name
        // The factory runs on every lookup, so each successful find yields a fresh call rather
        // than a cached value.
        registrations.add(ICSingleFactoryDependencyProvider(name, factory))
        return this
    }

    fun <T : Any> register(claz: Class<T>, value: T): ICDependencyProviderBuilder {
        val name = claz.name
        registrations.add(ICSingleValueDependencyProvider(name, value))
        return this
    }

    /**
     * Accepts any T, so a factory returning null is not rejected; a null result just makes the
     * aggregate keep searching.
     */
    fun <T> register(name: String, factory: () -> T): ICDependencyProviderBuilder {
        registrations.add(ICSingleFactoryDependencyProvider(name, factory))
        return this
    }

    fun <T : Any> register(name: String, value: T): ICDependencyProviderBuilder {
        registrations.add(ICSingleValueDependencyProvider(name, value))
        return this
    }

    fun register(provider: ICDependencyProvider): ICDependencyProviderBuilder {
        registrations.add(provider)
        return this
    }

    /**
     * The aggregate holds this builder's own list, so registrations added after build still show
     * up in the built provider.
     */
    fun build(): ICDependencyProvider {
        return ICAggregateDependencyProvider(registrations)
    }

    companion object {
        @JvmStatic
        fun build(build: (ICDependencyProviderBuilder) -> Unit): ICDependencyProvider {
            val builder = ICDependencyProviderBuilder()
            build(builder)
            return builder.build()
        }
    }
}
