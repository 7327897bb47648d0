package com.instacart.design.compose.atoms

@ContentSlotDsl
class ContentSlotBuilder {
  private val contents = mutableListOf<ContentSlot>()

  @ContentSlotDsl
  fun content(content: () -> ContentSlot) {
    contents.add(content())
  }

  /**
   * Zero slots yield null, not an empty compound; a single slot is returned unwrapped.
   */
  internal fun build(): ContentSlot? {
    return when (contents.size) {
      0 -> null
      1 -> contents.first()
      else -> CompoundSlot(contents)
    }
  }
}
