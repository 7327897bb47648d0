package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

data class SectionTitleSpec(
    val key: String,
    val titleTextStyle: TextStyleSpec,
    val title: TextSpec,
    val subtitle: TextSpec? = null,
    val action: Action? = null
) {

  companion object {
    /**
     * Presets differ only in title style: A uses subtitle1, B uses title2, C adds a required
     * subtitle with title2.
     */
    fun A(
        key: String,
        title: TextSpec,
        action: Action? = null,
    ): SectionTitleSpec {
      return SectionTitleSpec(
          key = key,
          titleTextStyle = TextStyleSpec.subtitle1,
          title = title,
          action = action
      )
    }

    fun B(
        key: String,
        title: TextSpec,
        action: Action? = null,
    ): SectionTitleSpec {
      return SectionTitleSpec(
          key = key,
          titleTextStyle = TextStyleSpec.title2,
          title = title,
          action = action
      )
    }

    fun C(
        key: String,
        title: TextSpec,
        subtitle: TextSpec,
        action: Action? = null
    ): SectionTitleSpec {
      return SectionTitleSpec(
          key = key,
          titleTextStyle = TextStyleSpec.title2,
          title = title,
          subtitle = subtitle,
          action = action
      )
    }
  }

  /**
   * Equality compares the onClick lambda by reference, so recreated lambdas make otherwise equal
   * specs unequal.
   */
  data class Action(
      val text: TextSpec,
      val onClick: () -> Unit,
  )
}
