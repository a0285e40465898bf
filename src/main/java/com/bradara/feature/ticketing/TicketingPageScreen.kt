/*
 * Builds the ticketing page in Compose. The entry point picks a view model, starts loading keyed
 * on that view model and the competition id, and hands each new language prompt to the host before
 * telling the view model it was shown. It then shows a spinner, an error, or the loaded page
 * depending on the view model's UI state. The loaded page is a LazyColumn: a header item first,
 * then section items from a LazyListScope lambda. Taps either leave through the caller's callbacks
 * as ids and teams, or go to the view model's onLinkClicked with a url and a title.
 */
package com.bradara.feature.ticketing

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.eventcompanion.showCitiesCard
import com.bradara.android.core.component.ui.compose.toolbar.BackArrowComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.button.Button
import com.bradara.feature.core.panenka.compose.button.ButtonType
import com.bradara.feature.core.panenka.compose.button.StringAndOptionalIcon
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.ui.components.ArticleAccordionComponent
import com.bradara.feature.eidos.ui.components.HtmlText
import com.bradara.feature.eidos.ui.data.AccordionItem
import com.bradara.feature.eidos.ui.data.ParagraphItem
import com.bradara.feature.eventcompanion.LanguagePromptData
import com.bradara.feature.ticketing.ui.OnlyBuyOfficialTicketsComponent
import com.bradara.feature.ticketing.ui.SelectYourTeamList
import com.bradara.feature.ticketing.ui.TicketCategories
import com.bradara.feature.ticketing.ui.TicketingArticleCarouselComponent
import com.bradara.feature.ticketing.ui.keysteps.KeyStepsContent
import com.bradara.feature.ticketing.ui.models.ArticleHeaderUIModel
import com.bradara.feature.ticketing.ui.models.TicketingArticleFaqsUIModel
import com.bradara.feature.ticketing.ui.models.TicketingArticleType
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

/**
 * The header wraps this in a clickable Box, so the back action comes from that Box rather than
 * from anything passed to BackArrowComponent.
 */
internal val ticketingPageToolbarLambda =
    @Composable {
        BackArrowComponent()
    }

/**
 * The ticketing page of a competition: loads its sections, shows the language prompt once through
 * [onShowInfoPrompt], and reports clicks as ids (a host city's id to [onTeamClick], an article id to
 * [onArticleClick], a team with its article tag to [onTeamDetailClick]); [dispatchAction] is the back
 * arrow. Without [interactor] the screen takes its Hilt view model.
 */
@Composable
fun TicketingPageScreen(
    interactor: TicketingViewModel?,
    competitionId: String,
    onArticleClick: (String) -> Unit,
    onTeamClick: (String) -> Unit,
    onTeamDetailClick: (Team, String) -> Unit,
    onShowInfoPrompt: (LanguagePromptData) -> Unit,
    dispatchAction: () -> Unit,
    coreUIResources: CoreUiResources,
    trackingConfig: TrackingConfig,
) {
    // A passed interactor takes precedence; otherwise Hilt supplies one scoped to the current
    // ViewModel store owner.
    val viewModel = interactor ?: hiltViewModel<TicketingViewModel>()
    val context = LocalContext.current
    // Reloads only when the view model or competitionId changes, not on plain recomposition; the
    // context is captured at launch and is not a key.
    LaunchedEffect(viewModel, competitionId) { viewModel.loadData(context, competitionId) }
    // Unlike uiState below, this is collected without lifecycle awareness.
    val languagePrompt = viewModel.languagePrompt.collectAsState()
    // Keyed on the prompt value, so it relaunches only when that value changes; a null value
    // launches the effect but shows nothing.
    LaunchedEffect(languagePrompt.value) {
        languagePrompt.value?.let {
            onShowInfoPrompt(it)
            viewModel.onLanguagePromptShown(competitionId)
        }
    }
    // Only Success and Loading are told apart; every other state falls to the error branch.
    when (val state = viewModel.uiState.collectAsStateWithLifecycle().value) {
        is UIState.Success -> TicketingPageContent(
            state.data, viewModel, dispatchAction, onTeamClick, onArticleClick, onTeamDetailClick,
            coreUIResources, competitionId, trackingConfig,
        )
        is UIState.Loading -> LoadingProgress()
        // Every failure shows the same fixed message.
        else -> PkAppError(data = PkAppErrorData(ComposeStringBuilder(R.string.something_went_wrong_error_message)))
    }
}

/**
 * The loaded page: the header with the back arrow, then the sections in [TicketingListContent].
 */
