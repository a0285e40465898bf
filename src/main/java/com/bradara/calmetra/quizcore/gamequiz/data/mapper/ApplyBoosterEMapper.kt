/*
 * Maps a booster-apply response entity to its domain model, replacing missing strings with "" and
 * missing numbers with 0; the reverse mapping is left to the EntityMapper default.
 */
package com.bradara.calmetra.quizcore.gamequiz.data.mapper

import com.bradara.calmetra.quizcore.core.data.model.entity.EntityMapper
import com.bradara.calmetra.quizcore.gamequiz.business.domain.model.BoosterApplyModel
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.quiz.BoosterApplyE
import javax.inject.Inject

/**
 * This mapper helps to map the data entity model to domain model
 */
class ApplyBoosterEMapper @Inject constructor() : EntityMapper<BoosterApplyE, BoosterApplyModel> {
    /**
     * Arguments are positional, so their order must match the BoosterApplyModel constructor: two
     * option strings, the success value, then the fifty and sneak life counts.
     */
    override fun toDomain(entity: BoosterApplyE): BoosterApplyModel? {
        return BoosterApplyModel(
            entity.inCorrectOpt1 ?: "",
            entity.inCorrectOpt2 ?: "",
            entity.isSuccessful ?: 0,
            entity.userFiftyLifeCnt ?: 0
        ,entity.userSneakLifeCnt ?: 0)
    }

    override fun toEntity(model: BoosterApplyModel): BoosterApplyE? {
        return super.toEntity(model)
    }
}
