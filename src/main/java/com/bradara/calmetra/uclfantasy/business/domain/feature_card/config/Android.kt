/*
 * Holds card display fields: heading, two subheadings, link text, link flag, uri and image
 * version, all nullable.
 */
package com.bradara.calmetra.uclfantasy.business.domain.feature_card.config

data class Android(
    val heading: String?,
    val imgVersion: Int?,
    val linkText: String?,
    val showLink: Boolean?,
    val subHeading1: String?,
    val subHeading2: String?,
    val uri: String?
)
