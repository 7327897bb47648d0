package com.instacart.design.compose.molecules.internal.search

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows a search bar at phone width in light and dark mode.
 */
@Preview(name = "Light", showBackground = true, widthDp = 360)
@Preview(name = "Dark", showBackground = true, widthDp = 360, uiMode = Configuration.UI_MODE_NIGHT_YES)
internal annotation class SearchBarConfigurablePreview
