package com.instacart.design.compose.organisms.items

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec

/**
 * Shared lambdas receive a String from the caller, used as an id or parent id.
 */
internal object `ComposableSingletons$ItemContentPreviewUtilKt` {
  var lambda_1: @Composable ColumnScope.(String) -> Unit =
      composableLambdaInstance(-985533011, false) { it: String ->
      ItemContentPreviewUtil.Sponsored(id = it)
    }

  /**
   * The received String is passed on as the parent id, not as the marker's own id.
   */
  var lambda_2: @Composable ColumnScope.(String) -> Unit =
      composableLambdaInstance(-985533321, false) { it: String ->
      ItemContentPreviewUtil.Marker(parentId = it)
    }

  /**
   * The String argument is ignored; the text and its highlight color are fixed.
   */
  var lambda_3: @Composable ColumnScope.(String) -> Unit =
      composableLambdaInstance(-985533379, false) { it: String ->
        Text(text = "But it again".toTextSpec(), style = TextStyleSpec.bodySmall1,
            color = ColorSpec.BrandHighlightRegular.value(),)
    }
}
