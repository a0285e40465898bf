package com.bradara.feature.eidos.article

import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.eidos.ui.data.ArticleAnchor
import com.bradara.feature.eidos.ui.data.ArticleItem
import com.bradara.feature.eidos.ui.data.CTAButtonItem
import com.bradara.feature.eidos.ui.data.HeaderItem
import com.bradara.feature.eidos.ui.data.ParagraphItem
import com.bradara.feature.eidos.ui.data.TopTipItem

/**
 * State for one article screen.
 */
data class ArticleDetailUIState(
    val articleHeader: HeaderItem?,
    val articleData: List<ArticleItem>,
    val anchorChips: List<ArticleAnchor>,
    val scrollToActive: Boolean,
    val sponsorBarData: SponsorBarComponentData?,
    val backendCompetitionId: String?,
    val eidosArticleHeaderImageRes: Int,
    val pollBackgroundResId: Int,
    val paragraphItems: List<ParagraphItem>,
    val topTipsList: List<TopTipItem>,
    val ctaList: List<CTAButtonItem>
)