@Composable
fun TicketingPageContent(
    model: TicketingScreenUIModel,
    viewModel: TicketingViewModel,
    onBackPressed: () -> Unit,
    onCityClick: (String) -> Unit,
    onArticleClick: (String) -> Unit,
    onTeamClick: (Team, String) -> Unit,
    resources: CoreUiResources,
    competitionId: String,
    trackingConfig: TrackingConfig,
) {
    val context = LocalContext.current
    // The section builder is rebuilt only when a key changes. If the caller passes new lambda
    // instances on each recomposition, the keys differ and it is rebuilt each time.
    val listContent = remember(model, resources, onCityClick, onTeamClick, onArticleClick, viewModel, context, competitionId, trackingConfig) {
        TicketingListContent(model, resources, onCityClick, onTeamClick, onArticleClick, viewModel, context, competitionId, trackingConfig)
    }
    // The background is painted under both the header item and all section items.
    LazyColumn(modifier = Modifier.fillMaxSize().background(UefaTheme.colors.elevation.background)) {
        item {
            // Always the first item, even when articleHeaderUIModel is null; the header then shows
            // only the decoration and the back arrow.
            TicketingPageHeader(model.articleHeaderUIModel, resources.getTicketingHeaderDecoration(), viewModel, onBackPressed)
        }
        // Runs the builder with this LazyColumn's scope as receiver, appending the section items
        // after the header.
        listContent()
    }
}

/**
 * The page's sections in their order; a section whose model is null adds no item.
 */
fun TicketingListContent(
    model: TicketingScreenUIModel,
    resources: CoreUiResources,
    onCityClick: (String) -> Unit,
    onTeamClick: (Team, String) -> Unit,
    onArticleClick: (String) -> Unit,
    viewModel: TicketingViewModel,
    context: Context,
    competitionId: String,
    trackingConfig: TrackingConfig,
): LazyListScope.() -> Unit = {
    val openLink: (Context, String, String) -> Unit = { linkContext, url, title -> viewModel.onLinkClicked(linkContext, url, title, null) }
    model.hostCities?.let {
        // The card hands back a whole city, but only its id is passed to onCityClick.
        item {
            showCitiesCard(
                imageRes = resources.getEventCompanionHostCityBackground(),
                cities = it.cities,
                translations = it.translations,
                secondaryBackgroundColor = UefaTheme.colors.elevation.elevation01,
                onClick = { city -> onCityClick(city.id) },
            )
        }
    }
    model.landeLia?.let { item { SelectYourTeamList(it, onTeamClick) } }
    model.howCanIGetTicketsCarrousel?.let {
        // Both carousels use the same component; only the type differs. Their links go through
        // openLink, which calls onLinkClicked with null as its last argument.
        item { TicketingArticleCarouselComponent(TicketingArticleType.HOW_CAN_I_GET_TICKETS, it, onArticleClick, openLink) }
    }
    model.ticketCategoriesUrl?.let { url ->
        item {
            // The three texts are read from the captured context when the item composes; context
            // is a remember key, so a new context rebuilds the builder.
            TicketCategories(
                title = context.getString(R.string.ticketing_categories_card_title),
                description = context.getString(R.string.ticketing_categories_card_subtitle),
                buttonText = context.getString(R.string.ticketing_categories_card_button_text),
                imageRes = resources.getTicketingStadium(),
                index = resources.getTicketingCategoriesBackground(),
                onButtonClick = {
                    // The prices screen is tracked before its link opens.
                    GlobalTrackerHelper.trackScreen(
                        ScreenTrackingDefinition(
                            pageType = "storytelling",
                            innerPageSubType = "ticketing",
                            contentSection2 = "ticketing",
                            competition = viewModel.findCompetition(competitionId),
                            screenNameSuffix = "ticketing/prices/",
                        ),
                        trackingConfig,
                    )
                    viewModel.onLinkClicked(context, url, context.getString(R.string.ticketing_categories_card_button_text), null)
                },
            )
        }
    }
    model.keySteps?.let {
        item {
            // The three handlers are bound references to the same view model instance, which is
            // also a remember key above.
            KeyStepsContent(
                keyStepsUIModel = it,
                onMainStepClicked = viewModel::handleOnKeyStepsMainStepClicked,
                onShowMoreStepClicked = viewModel::handleOnKeyStepsShowMoreStepClicked,
                onShowMoreClicked = viewModel::handleOnKeyStepsShowMoreClicked,
            )
        }
    }
    model.goodToKnowCarrousel?.let {
        // Same carousel as above with the GOOD_TO_KNOW type.
        item { TicketingArticleCarouselComponent(TicketingArticleType.GOOD_TO_KNOW, it, onArticleClick, openLink) }
    }
    model.buyOfficialTickets?.let {
        item {
            // One string serves as both the visible link text and the title passed to
            // onLinkClicked.
            val linkText = context.getString(R.string.ticketing_buy_official_card_link_text)
            // In the trailing lambda, it still refers to the buyOfficialTickets model from the
            // enclosing let, so articleUrl comes from that model.
            OnlyBuyOfficialTicketsComponent(it.title, it.description, it.imageUrl, resources.getTicketingLogo(), linkText) {
                viewModel.onLinkClicked(context, it.articleUrl, linkText, null)
            }
        }
    }
    model.ticketingFAQs?.let { item { FaqsSection(it.title, it, openLink) } }
}

