package com.torsano.cliprefactoring.presentation.model

import com.torsano.ui.customviews.ChoiceItem

/**
 * One clip category in the category chooser: the label ChoiceList shows and reads out, and the
 * category id that a tap hands to the category handler.
 */
data class StringChoice(
    val displayName: String,
    val targetCategory: String,
) : ChoiceItem
