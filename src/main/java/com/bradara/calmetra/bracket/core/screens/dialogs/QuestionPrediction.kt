/*
 * Loads a question with its data from the database by id, then renders an optional popup title,
 * the question text and an answer picker chosen by the question's category. A picked answer goes
 * to the caller's doPredict callback, and then the dialog is closed.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.model.Answer
import com.bradara.calmetra.bracket.core.model.Question
import com.bradara.calmetra.bracket.core.screens.dialogs.questions.Options
import com.bradara.calmetra.bracket.core.screens.dialogs.questions.Selector
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun QuestionPrediction(data: Any?, close: ()->Unit){
	data as QuestionPredictionData
	// collectAsState starts at null, so nothing renders until the query emits its first value.
	val questionWithData = LocalRepositories.current.db.questions().withData(data.id).collectAsState(null).value

	if(questionWithData != null){
		// Options and Selector share this handler: it hands the answer to doPredict first, then
		// calls close().
		val onPick = { answer: Answer ->
			data.doPredict.invoke(answer)
			close()
		}

		Column {
			questionWithData.question.optionsPopupConfig?.title?.let {
				Text(
					text = it,
					modifier = Modifier
						.padding(start = 16.dp, end =  16.dp, bottom = 4.dp)
					,
					style = Theme.typography.LM
				)
			}

			Text(
				text = questionWithData.question.question,
				modifier = Modifier
					.padding(start = 16.dp, end =  16.dp, bottom = 16.dp)
				,
				style = Theme.typography.SM.copy(
					color = Theme.colors.neutral.text02
				)
			)


			// TEAM and PLAYER questions use the option list and AMOUNT uses the selector. Any
			// other category shows only the header texts and gives no way to pick an answer.
			when(questionWithData.question.category){
				Question.Category.TEAM,
				Question.Category.PLAYER -> {
					Options(questionWithData, onPick)
				}
				Question.Category.AMOUNT -> {
					Selector(questionWithData, onPick)
				}
				else -> {}
			}
		}
	}

}
