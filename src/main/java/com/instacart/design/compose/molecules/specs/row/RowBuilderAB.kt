package com.instacart.design.compose.molecules.specs.row

import com.instacart.design.compose.molecules.specs.row.leading.LeadingAB
import com.instacart.design.compose.molecules.specs.row.trailing.TrailingAB

/**
 * Combines the AB leading and trailing overload sets so RowBuilder exposes both through one type.
 */
interface RowBuilderAB :
  LeadingAB,
  TrailingAB
