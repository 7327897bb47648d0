package com.instacart.enterprise.storefront.iab

import com.instacart.enterprise.storefront.data.InAppBrowserEvent
import io.reactivex.rxjava3.core.Observable

/**
 * The stream and the sink for in-app browser events.
 */
interface InAppBrowserRelay {
    fun inAppBrowserEvents(): Observable<InAppBrowserEvent>
    fun send(event: InAppBrowserEvent)
}