/**
 * The header over the competition's decoration: the back arrow, the image, title, summary and the
 * two link buttons, each shown only when present.
 */
@Composable
internal fun TicketingPageHeader(
    header: ArticleHeaderUIModel?,
    decorationRes: Int,
    viewModel: TicketingViewModel,
    onBackPressed: () -> Unit,
) {
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxWidth()) {
        // matchParentSize makes the decoration take the Box's size, which the Column sets, so the
        // image never grows the header; Crop fills that area.
        Image(
            painter = painterResource(decorationRes),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.matchParentSize(),
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(UefaTheme.sizes.spacing.m),
            verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.m),
        ) {
            // Placed before the null check on header, so the back arrow is always shown.
            Box(modifier = Modifier.clickable(onClick = onBackPressed)) { ticketingPageToolbarLambda() }
            // Returns from the Column lambda only, leaving the decoration and arrow in place when
            // there is no header.
            header ?: return@Column
            // The article image has a fixed height of 180dp and is left out entirely when imageUrl
            // is null.
            header.imageUrl?.let {
                Image(
                    painter = rememberAsyncImagePainter(it),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().height(180.dp),
                )
            }
            // Title and summary are gated by the model's has-flags, not by null checks on the
            // texts.
            if (header.hasTitle) {
                Text(text = header.title, color = UefaTheme.colors.neutral.text01, style = UefaTheme.typography.xl_130_SystemBold)
            }
            if (header.hasSummary) {
                Text(text = header.summary, color = UefaTheme.colors.neutral.text01, style = UefaTheme.typography.s_150_System)
            }
            // List order puts primary before secondary. A button is skipped when it is null or its
            // url is null; its label is both the visible text and the link title.
            listOf(header.primaryButton to ButtonType.Primary, header.secondaryButton to ButtonType.Secondary)
                .forEach { (button, type) ->
                    val url = button?.url ?: return@forEach
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        stringAndOptionalIcon = StringAndOptionalIcon(button.label),
                        buttonType = type,
                        onClick = { viewModel.onLinkClicked(context, url, button.label, null) },
                    )
                }
        }
    }
}

/**
 * The FAQs: the title, one accordion per question with its paragraphs, and the link button when
 * it has a label and a url.
 */
@Composable
internal fun FaqsSection(
    title: String,
    faqsModel: TicketingArticleFaqsUIModel,
    onLinkClick: (Context, String, String) -> Unit,
) {
    // Read here, in composable scope, so the button's click lambda can use it.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth().background(UefaTheme.colors.elevation.elevation01).padding(UefaTheme.sizes.spacing.m),
    ) {
        Text(text = title, color = UefaTheme.colors.neutral.text01, style = UefaTheme.typography.l_130_SystemBold)
        // filterIsInstance drops entries that are not AccordionItem without any notice; paragraphs
        // inside each accordion are filtered the same way.
        faqsModel.accordions.filterIsInstance<AccordionItem>().forEach { accordion ->
            ArticleAccordionComponent(item = accordion) {
                accordion.content.filterIsInstance<ParagraphItem>().forEach { paragraph ->
                    Box(modifier = Modifier.padding(UefaTheme.sizes.spacing.xl)) {
                        HtmlText(
                            modifier = Modifier,
                            htmlText = paragraph.content,
                            onClickLink = { linkContext, url, _ -> url?.let { onLinkClick(linkContext, it, title) } },
                        )
                    }
                }
            }
        }
        val buttonLabel = faqsModel.buttonLabel
        val url = faqsModel.url
        // Both values must be non-null for the button to appear; an empty label or url still shows
        // it.
        if (buttonLabel != null && url != null) {
            // The spacer is only added with the button, so a section without a button ends right
            // after its accordions.
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))
            Button(
                modifier = Modifier.fillMaxWidth(),
                stringAndOptionalIcon = StringAndOptionalIcon(buttonLabel),
                buttonType = ButtonType.Secondary,
                onClick = { onLinkClick(context, url, buttonLabel) },
            )
        }
    }
}
