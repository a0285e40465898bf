/*
 * Plain data class that pairs an option with its value and an Int answer type.
 */
package com.bradara.calmetra.quizcore.gamequiz.business.domain.model

data class OptionNodeModel(
    val option: String,
    val value: String,
    val answerType: Int
)
