/*
 * Copies each budget emission into the view state's used budget, converting it to Float and
 * treating a null emission as zero.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

/**
 * Internal FlowCollector class for budget changes
 */
internal class BudgetChangesCollector(
    private val viewmodel: MVICreateTeamViewModel
) : kotlinx.coroutines.flow.FlowCollector<Double?> {
    override suspend fun emit(budgetChanges: Double?) {
        viewmodel.setState { copy(usedBudget = budgetChanges?.toFloat() ?: 0f) }
    }

}
