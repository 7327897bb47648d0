package com.instacart.design.compose.organisms.internal

/**
 * The dismiss action lives only in Dismissable, so a NonDismissable dialog has no request to call.
 */
internal sealed class DismissDialog {
    class Dismissable(val onDismissRequest: () -> Unit) : DismissDialog()
    object NonDismissable : DismissDialog()
}
