/*
 * Has the same nullable card display fields as Android: headings, link text and flag, uri, image
 * version.
 */
package com.bradara.calmetra.uclfantasy.business.domain.feature_card.config

data class IOS(
    val heading: String?,
    val imgVersion: Int?,
    val linkText: String?,
    val showLink: Boolean?,
    val subHeading1: String?,
    val subHeading2: String?,
    val uri: String?
)
