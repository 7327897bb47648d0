package com.instacart.enterprise.storefront

import com.instacart.enterprise.storefront.data.StorefrontEvent
import io.reactivex.rxjava3.core.Observable

/**
 * Channel for sending storefront events and observing them as a stream.
 */
interface StorefrontRelay {
    fun send(event: StorefrontEvent)

    fun storefrontEvents(): Observable<StorefrontEvent>
}
