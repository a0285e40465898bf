/*
 * Immutable sponsor bar data: a title, a logo URL, a tracking name and two color ints.
 */
package com.bradara.android.core.ui.view.sponsor

import androidx.annotation.ColorInt

@Deprecated("must not be used use compose SponsorBarSubcompositionScope")
data class LegacySponsorBarViewModel(val title: String, val logoUrl: String, val trackingName: String, @ColorInt val titleColor: Int, @ColorInt val backgroundColor: Int)
