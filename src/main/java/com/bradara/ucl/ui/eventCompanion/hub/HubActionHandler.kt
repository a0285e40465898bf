package com.bradara.ucl.ui.eventCompanion.hub

import android.content.Intent
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.eventcompanion.LanguagePromptData
import com.bradara.ucl.helper.IntentHelper

/**
 * Shows the language prompt and lets [EventCompanionScreenViewModel] know that it has been shown.
 */
fun handleLanguagePromptAction(fragment: EventCompanionComposeFragment): (LanguagePromptData) -> Unit =
    { (title, subTitle, advice) ->
        val infoPrompt = InfoPromptDataModel(
            title = title,
            description = subTitle,
            firstButton = advice,
        )

        val viewModel = fragment.screenViewModel
        fragment.navigator.showInfoPrompt(infoPrompt)

        viewModel.onInfoMessageShown()
    }

/**
 * Starts the given intent from the fragment's context, if it is attached.
 */
fun openIntent(fragment: EventCompanionComposeFragment): (Intent) -> Unit = object : (Intent) -> Unit {
    // This uses the fragment's context, not the view model's, so nothing starts while the fragment
    // is detached.
    override fun invoke(intent: Intent) {
        fragment.context?.startActivity(intent)
    }
}

/**
 * Opens the ticketing app, or its store page when it is not installed, and tracks the click.
 */
fun handleTicketingAction(fragment: EventCompanionComposeFragment): (String) -> Unit =
    { ctaMessage ->
        val viewModel = fragment.screenViewModel
        val context = viewModel.context
        val launcher = openIntent(fragment)

        val competition = viewModel.competitionGetterHelper.getCompetitionByContextId(viewModel.eventCompanionCompetitionId)

        viewModel.spectatorAnalyticsHelper.trackClick("Open tickets app", competition.competitionCode.orEmpty(), "spectator_open_tickets_app")

        context.getString(R.string.ticketing_app_package_name)
            .let { packageName ->
                val isLaunchable = context.packageManager?.getLaunchIntentForPackage(packageName) != null
                // The tracked target is the package name when the app has a launch intent,
                // otherwise the store link. The launch intent is looked up again below. If
                // neither it nor a store intent exists, nothing opens, but the click is already
                // tracked.
                GlobalTrackerHelper.Click.track(
                    ctaMessage,
                    packageName.takeIf { isLaunchable }
                        ?: IntentHelper.findStoreIntent(context, packageName)?.dataString.orEmpty(),
                )
            }

        val packageName = context.getString(R.string.ticketing_app_package_name)
        val launchIntent = context.packageManager?.getLaunchIntentForPackage(packageName)

        (launchIntent ?: IntentHelper.findStoreIntent(context, packageName))?.let(launcher)
    }
