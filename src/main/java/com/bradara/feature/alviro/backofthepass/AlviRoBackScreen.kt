/*
 * Renders the back of a pass: a full-screen column with a fixed close button above a scrollable
 * rounded card. The card shows the holder's name, a shortened pass id, each benefit with its
 * validity lines, and optional support and conditions links. The screen collects the view model's
 * ui state and asks it to load data for the given competition id, and each new state recomposes
 * the card. Link taps hand the article tag from state to the caller's callbacks, while the close
 * button calls onCloseClicked directly.
 */
package com.bradara.feature.alviro.backofthepass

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
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButton
import com.bradara.android.core.component.ui.compose.buttons.close.CloseButtonSize
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.alviro.backofthepass.models.BackScreenTranslations
import com.bradara.feature.alviro.backofthepass.models.User
import com.bradara.feature.alviro.ui.models.BackOfThePassBenefitUiModel

@Composable
fun AlviRoBackScreen(
    competitionId: String,
    model: AlviRoBackViewModel? = null,
    onSupportClick: (articleTag: String) -> Unit,
    onConditionsClick: (articleTag: String) -> Unit,
    onCloseClicked: () -> Unit,
) {
    // A null model (the fragment's call) takes the Hilt one of the hosting screen.
    val model = model ?: hiltViewModel<AlviRoBackViewModel>()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val state by model.uiState.collectAsStateWithLifecycle()

    // Keyed on competitionId, the load starts when the screen first enters composition and starts
    // again only when the id changes, not on ordinary recompositions.
    LaunchedEffect(competitionId) {
        model.loadBackOfThePass(alviRoId = competitionId)
    }

    // The padding modifiers come before background, so the background colour covers only the area
    // inside the safe-drawing insets and the extra top spacing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .safeDrawingPadding()
            .padding(top = UefaTheme.sizes.spacing.s)
            .background(UefaTheme.colors.elevation.background, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Alignment.End follows layout direction, so the button sits at the right edge in
        // left-to-right layouts and at the left edge in right-to-left ones.
        CloseButton(
            onClick = onCloseClicked,
            iconColor = UefaTheme.colors.neutral.text01,
            closeButtonSize = CloseButtonSize.L,
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.s)
                .align(Alignment.End),
        )
        // Only this inner column scrolls, so the close button above it stays in place while long
        // benefit lists move.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Padding is applied before clip and background, so spacing l becomes a margin outside
            // the rounded card. BenefitsSection then adds another spacing l inside the card.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(UefaTheme.sizes.spacing.l)
                    .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.l))
                    .background(UefaTheme.colors.elevation.elevation01, RectangleShape),
            ) {
                BenefitsSection(
                    list = state.backOfPassBenefitsList,
                    user = state.user,
                    alviRoId = state.alviRoId,
                    translations = state.translations,
                    faqsAndSupportArticleTag = state.faqsAndSupportArticleTag,
                    freeTravelConditionsArticleTag = state.freeTravelConditionsArticleTag,
                    onSupportClick = onSupportClick,
                    onConditionsClick = onConditionsClick,
                )
            }
        }
    }
}

/**
 * Emits, in order, the name, the pass id, the benefits and the two links, and adds a separator
 * only between sections that are actually present.
 */
