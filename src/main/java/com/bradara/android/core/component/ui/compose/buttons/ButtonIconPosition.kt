/*
 * Where a button's icon sits relative to its content: start or end.
 */
package com.bradara.android.core.component.ui.compose.buttons

enum class ButtonIconPosition {
    Start,
    End
}
