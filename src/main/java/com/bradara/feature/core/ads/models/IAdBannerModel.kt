/*
 * Lists the read-only properties every ad banner model exposes, three of them nullable.
 */
package com.bradara.feature.core.ads.models

interface IAdBannerModel {
    val appAdSize: AppAdSize
    val adUnitId: String
    val targetingPos: String
    val competitionCode: String?
    val sponsor: String?
    val context: String?
}
