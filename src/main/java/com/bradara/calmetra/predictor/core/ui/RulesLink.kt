/*
 * Renders a sentence that contains a colored, tappable "more info" label. Tapping inside that
 * label calls openRules and then onClick.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.util.trackingData
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Tag for the annotation that marks the tappable range; the click handler looks it up by this tag.
 */
private const val TAG_RULES_URL = "RULES_URL"

/**
 * Composable for displaying a clickable rules link.
 *
 * @param modifier The modifier for the text.
 * @param model The view model for handling navigation.
 * @param onClick The callback to execute on click.
 */
@Composable
fun RulesLink(
    modifier: Modifier = Modifier,
    model: MainViewModel = hiltViewModel(),
    openArticle: (String) -> Unit,
    onClick: () -> Unit
) {

    val data = trackingData()
    val moreInfoLabel = stringResource(R.string.gh_predictor_rules_more_info_label)
    val moreInfoText = stringResource(R.string.gh_predictor_rules_more_info_text, moreInfoLabel)
    // Finds the label inside the formatted text. For a 9-character label at index 20, the
    // annotation and style both cover 20 until 29.
    val start = moreInfoText.indexOf(moreInfoLabel)
    val end = start + moreInfoLabel.length

    val text = buildAnnotatedString {
        append(moreInfoText)
        // The annotation value is empty because only the tag's presence at the tapped offset
        // matters.
        addStringAnnotation(TAG_RULES_URL, "", start, end)
        addStyle(SpanStyle(color = Theme.colors.base.interaction), start, end)
    }

    ClickableText(
        text = text,
        modifier = modifier,
        style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text01),
        onClick = { offset ->
            text.getStringAnnotations(TAG_RULES_URL, offset, offset).firstOrNull()?.let {
                // Only offsets inside the annotated range return an annotation, so taps elsewhere
                // in the text do nothing. openRules always runs before onClick.
                openRules(data, model, openArticle)
                onClick()
            }
        })
}
