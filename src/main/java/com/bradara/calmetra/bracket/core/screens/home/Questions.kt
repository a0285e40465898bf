/*
 * Draws a card about bracket questions with a themed image, a title, a short description and, at
 * the bottom, either a "soon" label or an action button. The predicted flag picks one of two title
 * strings and one of two button labels. A null openView swaps the button for the label text, and
 * the same nullable value is handed to Card as its click action.
 */
package com.bradara.calmetra.bracket.core.screens.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.theme.themeDrawables
import com.bradara.calmetra.bracket.core.ui.ButtonSolid
import com.bradara.calmetra.bracket.core.ui.Card
import com.bradara.calmetra.bracket.core.util.RenderResource
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Questions(predicted: Boolean, openView: (() -> Unit)? = null) {
    // openView is passed on unchanged, so it may be null here.
    Card(
        onClick = openView,
        modifier = Modifier.padding(16.dp),
        content = {
            RenderResource(
                resource = themeDrawables().cardQuestions01,
            ) { QuestionImage(it) }

            Text(
                text = stringResource(
                    id = if (predicted) R.string.gh_bracket_home_card_questions_title else R.string.gh_bracket_home_card_questions_title_pre
                ),
                style = Theme.typography.LM,
                modifier = Modifier.padding(top = 16.dp, bottom = 0.dp)
            )

            Text(
                text = stringResource(id = R.string.gh_bracket_home_card_questions_text),
                style = Theme.typography.SM.copy(
                    color = Theme.colors.neutral.text02
                ),
                modifier = Modifier.padding(bottom = 24.dp, top = 8.dp)
            )

            if(openView == null) {
                // This label is shown only when no callback was given. It takes the place of the
                // button, so no control appears when there is nothing to open.
                Text(
                    text = stringResource(id = R.string.gh_bracket_card_badge_soon),
                    style = Theme.typography.MM,
                    modifier = Modifier.padding(bottom = 4.dp)
                )
            }
            else {
                // In this branch openView is smart-cast to a non-null function, because it is a
                // read-only parameter already checked against null. The label reads as "view" once
                // predictions exist and as "predict" before that.
                ButtonSolid(
                    text = stringResource(id = if (predicted) R.string.gh_bracket_home_card_questions_view else R.string.gh_bracket_home_card_questions_predict),
                    fullWidth = true,
                    onClick = openView
                )
            }
        }
    )
}
