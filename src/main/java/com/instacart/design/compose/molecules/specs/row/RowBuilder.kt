package com.instacart.design.compose.molecules.specs.row

import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.internal.buildLeading
import com.instacart.design.compose.molecules.internal.buildRemaining
import com.instacart.design.compose.molecules.internal.buildTrailing

/**
 * Collects one leading and one trailing section and turns them into a DsRowSpec in build(); each
 * leading or trailing call replaces the previous section rather than merging into it.
 */
class RowBuilder(
  internal val leadingLabelStyle: TextStyleSpec,
  internal val trailingLabelStyle: TextStyleSpec,
  internal val remainingLabelStyle: TextStyleSpec? = null
) : RowBuilderAB,
  RowBuilderCD,
  RowBuilderEF,
  RowBuilderGH {

  /**
   * Stays null until a leading overload runs; build() throws if it is still null.
   */
  private var leading: DsRowSpec.Leading? = null
  private var trailing: DsRowSpec.Trailing? = null

  // When the leading label has a textColor provided by the user, the default selector colors
  // for "Radio", "Checkbox" and "Switch" are not applied to it.
  private var useDefaultLeadingLabelColor: Boolean = true

  /**
   * Describes one text slot; the String constructor wraps the text with TextSpec.fromString.
   */
  class Label(
    val label: RichTextSpec,
    var textStyle: TextStyleSpec? = null,
    var maxLines: Int? = null,
    var textColor: ColorSpec? = null,
  ) {
    constructor(
      label: String,
      textStyle: TextStyleSpec? = null,
      maxLines: Int? = null,
      textColor: ColorSpec? = null,
    ) : this(
      TextSpec.fromString(label),
      textStyle,
      maxLines,
      textColor,
    )
  }

  /**
   * Unlike the other leading overloads, this one leaves useDefaultLeadingLabelColor as it was, so
   * a textColor flag from an earlier call carries over.
   */
  override fun leading(label: String) {
    leading = DsRowSpec.Leading(buildLeading(this, Label(label)))
  }

  override fun leading(label: Label, contentDescription: TextSpec?) {
    setUseDefaultLeadingLabelColor(label)
    leading = DsRowSpec.Leading(
      label = buildLeading(this, label),
      contentDescription = contentDescription
    )
  }

  /**
   * Delegates so that the colour flag and label building live in one place.
   */
  override fun leading(
    label: String,
    option: DsRowSpec.LeadingOption?,
    contentDescription: TextSpec?,
    paddingStart: Dp?
  ) {
    leading(Label(label), option, contentDescription, paddingStart)
  }

  override fun leading(
    label: Label,
    option: DsRowSpec.LeadingOption?,
    contentDescription: TextSpec?,
    paddingStart: Dp?
  ) {
    setUseDefaultLeadingLabelColor(label)
    leading = DsRowSpec.Leading(
      label = buildLeading(this, label),
      leadingOption = option,
      contentDescription = contentDescription,
      paddingStart = paddingStart
    )
  }

  override fun leading(
    label: Label,
    label2: Label?,
    option: DsRowSpec.LeadingOption?,
    contentDescription: TextSpec?,
    mergeDescendantsInSemantics: Boolean
  ) {
    setUseDefaultLeadingLabelColor(label)
    leading = DsRowSpec.Leading(
      label = buildLeading(this, label),
      label2 = buildRemaining(this, label2),
      leadingOption = option,
      contentDescription = contentDescription,
      mergeDescendantsInSemantics = mergeDescendantsInSemantics
    )
  }

  override fun leading(
    label: String,
    label2: String?,
    option: DsRowSpec.LeadingOption?,
    contentDescription: TextSpec?,
    mergeDescendantsInSemantics: Boolean
  ) {
    leading(Label(label), label2?.let { Label(it) }, option, contentDescription, mergeDescendantsInSemantics)
  }

  override fun leading(
    label: Label,
    label2: Label?,
    label3: Label?,
    option: DsRowSpec.LeadingOption?,
    contentDescription: TextSpec?,
    mergeDescendantsInSemantics: Boolean
  ) {
    setUseDefaultLeadingLabelColor(label)
    leading = DsRowSpec.Leading(
      label = buildLeading(this, label),
      label2 = buildRemaining(this, label2),
      label3 = buildRemaining(this, label3),
      leadingOption = option,
      contentDescription = contentDescription,
      mergeDescendantsInSemantics = mergeDescendantsInSemantics
    )
  }

  override fun leading(
    label: String,
    label2: String?,
    label3: String?,
    option: DsRowSpec.LeadingOption?,
    contentDescription: TextSpec?,
    mergeDescendantsInSemantics: Boolean
  ) {
    leading(
      Label(label),
      label2?.let { Label(it) },
      label3?.let { Label(it) },
      option,
      contentDescription,
      mergeDescendantsInSemantics
    )
  }

  override fun trailing(label: String) {
    trailing = DsRowSpec.Trailing(buildTrailing(this, Label(label)))
  }

  override fun trailing(label: Label, contentDescription: TextSpec?) {
    trailing = DsRowSpec.Trailing(
      label = buildTrailing(this, label),
      contentDescription = contentDescription
    )
  }

  /**
   * A null label leaves the trailing section with only its option, for example a bare switch.
   */
  override fun trailing(label: Label?, option: DsRowSpec.TrailingOption, contentDescription: TextSpec?) {
    trailing = DsRowSpec.Trailing(
      label = label?.let { buildTrailing(this, it) },
      trailingOption = option,
      contentDescription = contentDescription
    )
  }

  override fun trailing(
    label: String?,
    option: DsRowSpec.TrailingOption,
    contentDescription: TextSpec?
  ) {
    return trailing(label?.let { Label(it) }, option, contentDescription)
  }

  override fun trailing(
    label: Label,
    label2: Label?,
    option: DsRowSpec.TrailingOption?,
    contentDescription: TextSpec?,
    mergeDescendantsInSemantics: Boolean
  ) {
    trailing = DsRowSpec.Trailing(
      label = buildTrailing(this, label),
      label2 = buildRemaining(this, label2),
      trailingOption = option,
      contentDescription = contentDescription,
      mergeDescendantsInSemantics = mergeDescendantsInSemantics,
    )
  }

  override fun trailing(
    label: String,
    label2: String?,
    option: DsRowSpec.TrailingOption?,
    contentDescription: TextSpec?,
    mergeDescendantsInSemantics: Boolean
  ) {
    trailing(Label(label), label2?.let { Label(it) }, option, contentDescription, mergeDescendantsInSemantics)
  }

  /**
   * The main label here goes through buildLeading, not buildTrailing as in the other trailing
   * overloads.
   */
  override fun trailing(
    label: Label,
    label2: Label?,
    label3: Label?,
    option: DsRowSpec.TrailingOption?,
    contentDescription: TextSpec?,
    mergeDescendantsInSemantics: Boolean
  ) {
    trailing = DsRowSpec.Trailing(
      label = buildLeading(this, label),
      label2 = buildRemaining(this, label2),
      label3 = buildRemaining(this, label3),
      trailingOption = option,
      contentDescription = contentDescription,
      mergeDescendantsInSemantics = mergeDescendantsInSemantics
    )
  }

  override fun trailing(
    label: String,
    label2: String?,
    label3: String?,
    option: DsRowSpec.TrailingOption?,
    contentDescription: TextSpec?,
    mergeDescendantsInSemantics: Boolean
  ) {
    trailing(
      Label(label),
      label2?.let { Label(it) },
      label3?.let { Label(it) },
      option,
      contentDescription,
      mergeDescendantsInSemantics
    )
  }

  fun build(id: String): DsRowSpec {
    // A row without a leading section is rejected here, not when the sections are set.
    val leading = leading ?: throw IllegalArgumentException("Row requires a leading label")

    // The leading label color follows the selector state of the row's option,
    // unless leading.label.textColor was provided by the user.
    val updatedLeading = selectorState()?.takeIf { useDefaultLeadingLabelColor }?.let { selectorState ->
      val textColor = selectorState.selectorTextColor()
      // Only the label's textColor changes; label2, label3 and the other leading fields are copied
      // unchanged.
      leading.copy(label = leading.label.copy(textColor = textColor))
    } ?: leading

    // Fallback id built from the leading/trailing labels when no id is given.
    return DsRowSpec(
      id = id.ifEmpty { "row-${leading.label} ${leading.label2} ${leading.label3} ${trailing?.label} ${trailing?.label2} ${trailing?.label3}" },
      leading = updatedLeading,
      trailing = trailing
    )
  }

  private enum class SelectorState {
    Disabled,
    NotChecked,
    Checked,
  }

  /**
   * The leading Radio or Checkbox wins over a trailing Switch. Null means no checkable option is
   * set, so the leading label keeps its own colour.
   */
  private fun selectorState(): SelectorState? {
    val leadingOption = leading?.leadingOption
    val trailingOption = trailing?.trailingOption

    return when {
      leadingOption is DsRowSpec.LeadingOption.Radio -> {
        leadingOption.toSelectorState()
      }
      leadingOption is DsRowSpec.LeadingOption.Checkbox -> {
        leadingOption.toSelectorState()
      }
      trailingOption is DsRowSpec.TrailingOption.Switch -> {
        trailingOption.toSelectorState()
      }
      else -> {
        null
      }
    }
  }

  /**
   * A missing onChecked counts as Disabled even when isChecked is true.
   */
  private fun CheckableOption.toSelectorState(): SelectorState {
    return when {
      onChecked == null -> SelectorState.Disabled
      isChecked -> SelectorState.Checked
      else -> SelectorState.NotChecked
    }
  }

  /**
   * Any overload that calls this overwrites the flag, so the latest label decides whether the
   * selector colour applies.
   */
  private fun setUseDefaultLeadingLabelColor(label: Label) {
    useDefaultLeadingLabelColor = label.textColor == null
  }

  // Leading label color for each selector state.
  private fun SelectorState.selectorTextColor(): ColorSpec {
    return when (this) {
      SelectorState.Disabled -> ColorSpec.SystemGrayscale30
      SelectorState.NotChecked -> ColorSpec.SystemGrayscale50
      SelectorState.Checked -> ColorSpec.SystemGrayscale70
    }
  }
}
