/*
 * When active, asks the interaction service to load a sheet for sheet actions with a URL, then
 * returns the action payload; inactive gives null.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.settings.entities.ActionType

suspend fun resolveAction(isActive: Boolean, page: Page, viewModel: StoryViewModel) =
    if (isActive) {
        if (page.action?.type == ActionType.SHEET) {
            page.action?.url?.let {
                viewModel.interactionService.loadSheet(it)
            }
        }
        page.action?.payload
    } else null
