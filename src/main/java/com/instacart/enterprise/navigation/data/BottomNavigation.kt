package com.instacart.enterprise.navigation.data

/**
 * A missing "items" field parses to an empty list rather than failing.
 */
data class BottomNavigation(
  val items: List<NavigationItem> = emptyList(),
)
