package com.bradara.calmetra.bracket.core

import androidx.compose.runtime.State
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.core.library.CalmeTraEvent

internal suspend fun linkEffect(
    link: State<CalmeTraEvent.Link?>,
    push: State<CalmeTraEvent.Push?>,
    mainViewModel: MainViewModel
) {
    (link.value?.link ?: push.value?.link)?.let { linkUrl ->
        mainViewModel.pendingDeepLink = linkUrl
    }
}
