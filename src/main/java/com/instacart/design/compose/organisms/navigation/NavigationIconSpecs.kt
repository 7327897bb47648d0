package com.instacart.design.compose.organisms.navigation

import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec

/**
 * The navigation icon as a clickable icon, so the start icon is drawn like the end icons.
 */
internal fun NavigationIconSpec.toClickableIconSpec(): ClickableIconSpec = ClickableIconSpec(
  icon = icon,
  onClick = onClick,
  contentDescription = contentDescription,
)
