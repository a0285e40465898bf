/*
 * Loads a poll-game prize article and exposes it to the screen as UI state. loadArticle looks up
 * remote-settings content for the article id, picks a language and, on the IO dispatcher, fetches
 * the article with that tag from the article repository. parseAndEmitArticlePrizeData then pulls
 * the summary, title, first paragraph, first link and first media image into a PrizeScreenState.
 * The state starts as Loading and moves to Success or Error, and errorData holds the message and
 * image for the error case.
 */
package com.bradara.feature.pollgames.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.pollgames.states.PrizeScreenState
import com.bradara.features.eidos.api.models.ArticleDetailDocument
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.ContentItem
import com.bradara.features.eidos.api.models.ElementsItem
import com.bradara.features.eidos.api.models.LinkContentItem
import com.bradara.features.eidos.api.models.ParagraphContentItem
import com.bradara.features.eidos.api.models.PhotoContentItem
import com.bradara.features.eidos.api.repository.EidosRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class PrizeViewModel @Inject constructor(
    private val environment: Environment,
    private val rsRepository: RSRepository,
    private val eidosRepository: EidosRepository,
    uiResources: UefaUiResourcesProvider<CoreUiResources>
) : ViewModel() {

    /**
     * Starts as Loading, so the screen shows loading before loadArticle runs; loadArticle emits
     * Loading again only once a tag and language are resolved.
     */
    private val _state = MutableStateFlow<UIState<PrizeScreenState>>(UIState.Loading)
    val state: StateFlow<UIState<PrizeScreenState>> = _state

    /**
     * Error message and empty-goal image, built once when the view model is created.
     */
    val errorData = PkAppErrorData(
        ComposeStringBuilder(R.string.got_prize_error_message),
        (uiResources.getUiResources() as CoreUiResources).getEmptyGoal()
    )

    /**
     * A null article becomes Error. A non-null article always becomes Success, even with a null
     * document: then only the title is filled and the CTA text falls back to the string resource.
     */
    private suspend fun parseAndEmitArticlePrizeData(article: ArticleDetailModel?) {
        if (article != null) {
            val eidosData = article.data
            // Null when the article has no content JSON.
            val doc = eidosData.document

            // Only the first element of each type is used; any later summaries, paragraphs or
            // links are ignored.
            val summary = doc?.elements?.firstOrNull { it.type == ElementsItem.Type.SUMMARY }?.text
            val title = eidosData.title
            // The safe cast gives null when the first PARAGRAPH item is not a
            // ParagraphContentItem, so body is left empty instead of throwing.
            val body = (doc?.content?.firstOrNull { it.type == ContentItem.Type.PARAGRAPH } as? ParagraphContentItem)?.html

            val cta = doc?.content?.firstOrNull { it.type == ContentItem.Type.LINK } as? LinkContentItem
            val ctaUrl = cta?.attributes?.stripLeadingSlash()
            // The article's link text wins; the string resource is used only when there is no link
            // or the link has no text.
            val ctaText = cta?.text?.let { ComposeStringBuilder(it) } ?: ComposeStringBuilder(R.string.got_prize_cta_text)

            // Only the first media item becomes the hero image.
            val imageItem = doc?.mediagroup?.firstOrNull()
            val imageUrl = imageItem?.let { PhotoContentItem.getHeroImageUrl(it, environment) }

            _state.emit(UIState.Success(PrizeScreenState(
                summary?.htmlToTrimmedText(),
                title,
                body?.htmlToTrimmedText(),
                ctaUrl,
                ctaText,
                imageUrl
            )))
        } else {
            _state.emit(UIState.Error())
        }
    }

    /**
     * A null articleId or missing remote-settings content emits Error.
     */
    fun loadArticle(articleId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val rsContent = articleId?.let { rsRepository.getContent2(CoreContent.Type.POLLGAMES, it) }
            if (rsContent != null) {
                val currentLang = LanguageHelper.getCurrentLanguageString()
                val articleTag = rsContent.articleTagForGottPrize
                // Falls back to the first supported language when the current one is not supported
                val articleLang = rsContent.supportedLanguagesForGottPrize?.let {
                    // For example, current "fr" with supported ["en","de"] gives "en". An empty
                    // list gives null, which leads to Error.
                    if (it.contains(currentLang)) currentLang else it.firstOrNull()
                }
                if (articleTag != null && articleLang != null) {
                    _state.emit(UIState.Loading)
                    // first() takes only the flow's first emission, so later updates to the
                    // article are not observed.
                    val article = eidosRepository.loadArticleByTagInLanguage(articleTag, articleLang).first()
                    parseAndEmitArticlePrizeData(article)
                } else {
                    _state.emit(UIState.Error())
                }
            }  else {
                _state.emit(UIState.Error())
            }
        }
    }
}
