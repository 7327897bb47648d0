package com.instacart.enterprise.storefront

import com.instacart.enterprise.storefront.data.StorefrontEvent
import com.instacart.enterprise.storefront.data.StorefrontState
import io.reactivex.rxjava3.core.Observable

/**
 * Source of storefront state for the fragment and sink for the events it sends back.
 */
interface StorefrontDelegate {
    fun state(): Observable<StorefrontState>

    fun send(event: StorefrontEvent)
}
