package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.systemGrayscale30
import com.instacart.design.compose.atoms.colors.systemGrayscale50

/**
 * Top-level so every MarkerSpec default shares one value: systemGrayscale30 in light theme,
 * systemGrayscale50 in dark.
 */
val StrokeColorSpec: ColorSpec = ColorSpec.fromLightAndDarkColors(systemGrayscale30, systemGrayscale50)
