package com.instacart.design.compose.atoms

import androidx.compose.ui.unit.dp

/**
 * Shared dimension values; both Keyline and ElevationHigh are 16dp.
 */
val Keyline = 16.dp
val ElevationLow = 8.dp
val ElevationHigh = 16.dp
