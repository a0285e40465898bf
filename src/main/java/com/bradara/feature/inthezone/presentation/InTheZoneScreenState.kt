/*
 * Screen data: a header model, optional categories, and untyped cards that the screen dispatches
 * by runtime type.
 */
package com.bradara.feature.inthezone.presentation

data class InTheZoneScreenState(
    val headerUIModel: HeaderUIModel,
    val storyTellerCategories: List<Any>?,
    val cardsList: List<Any>
)
