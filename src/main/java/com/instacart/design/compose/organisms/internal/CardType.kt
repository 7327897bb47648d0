package com.instacart.design.compose.organisms.internal

/**
 * Which card a [Card] frames; it picks the card's outer padding.
 */
enum class CardType {
    /**
     * Standard gets 12.dp of vertical padding and ShopperBatch gets 8.dp. The horizontal padding
     * is the same for both.
     */
    Standard,
    ShopperBatch,
}
