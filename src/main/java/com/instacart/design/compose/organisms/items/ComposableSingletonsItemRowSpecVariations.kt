package com.instacart.design.compose.organisms.items

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.instacart.design.compose.organisms.SmallStepper
import com.instacart.design.compose.organisms.specs.SmallStepperSpec

/**
 * Unlike the card variations, these steppers get no alignment or padding, so the caller's Box
 * decides where they sit.
 */
internal object `ComposableSingletons$ItemRowSpecVariationsKt` {
  var lambda_1: @Composable BoxScope.(SmallStepperSpec.Collapsed) -> Unit =
      composableLambdaInstance(-985531657, false) { it: SmallStepperSpec.Collapsed ->
        SmallStepper(spec = it)
      }

  var lambda_2: @Composable BoxScope.(SmallStepperSpec.Expanded) -> Unit =
      composableLambdaInstance(-985531077, false) { it: SmallStepperSpec.Expanded ->
        SmallStepper(spec = it)
      }

  /**
   * lambda_3 has the same body as lambda_1 but a separate key, so each call site keeps its own
   * instance.
   */
  var lambda_3: @Composable BoxScope.(SmallStepperSpec.Collapsed) -> Unit =
      composableLambdaInstance(-985531277, false) { it: SmallStepperSpec.Collapsed ->
        SmallStepper(spec = it)
      }
}