@Composable
private fun BenefitsSection(
    list: List<BackOfThePassBenefitUiModel>,
    user: User?,
    alviRoId: String?,
    translations: BackScreenTranslations,
    faqsAndSupportArticleTag: String?,
    freeTravelConditionsArticleTag: String?,
    onSupportClick: (articleTag: String) -> Unit,
    onConditionsClick: (articleTag: String) -> Unit,
) {
    Column(
        modifier = Modifier.padding(UefaTheme.sizes.spacing.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The value is empty, so this row still emits a second, empty Text below the name.
        user?.let {
            LabelValueRow(
                label = user.name,
                value = "",
            )
        }
        // The separator before the id appears only when a name was shown. With user null and an id
        // present, the id is the first row.
        alviRoId?.let {
            user?.let {
                Separator()
            }
            // Only the last 12 characters of the fan pass id are shown
            LabelValueRow(
                label = translations.alviRoId,
                value = alviRoId.takeLast(12),
            )
            // The separator after the id appears only if benefits follow. With a name, a null id
            // and a non-empty list, the first benefit title sits directly under the name with no
            // separator.
            if (list.isNotEmpty()) {
                Separator()
            }
        }
        list.forEachIndexed { benefitIndex, benefit ->
            val validities = benefit.backOfThePassValidities
            benefit.title?.let { title ->
                Text(text = title, style = UefaTheme.typography.l_130_SystemBold, color = UefaTheme.colors.neutral.text01)
            }
            // The description gets extra bottom padding only when the benefit has two or more
            // validities.
            benefit.description?.let { subtitle ->
                Text(
                    text = subtitle,
                    modifier = if (validities.size > 1) Modifier.padding(bottom = UefaTheme.sizes.spacing.xl) else Modifier,
                    style = UefaTheme.typography.s_150_System,
                    color = UefaTheme.colors.neutral.text01,
                )
            }

            validities.forEachIndexed { index, benefitValidity ->
                benefitValidity.backOfThePassDescription?.let { label ->
                    Text(text = label, style = UefaTheme.typography.s_150_System, color = UefaTheme.colors.neutral.text01)
                }
                benefitValidity.noOfPeople?.let { validity ->
                    Text(text = validity, style = UefaTheme.typography.s_150_System, color = UefaTheme.colors.neutral.text01)
                }
                // With 3 validities, each one gets an xl spacer. With 1 validity, index 0 equals
                // lastIndex, so it also gets one. With none, this loop emits nothing.
                Spacer(
                    modifier =
                        if (validities.size > 1) Modifier.height(UefaTheme.sizes.spacing.xl)
                        else if (index == validities.lastIndex) Modifier.height(UefaTheme.sizes.spacing.xl)
                        else Modifier
                )
            }

            // The separator goes between benefits and never after the last one, so the links
            // follow the final benefit directly.
            if (benefitIndex != list.lastIndex){
                Separator()
            }
        }
        // Each link appears only when its tag is non-null and is preceded by a Divider. The click
        // lambda passes that non-null tag to the callback.
        faqsAndSupportArticleTag?.let {
            Divider()
            ClickableLink(text = translations.contactSupport) {
                onSupportClick(faqsAndSupportArticleTag)
            }
        }
        freeTravelConditionsArticleTag?.let {
            Divider()
            ClickableLink(text = translations.freeTravelConditions) {
                onConditionsClick(freeTravelConditionsArticleTag)
            }
        }
    }
}

/**
 * Padding comes before clickable, so the vertical spacing m lies outside the touch target and only
 * the text's own bounds respond to taps.
 */
@Composable
private fun ClickableLink(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = UefaTheme.sizes.spacing.m)
            .clickable(onClick = onClick),
        style = UefaTheme.typography.s_150_System,
        color = UefaTheme.colors.brand.link
    )
}

@Composable
private fun LabelValueRow(
    label: String,
    value: String,
) {
    // Stacks the label above the value in a full-width column rather than placing them side by
    // side.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = UefaTheme.typography.s_150_System,
            color = UefaTheme.colors.neutral.text01,
        )
        Text(
            text = value,
            style = UefaTheme.typography.s_150_System,
            color = UefaTheme.colors.neutral.text01,
        )
    }
}

@Composable
private fun Separator() {
    // Draws six hyphens as text with vertical padding s. No style is passed, so the Text uses the
    // ambient text style instead of the theme's typography.
    Text(
        text = "------",
        modifier = Modifier.padding(
            vertical = UefaTheme.sizes.spacing.s,
        ),
        color = UefaTheme.colors.neutral.text01,
    )
}
