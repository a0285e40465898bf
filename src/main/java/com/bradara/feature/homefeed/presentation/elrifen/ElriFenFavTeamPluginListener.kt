package com.bradara.feature.homefeed.presentation.elrifen

/**
 * The ElriFen client's activity must implement this for the plugin to show the dialog.
 */
interface ElriFenFavTeamPluginListener {
    fun showFavTeamDialog(dialogData: ElriFenFavTeamDialogData)
}
