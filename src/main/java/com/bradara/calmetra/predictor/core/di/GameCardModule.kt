package com.bradara.calmetra.predictor.core.di

import com.bradara.calmetra.predictor.core.viewmodel.GameCardViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

// Parameters are passed in this order: DB, API, game id
val gameCardModule: Module = module {
    // Values are read by index, not by type, so every caller must keep this order.
    viewModel { params -> GameCardViewModel(params[0], params[1], params[2]) }
}
