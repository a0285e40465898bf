/*
 * Describes the data a sponsor strip needs; logoUrl may be null.
 */
package com.bradara.android.core.ui.view.sponsor

interface SponsorBarViewModel {
    val title: String
    val logoUrl: String?
    val trackingName: String
    val titleColor: Int
    val backgroundColor: Int
}
