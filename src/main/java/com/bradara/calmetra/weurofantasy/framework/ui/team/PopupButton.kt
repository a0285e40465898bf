/*
 * Pairs a button's label with the no-argument callback to invoke for it.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team

data class PopupButton(
    val text: String,
    val action: () -> Unit
)
