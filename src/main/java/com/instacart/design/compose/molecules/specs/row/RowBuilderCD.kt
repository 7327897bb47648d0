package com.instacart.design.compose.molecules.specs.row

import com.instacart.design.compose.molecules.specs.row.leading.LeadingCD
import com.instacart.design.compose.molecules.specs.row.trailing.TrailingCD

/**
 * Combines the CD leading and trailing overload sets for RowBuilder.
 */
interface RowBuilderCD :
  LeadingCD,
  TrailingCD
