/*
 * An immutable data-class implementation of the sponsor bar data, in which logoUrl is non-null.
 */
package com.bradara.android.core.ui.view.sponsor

data class SponsorBarViewModelImpl(
    override val title: String,
    override val logoUrl: String,
    override val trackingName: String,
    override val titleColor: Int,
    override val backgroundColor: Int,
) : SponsorBarViewModel {
    companion object
}
