/*
 * Writes a successful bracket response into the local database one section at a time: teams, then
 * season data with banners and cards, then phases with their nested slots and rules, and last
 * questions with answers. Nested children get their parent's id before they are upserted, and
 * stored cards keep their closed flag across refreshes.
 */
package com.bradara.calmetra.bracket.core.viewmodel

import com.bradara.calmetra.bracket.core.api.Resource
import com.bradara.calmetra.bracket.core.api.response.BracketData
import com.bradara.calmetra.bracket.core.db.DB
import kotlinx.coroutines.flow.first

internal suspend fun loadBracketData(result: Resource<BracketData>, db: DB) {
    // The cast throws if the result is not Resource.Success, so callers must pass only success
    // results; a null data skips every section.
    val data = (result as Resource.Success<BracketData>).data

    data?.teams?.let {
        db.teams().upsert(it)
    }

    data?.season?.let {
        db.season().upsert(it)
        db.banners().store(it.banners)
        // Stale cards are cleared before closed states are read, so only cards still in the
        // response can pass their flag on.
        db.messageCards().clearOther(it.messageCards.map { it.appId })
        // Keep the closed state of cards that are already stored
        val closedMessageCardIds = db.messageCards().getAll().first()
            .filter { savedCard -> savedCard.closed }
            .map { savedCard -> savedCard.appId }
        db.messageCards().upsert(it.messageCards.map { card ->
            card.copy().apply {
                // For example, if the stored card with appId 5 was closed, the incoming card 5 is
                // saved with closed = true.
                closed = closedMessageCardIds.contains(appId)
            }
        })
        db.promoCards().clearOther(it.cards.map { it.id })
        val closedPromoCardIds = db.promoCards().getAll().first()
            .filter { savedCard -> savedCard.closed }
            .map { savedCard -> savedCard.id }
        db.promoCards().upsert(it.cards.map { card ->
            card.copy().apply {
                closed = closedPromoCardIds.contains(id)
            }
        })
    }

    data?.bracket?.let {
        db.phases().clearOther(it.phases.map { it.id })
        db.phases().upsert(it.phases)

        it.phases.forEach { phase ->
            phase.slots.forEach { slot ->
                slot.phaseId = phase.id
                db.slots().upsert(slot)

                slot.slotTeams.forEach { team ->
                    team.slotId = slot.id
                    db.slotTeams().upsert(team)
                }

                slot.transferRules.forEach { transfer ->
                    transfer.rule?.let { rule ->
                        rule.parentId = slot.id
                        db.rulesTransfer().upsert(rule)
                    }
                    transfer.rulesQualification.forEach { itQualification ->
                        itQualification.parentId = slot.id
                        db.rulesQualification().upsert(itQualification)
                    }
                }
            }
        }
    }

    data?.questions?.let { questions ->
        val questionsIds = questions.map { it.id }
        db.questions().clear(questionsIds)
        db.answers().clear(questionsIds)

        questions.forEach { question ->
            db.questions().upsert(question)
            // Each question's answers are cleared with its current answer ids before they are
            // upserted with questionId set.
            db.answers().clear(question.id, question.answers.map { it.id })
            question.answers.forEach { answer ->
                answer.questionId = question.id
                db.answers().upsert(answer)
            }
        }
    }
}
