package com.instacart.design.compose.organisms.internal

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.AlertSpec

/**
 * Staged builder: each interface returns the next stage, so callers must set title, then primary
 * action, then dismiss behaviour before options and build become reachable.
 */
internal class AlertBuilder : AlertBuilderTitle, AlertBuilderAction, AlertBuilderDismiss, AlertBuilderOptions {
  /**
   * Left uninitialized until the staged calls run; build throws
   * UninitializedPropertyAccessException if reached without title, primary action or dismiss
   * choice.
   */
  private lateinit var title: TextSpec
  private lateinit var primaryAction: AlertSpec.Action
  /**
   * Records dismissable versus non-dismissable explicitly, so build can tell the non-dismissable
   * choice apart from an unset value.
   */
  private lateinit var onDismissRequest: DismissDialog
  private var description: TextSpec? = null
  private var secondaryAction: AlertSpec.Action? = null
  private var tertiaryAction: AlertSpec.Action? = null

  override fun title(title: TextSpec): AlertBuilderAction {
    this.title = title
    return this
  }

  override fun title(title: String): AlertBuilderAction {
    return title(title.toTextSpec())
  }

  override fun primaryAction(text: TextSpec, onClick: () -> Unit): AlertBuilderDismiss {
    primaryAction = AlertSpec.Action(text, onClick)
    return this
  }

  override fun primaryAction(text: String, onClick: () -> Unit): AlertBuilderDismiss = primaryAction(text.toTextSpec(), onClick)

  override fun onDismissRequest(onDismissRequest: () -> Unit): AlertBuilderOptions {
    this.onDismissRequest = DismissDialog.Dismissable(onDismissRequest)
    return this
  }

  override fun nonDismissable(): AlertBuilderOptions {
    this.onDismissRequest = DismissDialog.NonDismissable
    return this
  }

  override fun description(description: TextSpec): AlertBuilderOptions {
    this.description = description
    return this
  }

  override fun description(description: String): AlertBuilderOptions = description(description.toTextSpec())

  override fun secondaryAction(text: TextSpec, onClick: () -> Unit): AlertBuilderOptions {
    secondaryAction = AlertSpec.Action(text, onClick)
    return this
  }

  override fun secondaryAction(text: String, onClick: () -> Unit): AlertBuilderOptions = secondaryAction(text.toTextSpec(), onClick)

  override fun tertiaryAction(text: TextSpec, onClick: () -> Unit): AlertBuilderOptions {
    tertiaryAction = AlertSpec.Action(text, onClick)
    return this
  }

  override fun tertiaryAction(text: String, onClick: () -> Unit): AlertBuilderOptions = tertiaryAction(text.toTextSpec(), onClick)

  /**
   * A non-dismissable alert maps to a null onDismissRequest in the spec; optional fields stay null
   * unless set, and repeated option calls keep only the last value.
   */
  override fun build(): AlertSpec =
    AlertSpec(
      onDismissRequest = when (val dismiss =
        onDismissRequest) {
        is DismissDialog.Dismissable -> dismiss.onDismissRequest
        is DismissDialog.NonDismissable -> null
      },
      title = title,
      description = description,
      primaryAction = primaryAction,
      secondaryAction = secondaryAction,
      tertiaryAction = tertiaryAction,
    )
}
