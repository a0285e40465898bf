/*
 * Carries one value for a transfer filter header, with a star rating, skill text, alpha and an
 * optional opposing team code and image URL.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferFilterHeader

data class FilterValue(val value: String,
                       val star: Float,
                       val skill:String,
                       val filterHeader: TransferFilterHeader,
                       val alpha: Float,
                       val vsTeamCode:String?,
                       val vsTeamImageUrl: String?)
