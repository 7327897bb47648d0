package com.instacart.design.compose.molecules.buttons

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.brandPromotionalLight
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.CouponButtonSpec

/**
 * In dark theme the promotional color is composited over systemGrayscale00 ahead of time. The
 * button then shows that blended color rather than the raw promotional one.
 */
private val CouponButtonBackgroundColor =
    ColorSpec.fromLightAndDarkColors(brandPromotionalLight, Dark.BrandPromotionalLight.compositeOver(Dark.SystemGrayscale00))

private val SmallButtonMinHeight: Dp = 40.dp

@Composable
fun CouponButton(
    spec: CouponButtonSpec,
    modifier: Modifier = Modifier,
    fillWidth: Boolean = true,
) {
    // Size is fixed at Small, and both colors come from ColorSpecs, so the spec only controls
    // text, click, loading and enabled.
    BaseTextButton(
        modifier = modifier.modifyButton(fillWidth),
        text = spec.text,
        contentColor = ColorSpec.BrandPromotionalRegular.value(),
        backgroundColor = CouponButtonBackgroundColor.value(),
        buttonSize = ButtonSize.Small,
        onClick = spec.onClick,
        isLoading = spec.loading,
        enabled = spec.enabled
    )
}

/**
 * The 40dp minimum height is only a floor, so taller content can still grow the button. Full width
 * is added only when fillWidth is true. When it is false, the caller's modifier decides the width.
 */
private fun Modifier.modifyButton(fillWidth: Boolean): Modifier {
    return this
        .defaultMinSize(
            minHeight = SmallButtonMinHeight,
        )
        .let {
            if (fillWidth) {
                it.fillMaxWidth()
            } else {
                it
            }
        }
}

@Composable
private fun Preview() {
    CouponButton(
        spec = CouponButtonSpec(
            text = "Coupon".toTextSpec(),
            onClick = {},
            loading = false
        )
    )
}

/**
 * Same as Preview but with loading set to true, to show the loading state.
 */
@Composable
private fun LoadingPreview() {
    CouponButton(
        spec = CouponButtonSpec(
            text = "Coupon".toTextSpec(),
            onClick = {},
            loading = true
        )
    )
}
