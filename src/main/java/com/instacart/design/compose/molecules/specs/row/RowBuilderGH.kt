package com.instacart.design.compose.molecules.specs.row

import com.instacart.design.compose.molecules.specs.row.leading.LeadingGH
import com.instacart.design.compose.molecules.specs.row.trailing.TrailingGH

/**
 * Combines the GH leading and trailing overload sets for RowBuilder.
 */
interface RowBuilderGH :
  LeadingGH,
  TrailingGH
