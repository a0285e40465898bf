/*
 * Holds a heading, three sub-headings, a uri, link text with a show flag, and an image version
 * number.
 */
package com.bradara.calmetra.uclfantasy.business.domain.config

data class Android(
    val heading: String,
    val imgVersion: Double,
    val linkText: String,
    val showLink: Boolean,
    val subHeading1: String,
    val subHeading2: String,
    val uri: String,
    val subHeading3:String
)
