package com.torsano.domain.usecases.interactions

import com.torsano.data.stories.StatusRepository

/**
 * Records a poll answer in the user's status, kept on the device.
 */
class SavePollAnswerUseCase internal constructor(private val statusRepository: StatusRepository) {
    fun saveAnswer(answerId: String) {
        statusRepository.addAnswer(answerId)
    }
}
