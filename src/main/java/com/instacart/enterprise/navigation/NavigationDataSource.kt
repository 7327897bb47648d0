package com.instacart.enterprise.navigation

import com.instacart.enterprise.navigation.data.NavigationItem
import io.reactivex.rxjava3.core.Single

/**
 * Source of bottom navigation items, delivered asynchronously as a Single.
 */
interface NavigationDataSource {
  fun bottomNavigationItems(): Single<List<NavigationItem>>
}
