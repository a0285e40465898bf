package com.bradara.feature.playerpages.viewModel
