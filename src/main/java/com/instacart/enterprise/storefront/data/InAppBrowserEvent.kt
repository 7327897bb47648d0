package com.instacart.enterprise.storefront.data

/**
 * Sealed, so a `when` over these events must cover all four cases or add an else branch.
 */
sealed class InAppBrowserEvent {
    object CloseEvent : InAppBrowserEvent()
    data class OnTokenRefreshed(val token: String) : InAppBrowserEvent()
    object OnSessionReset: InAppBrowserEvent()
    object CloseInitiatedByUser: InAppBrowserEvent()
}
