package com.instacart.design.compose.molecules.specs.row

import com.instacart.design.compose.molecules.specs.row.leading.LeadingEF
import com.instacart.design.compose.molecules.specs.row.trailing.TrailingEF

/**
 * Combines the EF leading and trailing overload sets for RowBuilder.
 */
interface RowBuilderEF :
  LeadingEF,
  TrailingEF
