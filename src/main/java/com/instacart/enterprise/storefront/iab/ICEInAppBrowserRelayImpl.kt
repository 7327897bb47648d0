package com.instacart.enterprise.storefront.iab

import com.instacart.client.di.ApplicationScope
import com.instacart.enterprise.storefront.data.InAppBrowserEvent
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * One relay per application graph, so senders and subscribers always reach the same stream.
 */
@ApplicationScope
class ICEInAppBrowserRelayImpl @Inject constructor() : InAppBrowserRelay {
    /**
     * A PublishRelay keeps no history, so subscribers see only events sent after they subscribe.
     * It never terminates with an error.
     */
    private val inAppBrowserRelay = PublishRelay.create<InAppBrowserEvent>()

    override fun inAppBrowserEvents(): Observable<InAppBrowserEvent> = inAppBrowserRelay

    override fun send(event: InAppBrowserEvent) {
        inAppBrowserRelay.accept(event)
    }
}
