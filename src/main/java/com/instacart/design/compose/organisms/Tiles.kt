package com.instacart.design.compose.organisms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline as keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.EqualHeightRow
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.specs.TileSpec

/** A tall tile with a title beside an image. Should only be used in a list. */
@Composable
fun Tile(spec: TileSpec.A, modifier: Modifier = Modifier) {
  val indication = rememberRipple()
  val interactionSource = remember { MutableInteractionSource() }
  // Clip comes before background and clickable so both the tint and the ripple stay inside the
  // 12.dp rounded corners.
  Row(
    modifier = modifier
      .clip(TileShape)
      .height(TileAHeight)
      .background(DesignTheme.colors.systemGrayscale10)
      .clickable(
        interactionSource = interactionSource,
        indication = indication,
        role = Role.Button,
        onClick = spec.onClick,
      ),
    horizontalArrangement = Arrangement.End,
    verticalAlignment = Alignment.Top
  ) {
    // Weight lets the title take the width left after the fixed 61.dp image; three ellipsized
    // lines fit inside the fixed 92.dp height.
    Text(
      spec.title,
      style = TextStyleSpec.bodyMedium1,
      maxLines = 3,
      overflow = TextOverflow.Ellipsis,
      modifier = Modifier.weight(1f)
        .padding(start = 16.dp, end = 4.dp)
        .padding(vertical = 16.dp)
    )
    // Image box is 61.dp by 92.dp, the full tile height, aligned to the end so it sits flush
    // against the right rounded corner.
    ContentBox(spec.image, Modifier.size(TileAWidth, TileAHeight), Alignment.CenterEnd)
  }
}

/** A tile aligned vertically. Should only be used in a grid */
@Composable
fun Tile(spec: TileSpec.B, modifier: Modifier = Modifier, fillMaxWidth: Boolean = true) {
  val indication = rememberRipple()
  val interactionSource = remember { MutableInteractionSource() }
  Column(
    modifier = modifier
      .clip(TileShape)
      .background(DesignTheme.colors.systemGrayscale10)
      .clickable(
        interactionSource = interactionSource,
        indication = indication,
        role = Role.Button,
        onClick = spec.onClick,
      ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The square ratio makes the image height follow its width; with fillMaxWidth false the width
    // comes from the image content or the incoming constraints.
    ContentBox(spec.image, modifier = Modifier
      .aspectRatio(1f).run { if (fillMaxWidth) fillMaxWidth() else this })
    Spacer(modifier = Modifier.height(8.dp))
    Text(
      spec.title,
      style = TextStyleSpec.bodyMedium1,
      maxLines = 2,
      overflow = TextOverflow.Ellipsis,
      modifier = Modifier
        .padding(horizontal = 8.dp)
    )

    // include subtext only if there's text
    spec.subtext?.let { subtext ->
      Text(
        subtext,
        style = TextStyleSpec.bodySmall2,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
          .padding(horizontal = 8.dp)
      )
    }
    // Bottom space balances the 8.dp gap above the title so text never touches the rounded bottom
    // edge.
    Spacer(modifier = Modifier.height(12.dp))
  }
}

/** A Row with an image next to text. If used in a list [fillMaxWidth] should be set to false */
@Composable
fun Tile(
  spec: TileSpec.C,
  modifier: Modifier = Modifier,
  keyline: Dp = com.instacart.design.compose.atoms.Keyline,
  fillMaxWidth: Boolean = true,
) {
  val indication = rememberRipple()
  val interactionSource = remember { MutableInteractionSource() }
  // Outer padding comes before clip, background and clickable, so the keyline margin stays outside
  // the shape and is neither tinted nor clickable; the trailing padding(8.dp) is inside the tinted
  // area.
  Row(
    modifier = modifier
      .padding(horizontal = keyline)
      .run { if (fillMaxWidth) fillMaxWidth() else this }
      .clip(TileShape)
      .background(DesignTheme.colors.systemGrayscale10)
      .clickable(
        interactionSource = interactionSource,
        indication = indication,
        role = Role.Button,
        onClick = spec.onClick,
      )
      .padding(8.dp),
    horizontalArrangement = Arrangement.End,
    verticalAlignment = Alignment.Top
  ) {
    IconBox(
      spec.icon, modifier = Modifier
        .size(TileCImageSize)
        .clip(TileCImageShape)
        .background(DesignTheme.colors.systemGrayscale00)
        .padding(
          when (spec.iconPadding) {
            TileSpec.C.IconPadding.Image -> TileCImagePadding
            TileSpec.C.IconPadding.Icon -> TileCIconPadding
          }
        )
    )
    Spacer(modifier = Modifier.width(12.dp))
    // Weight applies only when fillMaxWidth is true, because a weighted child needs a bounded row
    // width; when false the text column sizes to its content.
    Column(
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start,
      modifier = Modifier.run { if (fillMaxWidth) weight(1f) else this }
        .heightIn(min = TileCImageSize),
    ) {
      Text(
        spec.title,
        style = TextStyleSpec.bodyMedium1,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
      )
      spec.subtext?.let { subtext ->
        Text(
          subtext,
          style = TextStyleSpec.bodySmall2,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis
        )
      }
    }
  }
}

@Composable
fun EqualHeightRow(
  startTile: TileSpec.A,
  endTile: TileSpec.A?,
  modifier: Modifier = Modifier,
  horizontalPadding: Dp = keyline,
  verticalPadding: Dp = TileStackVerticalPadding,
) {
  EqualHeightRow(
    modifier = modifier
      .padding(horizontal = horizontalPadding)
      .padding(vertical = verticalPadding),
  ) {
    Tile(startTile)
    if (endTile != null) {
      Tile(endTile)
    } else {
      // Stands in for the missing end tile so the start tile keeps its single slot instead of
      // taking the whole row.
      Spacer(modifier = Modifier)
    }
  }
}

@Composable
fun EqualHeightRow(
  startTile: TileSpec.B,
  endTile: TileSpec.B?,
  modifier: Modifier = Modifier,
  horizontalPadding: Dp = keyline,
  verticalPadding: Dp = TileStackVerticalPadding,
) {
  // Unlike the TileSpec.A row, this one fills the width, because the square images in B tiles take
  // their size from the width each tile is given.
  EqualHeightRow(
    modifier = modifier.fillMaxWidth()
      .padding(horizontal = horizontalPadding)
      .padding(vertical = verticalPadding),
  ) {
    Tile(startTile)
    if (endTile != null) {
      Tile(endTile)
    } else {
      // Stands in for the missing end tile so the start tile keeps its single slot instead of
      // taking the whole row.
      Spacer(modifier = Modifier)
    }
  }
}

private val TileStackVerticalPadding = 4.dp
private val TileAHeight = 92.dp
private val TileAWidth = 61.dp
private val TileShape = RoundedCornerShape(12.dp)
private val TileCImageSize = 48.dp
private val TileCImagePadding = 4.dp
private val TileCIconPadding = 12.dp
private val TileCImageShape = RoundedCornerShape(8.dp)
