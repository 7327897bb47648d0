package com.instacart.enterprise.navigation

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.instacart.enterprise.navigation.data.BottomNavigation
import com.instacart.enterprise.navigation.data.NavigationItem
import io.reactivex.rxjava3.core.Single

class NavigationFileDataSource(private val fileProvider: NavigationFileProvider) : NavigationDataSource {

  override fun bottomNavigationItems(): Single<List<NavigationItem>> {
    // Deferred so the file is opened and parsed on each subscription, not when this method is
    // called.
    return Single.defer {
      try {
        val stream = fileProvider.navigationConfigFile()
        Single.just(jacksonObjectMapper().readValue<BottomNavigation>(stream).items)
      } catch (ex: Exception) {
        Single.error(ex)
      }
    }
  }
}
