package com.instacart.enterprise.storefront.iab

/**
 * These flags are shared by both request kinds. The subclasses override them as constructor
 * properties, so equals, hashCode and copy include them.
 */
sealed class InAppBrowserRequest(
    open val title: String,
    open val skipExternalDomainCheck: Boolean,
    open val closeOnHome: Boolean,
    open val blankTargetLinksOpenInSystem: Boolean,
) {
    /**
     * Loads the given address.
     */
    data class Url(
        override val title: String,
        val url: String,
        override val skipExternalDomainCheck: Boolean,
        override val closeOnHome: Boolean,
        override val blankTargetLinksOpenInSystem: Boolean
    ) : InAppBrowserRequest(
        title = title,
        skipExternalDomainCheck = skipExternalDomainCheck,
        closeOnHome = closeOnHome,
        blankTargetLinksOpenInSystem = blankTargetLinksOpenInSystem
    )

    /**
     * Carries page content instead of an address. The external-domain flags still apply to links
     * inside it.
     */
    data class Content(
        override val title: String,
        val content: String,
        override val skipExternalDomainCheck: Boolean,
        override val closeOnHome: Boolean,
        override val blankTargetLinksOpenInSystem: Boolean
    ) : InAppBrowserRequest(
        title = title,
        skipExternalDomainCheck = skipExternalDomainCheck,
        closeOnHome = closeOnHome,
        blankTargetLinksOpenInSystem = blankTargetLinksOpenInSystem
    )
}
