package com.bradara.feature.eidos.article

import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.eidos.ui.data.ArticleItem
import com.bradara.feature.eidos.ui.data.HeaderItem

/**
 * State for one article screen. paragraphItems and topTipsList may hold null entries; ctaList may
 * not.
 */
data class ArticleDetailUIState(
    val articleHeader: HeaderItem?,
    val articleData: List<ArticleItem>,
    val anchorChips: List<AnchorItem>,
    val scrollToActive: Boolean,
    val sponsorBarData: SponsorBarComponentData?,
    val backendCompetitionId: String?,
    val eidosArticleHeaderImageRes: Int,
    val pollBackgroundResId: Int,
    val paragraphItems: ArrayList<ParagraphItem?>,
    val topTipsList: ArrayList<AnchorItem?>,
    val ctaList: ArrayList<CTAItem>
)
