/*
 * RemoteViewsService that Hilt injects, giving the widget list a fresh MatchListWidgetFactory
 * built from the application context, the bound intent and the injected match service and UI
 * resources.
 */
package com.bradara.ucl.widget

import android.content.Intent
import android.widget.RemoteViewsService
import com.bradara.android.core.rest.service.MatchService
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(RemoteViewsService::class)
class MatchListWidgetService : Hilt_MatchListWidgetService() {
    @Inject
    lateinit var matchSevice: MatchService

    @Inject
    lateinit var uiResourceProvider: UefaUiResourcesProvider<CoreUiResources>
    /**
     * Relies on the injected fields already being set, which Hilt does when the service is
     * created.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory = MatchListWidgetFactory(
        applicationContext,
        intent,
        matchSevice,
        uiResourceProvider
    )
}
