/*
 * Holds the id of the question to load and the callback that receives the picked answer.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import com.bradara.calmetra.bracket.core.model.Answer

data class QuestionPredictionData(
	val id: Int,
	val doPredict: (answer: Answer)-> Unit
)
