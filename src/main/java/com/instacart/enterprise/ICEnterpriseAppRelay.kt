package com.instacart.enterprise

import com.instacart.client.di.ApplicationScope
import com.instacart.enterprise.storefront.StorefrontRelay
import com.instacart.enterprise.storefront.data.StorefrontEvent
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

@ApplicationScope
class ICEnterpriseAppRelay @Inject constructor() : StorefrontRelay {
  /**
   * PublishRelay never terminates and keeps no past events, so subscribers see only events sent
   * after they subscribe.
   */
  private val storefrontEventRelay = PublishRelay.create<StorefrontEvent>()

  override fun storefrontEvents(): Observable<StorefrontEvent> {
    return storefrontEventRelay
  }

  override fun send(event: StorefrontEvent) {
    storefrontEventRelay.accept(event)
  }
}
