package com.instacart.design.compose.organisms.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.specs.buttons.CartButtonSpec

/**
 * A header spec chosen per screen; progress is forwarded so each variant can react to how far
 * content has scrolled.
 */
interface TopNavigationHeader {

  @Composable
  fun Header(progress: Float)

  data class SmallSpec(
    val title: RichTextSpec?,
    val customContentSlot: ContentSlot? = null,
    val startIcon: NavigationIconSpec?,
    val endIcon1: ClickableIconSpec? = null,
    val endIcon2: ClickableIconSpec? = null,
    val cartButton: CartButtonSpec? = null,
    val subHeaderBar: ContentSlot? = null
  ) : TopNavigationHeader {
    @Composable
    override fun Header(progress: Float) {
      SmallHeader(
        title = title,
        customContent = customContentSlot?.let { slot -> { with(slot) { Content() } } },
        startIcon = startIcon,
        endIcon1 = endIcon1,
        endIcon2 = endIcon2,
        cartButton = cartButton,
        isElevated = progress != 0.0f,
        subHeaderBar = subHeaderBar?.let { slot -> { ContentBox(slot) } }
      )
    }
  }

  /**
   * Unlike SmallSpec, the title is required and there is no custom content slot, because the
   * collapsed title is always shown.
   */
  data class CollapsingSpec(
    val title: RichTextSpec,
    val startIcon: NavigationIconSpec?,
    val endIcon1: ClickableIconSpec? = null,
    val endIcon2: ClickableIconSpec? = null,
    val cartButton: CartButtonSpec? = null,
    val subHeaderBar: ContentSlot? = null
  ) : TopNavigationHeader {
    @Composable
    override fun Header(progress: Float) {
      CollapsingHeader(
        title = title,
        startIcon = startIcon,
        endIcon1 = endIcon1,
        endIcon2 = endIcon2,
        cartButton = cartButton,
        progress = progress,
        subHeaderBar = subHeaderBar?.let { slot -> { ContentBox(slot) } })
    }
  }

  data class ImageHeaderSpec(
    val title: RichTextSpec,
    val customContentSlot: ContentSlot? = null,
    val startIcon: NavigationIconSpec?,
    val endIcon1: ClickableIconSpec? = null,
    val endIcon2: ClickableIconSpec? = null,
    val cartButton: CartButtonSpec? = null,
    val titleColor: ColorSpec? = null,
    val subtitle: RichTextSpec? = null,
    val subtitleColor: ColorSpec? = null,
    val image: ContentSlot? = null,
    val backgroundColor: ColorSpec,
    val gradientEnabled: Boolean,
    val heightMode: HeightMode,
    val onRequestLightStatusBar: ((isLight: Boolean) -> Unit)? = null,
    val subHeaderBar: ContentSlot? = null
  ) : TopNavigationHeader {
    @Composable
    override fun Header(progress: Float) {
      ImageHeader(
        heightMode = heightMode,
        title = title,
        customContent = customContentSlot?.let { slot -> { with(slot) { Content() } } },
        startIcon = startIcon,
        endIcon1 = endIcon1,
        endIcon2 = endIcon2,
        cartButton = cartButton,
        image = image,
        backgroundColor = backgroundColor,
        progress = progress,
        titleColor = titleColor,
        subtitle = subtitle,
        subtitleColor = subtitleColor,
        gradientEnabled = gradientEnabled,
        onRequestLightStatusBar = onRequestLightStatusBar,
        subHeaderBar = subHeaderBar?.let { slot -> { ContentBox(slot) } })
    }


    /**
     * Wrap sizes the header to its content, while Fixed forces the given height.
     */
    sealed class HeightMode {

      object Wrap : HeightMode()

      data class Fixed(val height: Dp) : HeightMode()

    }
  }
}
