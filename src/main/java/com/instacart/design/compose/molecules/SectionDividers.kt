package com.instacart.design.compose.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.molecules.specs.DividerSpec

/**
 * Default line thickness for every divider that does not pass its own strokeWidth.
 */
private val StrokeWidth = 1.dp

@Composable
fun Divider(
    spec: DividerSpec,
    modifier: Modifier = Modifier,
) {
    // Any spec type not listed here renders nothing and takes no space.
    when (spec) {
        is DividerSpec.ClassicSection -> SectionDivider(modifier = modifier)
        is DividerSpec.ClassicSubSection -> SubSectionDivider(modifier = modifier)
        is DividerSpec.VisionDefault -> VisionDivider(modifier = modifier)
        is DividerSpec.VisionSmall -> VisionSmallDivider(modifier = modifier)
        is DividerSpec.VisionModule -> VisionModuleDivider(modifier = modifier)
        is DividerSpec.VisionSubSection -> VisionSubSectionDivider(modifier = modifier)
        is DividerSpec.VisionNegativeSpace -> VisionNegativeSpaceDivider(modifier = modifier)
        // do nothing
        else -> {}
    }
}

/**
 * Classic heading section divider
 */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) {
    // With 12.dp on each side, the total height is 25.dp.
    DividerImpl(
        modifier = modifier.padding(vertical = 12.dp)
    )
}

/**
 * Classic sub section divider
 */
@Composable
fun SubSectionDivider(modifier: Modifier = Modifier) {
    // Horizontal keyline padding insets the line from both edges, unlike the full-width section
    // divider.
    DividerImpl(
        modifier = modifier.padding(horizontal = keyline, vertical = 8.dp)
    )
}

/**
 * Default horizontal divider.
 */
@Composable
fun VisionDivider(modifier: Modifier = Modifier) {
    DividerImpl(
        modifier = modifier.padding(vertical = 8.dp)
    )
}

/**
 * Small horizontal divider.
 */
@Composable
fun VisionSmallDivider(modifier: Modifier = Modifier) {
    // With 4.dp on each side, the total height is 9.dp.
    DividerImpl(
        modifier = modifier.padding(vertical = 4.dp)
    )
}

/**
 * Module horizontal divider, a thick lighter line.
 */
@Composable
fun VisionModuleDivider(modifier: Modifier = Modifier) {
    // An 8.dp stroke with 4.dp padding on each side takes 16.dp in total.
    DividerImpl(
        modifier = modifier.padding(vertical = 4.dp),
        strokeWidth = 8.dp,
        lineColor = DesignTheme.colors.systemGrayscale10
    )
}

/**
 * Sub section horizontal divider.
 */
@Composable
fun VisionSubSectionDivider(modifier: Modifier = Modifier) {
    val vertical = 4.dp
    DividerImpl(
        modifier = modifier.padding(horizontal = keyline, vertical = vertical)
    )
}

/**
 * Divider made of empty space only.
 */
@Composable
fun VisionNegativeSpaceDivider(modifier: Modifier = Modifier) {
    // Fixed 17.dp matches the total height of VisionDivider (8.dp + 1.dp + 8.dp), so swapping the
    // two keeps layout height unchanged.
    Spacer(modifier = modifier.height(17.dp).fillMaxWidth())
}

@Composable
private fun DividerImpl(
    modifier: Modifier = Modifier,
    strokeWidth: Dp = StrokeWidth,
    lineColor: Color = DesignTheme.colors.systemGrayscale20
) {
    // Padding is applied before height and background, so padding lands outside the line and shows
    // as transparent space around it. With height 1.dp and vertical 8.dp, the box takes 17.dp in
    // total and only the middle 1.dp is coloured.
    Box(
        modifier
            .fillMaxWidth()
            .height(strokeWidth)
            .background(lineColor)
    )
}

@Preview
@Composable
private fun DividerSectionPreview() {
    Divider(DividerSpec.ClassicSection(""))
}

@Preview
@Composable
private fun DividerSubSectionPreview() {
    Divider(DividerSpec.ClassicSubSection(""))
}

@Preview
@Composable
private fun DividerVisionDefaultPreview() {
    Divider(DividerSpec.VisionDefault(""))
}

@Preview
@Composable
private fun DividerVisionSmallPreview() {
    Divider(DividerSpec.VisionSmall(""))
}

@Preview
@Composable
private fun DividerVisionModulePreview() {
    Divider(DividerSpec.VisionModule(""))
}

@Preview
@Composable
private fun DividerVisionSubSectionPreview() {
    Divider(DividerSpec.VisionSubSection(""))
}

@Preview
@Composable
private fun DividerVisionNegativeSpacePreview() {
    Divider(DividerSpec.VisionNegativeSpace(""))
}
