package com.instacart.design.compose.molecules.buttons

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows a component in light and dark mode.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
internal annotation class DesignPreviews
