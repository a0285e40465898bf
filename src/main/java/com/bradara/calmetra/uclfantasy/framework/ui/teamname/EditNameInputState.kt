package com.bradara.calmetra.uclfantasy.framework.ui.teamname

/**
 * The message shown to the user
 * and whether the name input is editable or not.
 */
data class EditNameInputState(
    val message: String,
    val isEditable: Boolean,
)
