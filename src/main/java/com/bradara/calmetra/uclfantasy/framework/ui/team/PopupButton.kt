/*
 * Pairs label text with a no-argument callback, both fixed at construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

data class PopupButton(
    val text: String,
    val action: () -> Unit
)
