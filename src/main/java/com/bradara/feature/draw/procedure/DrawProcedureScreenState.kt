/*
 * Holds what the procedure screen needs on success: article parameters and an optional ad banner
 * model.
 */
package com.bradara.feature.draw.procedure

import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.navigation.ArticleDetailParams

data class DrawProcedureScreenState(
    val params: ArticleDetailParams,
    val adViewModel: IAdBannerModel?
)
