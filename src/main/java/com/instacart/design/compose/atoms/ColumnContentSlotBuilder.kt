package com.instacart.design.compose.atoms

@ColumnSlotDsl
class ColumnContentSlotBuilder {
  private val columnContent = mutableListOf<ColumnContentSlot>()

  @ColumnSlotDsl
  fun content(content: () -> ColumnContentSlot) {
    columnContent.add(content())
  }

  /**
   * Returns null when content was never called, one slot unwrapped, or a compound that draws all
   * in call order.
   */
  internal fun build(): ColumnContentSlot? {
    return when (columnContent.size) {
      0 -> null
      1 -> columnContent.first()
      else -> CompoundColumnSlot(columnContent)
    }
  }
}
