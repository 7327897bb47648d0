package com.instacart.design.compose.molecules.specs

/**
 * Every divider carries a key string; data classes compare by key and variant, so two dividers
 * differ when either does.
 */
interface DividerSpec {
  val key: String

  data class ClassicSection(override val key: String) : DividerSpec
  data class ClassicSubSection(override val key: String) : DividerSpec

  data class VisionDefault(override val key: String) : DividerSpec
  data class VisionSmall(override val key: String) : DividerSpec
  data class VisionModule(override val key: String) : DividerSpec
  data class VisionSubSection(override val key: String) : DividerSpec
  data class VisionNegativeSpace(override val key: String) : DividerSpec
}
