package com.bradara.calmetra.predictor.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.room.withTransaction
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.db.DB
import com.bradara.calmetra.predictor.core.model.FormGuideItem

/**
 * Loads a match's form guide, the last results of both teams, and stores it in place of the one
 * stored for the match; the screens read it from the database. A failed load keeps the old one.
 */
class FormGuideViewModel : ViewModel() {

    suspend fun formGuide(matchId: Int, api: API, db: DB) {
        val guide = (api.formGuide(matchId) as? Resource.Success)?.data?.item ?: return
        val items = guide.homeTeam.onEach { it.type = FormGuideItem.Type.HOME } +
            guide.awayTeam.onEach { it.type = FormGuideItem.Type.AWAY }
        items.forEach { it.matchId = matchId }
        db.withTransaction {
            db.formGuide().clearForMatch(matchId)
            db.formGuide().upsert(items)
        }
    }
}
