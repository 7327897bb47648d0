package com.instacart.enterprise

import android.net.Uri
import com.instacart.client.di.ApplicationScope
import com.instacart.enterprise.logging.LogProperty
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * One instance per application, shared by every activity instance.
 */
@ApplicationScope
class ICMainEventRelay @Inject constructor() {
    private val log by LogProperty(null)
    /**
     * A PublishRelay neither stores events nor replays them to later subscribers, and it never
     * emits errors or completes.
     */
    private val events = PublishRelay.create<ICMainEvent>()

    init {
        log.d("Init")
    }

    fun events(): Observable<ICMainEvent> {
        return events
    }

    fun webAppReady(isReady: Boolean) {
        events.accept(ICMainEvent.WebAppReady(isReady))
    }

    fun deepLinkReceived(uri: Uri) {
        events.accept(ICMainEvent.DeepLinkReceived(uri))
    }
}
