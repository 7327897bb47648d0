package com.instacart.enterprise.navigation.data

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class NavigationItem(
  @JsonProperty("id") val id: String,
  @JsonProperty("action") val action: Action,
  @JsonProperty("filters") val filters: Filters?,
  @field:JsonIgnore val iconRes: Int = 0,
  @field:JsonIgnore val selected: Boolean = false,
  @field:JsonIgnore val count: Int = 0,
  @field:JsonIgnore val label: String = "",
  @field:JsonIgnore val contentDescription: String = "",
) {

  data class Action(
    @JsonProperty("type") val type: String,
    @JsonProperty("payload") val payload: String,
  ) {
    companion object {
      /**
       * Known values for Action.type; type is a plain String, so other values still parse.
       */
      const val TYPE_IN_APP_LINK = "in-app-link"
      const val TYPE_EXTERNAL_LINK = "external-link"
      const val TYPE_INTERNAL_LINK = "internal-link"
    }
  }

  /**
   * A missing "context" field gives an empty list, while a missing "filters" object gives null.
   */
  data class Filters(@JsonProperty("context") val context: List<String> = emptyList())

  companion object {
    /**
     * Known values for NavigationItem.id.
     */
    const val HOME = "home"
    const val SHOPPING_LIST = "shopping-list"
    const val SHOPPING_CART = "shopping-cart"
  }
}
