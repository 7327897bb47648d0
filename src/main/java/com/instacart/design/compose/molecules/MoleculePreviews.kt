package com.instacart.design.compose.molecules

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows a molecule on its background in light and dark mode.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
internal annotation class MoleculePreviewsV2

/**
 * Shows a tab row at phone width.
 */
@Preview(name = "Tabs", showBackground = true, widthDp = 360)
internal annotation class PreviewTab
