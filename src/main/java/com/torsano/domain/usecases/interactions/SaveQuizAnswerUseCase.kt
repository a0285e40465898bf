package com.torsano.domain.usecases.interactions

import com.torsano.data.stories.StatusRepository

/**
 * Records a quiz answer in the user's status (question id to answer id), kept on the device.
 */
class SaveQuizAnswerUseCase internal constructor(private val statusRepository: StatusRepository) {
    fun trackQuestion(questionId: String, answerId: String?) {
        statusRepository.addQuestion(questionId, answerId)
    }
}
