/*
 * Bundles the assisted view-model factories for the draw detail, result and pots screens with the
 * detail fragment parameters, so they travel down the Compose tree as one value.
 */
package com.bradara.feature.draw.di

import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.draw.DrawDetailViewModel
import com.bradara.feature.draw.pots.PotsScreenViewModel
import com.bradara.feature.draw.result.DrawResultViewModel

data class Dagger(
        val drawDetailsAssistedFactory: DrawDetailViewModel.Factory,
        val drawResultAssistedFactory: DrawResultViewModel.Factory,
        val potsAssistedFactory: PotsScreenViewModel.Factory,
        val drawParams: DrawDetailFragmentParams
)
