package com.bradara.ucl.ui.eventCompanion.hub

import android.content.Intent
import android.net.Uri
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity

/**
 * Opens the map of the selected city.
 *
 * The map link and the tracking of the event come from [EventCompanionScreenViewModel].
 */
class CityMapLauncher(private val fragment: EventCompanionComposeFragment) : (EventCompanionCity, String) -> Unit {

    override fun invoke(selectedCity: EventCompanionCity, ctaMessage: String) {
        with(fragment.screenViewModel) {
            // Nothing opens while the fragment is detached and its context is null. startActivity
            // throws if no app handles the link.
            val openMapPdf: (String) -> Unit = { url ->
                fragment.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            navigateToCityMap(openMapPdf = openMapPdf)
        }
    }
}
