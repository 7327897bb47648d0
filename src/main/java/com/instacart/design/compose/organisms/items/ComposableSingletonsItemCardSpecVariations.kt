package com.instacart.design.compose.organisms.items

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.organisms.SmallStepper
import com.instacart.design.compose.organisms.specs.SmallStepperSpec

/**
 * Each member holds one composable lambda for the whole process, so the same instance is reused on
 * every recomposition instead of being rebuilt.
 */
internal object `ComposableSingletons$ItemCardSpecVariationsKt` {
  /**
   * The stepper is pinned to the top-end corner of the enclosing Box with 4dp of inset; the align
   * call needs the BoxScope receiver.
   */
  var lambda_1: @Composable BoxScope.(SmallStepperSpec.Collapsed) -> Unit =
      composableLambdaInstance(-985532098, false) { it: SmallStepperSpec.Collapsed ->
        SmallStepper(spec = it,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp))
      }

  /**
   * Same placement as lambda_1, so collapsed and expanded steppers sit in the same corner.
   */
  var lambda_2: @Composable BoxScope.(SmallStepperSpec.Expanded) -> Unit =
      composableLambdaInstance(-985531446, false) { it: SmallStepperSpec.Expanded ->
        SmallStepper(spec = it,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp))
      }
}
