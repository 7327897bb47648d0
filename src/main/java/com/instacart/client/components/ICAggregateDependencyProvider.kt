package com.instacart.client.components

class ICAggregateDependencyProvider(
    private val providers: List<ICDependencyProvider>
) : ICDependencyProvider {

    /**
     * Providers are asked in list order and the first non-null result wins, so an earlier
     * registration shadows a later one with the same name.
     */
    override fun <T> findComponent(name: String): T? {
        val size = providers.size
        var i = 0
        while (i < size) {
            val provider = providers[i]
            val component = provider.findComponent<T>(name)
            if (component != null) {
                return component
            }
            i++
        }
        return null
    }
}
