/*
 * Shows a skip button while the playback position lies inside a skip marker from the metadata, and
 * reports that marker's end when the button is tapped. Markers are read on inflation and read
 * again when metadata changes. updatePosition matches the begin value against them.
 * setActiveSkipMarker then toggles the button, sets its translated label and records the end that
 * the click handler sends through output.
 */
package com.alletec.doris.custom.ui.view.components.mobile.skipmarker

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alletec.doris.custom.ui.entity.marker.SkipMarker
import com.alletec.doris.custom.ui.view.components.common.base.BaseView
import com.alletec.doris.custom.ui.view.components.common.skipmarker.base.ISkipMarkerComponent
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel
import com.alletec.doris.custom.ui.view.viewmodels.RenderingViewModel
import com.bradara.euro2016.R

@SuppressLint("ViewConstructor")
class DorisSkipMarkerView(
    parent: ViewGroup,
    viewModel: MainViewModel
) : BaseView(parent, viewModel) {

    var output: ISkipMarkerComponent.Output? = null
    private var skipMarkers: List<SkipMarker>? = null
    /**
     * This is not reset when the button hides, so it keeps the previous marker's end until another
     * marker becomes active.
     */
    private var activeMarkerEnd = NO_MARKER.toLong()
    private var skipButton: TextView? = null

    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.component_skip_marker, this)
        skipMarkers = viewModel.metadataViewModel.markers?.filterIsInstance<SkipMarker>()

        skipButton =
            findViewById(R.id.skip_button)
        skipButton?.apply {
            visibility = View.GONE
            setOnClickListener {
                // Skip to the end of the currently active marker
                output?.onSkipClicked(activeMarkerEnd)
            }
        }
    }

    fun updatePosition(begin: Long, end: Long) {
        // The match uses begin only and is half-open, and end is ignored. For example, begin 5000
        // against a marker from 0 to 5000 finds nothing, so the button hides. When markers
        // overlap, the first match in the list wins.
        val active = skipMarkers?.find { marker ->
            begin >= marker.start && begin < marker.end
        }
        setActiveSkipMarker(active)
    }

    private fun setActiveSkipMarker(skipMarker: SkipMarker?) {
        if (skipMarker == null) {
            skipButton?.visibility = View.GONE
        } else {
            // Marker types other than intro and credits keep whatever label the button already
            // had, but the button is still shown.
            when (skipMarker.type) {
                SkipMarker.Type.INTRO -> {
                    // Translations must be loaded before a marker becomes active, because a null
                    // translation throws here.
                    skipButton?.text =
                        viewModel.renderingViewModel.translation!!.getTranslatedString(RenderingViewModel.UiTranslationViewModel.StringId.skipIntro)
                }
                SkipMarker.Type.CREDITS -> {
                    skipButton?.text =
                        viewModel.renderingViewModel.translation!!.getTranslatedString(RenderingViewModel.UiTranslationViewModel.StringId.skipCredits)
                }
                else -> {
                    // no op
                }
            }
            skipButton?.visibility = View.VISIBLE
            activeMarkerEnd = skipMarker.end
        }
    }

    override fun onMetadataChanged() {
        // This only refreshes the list. The button keeps its current state until the next
        // updatePosition call.
        skipMarkers = viewModel.metadataViewModel.markers?.filterIsInstance<SkipMarker>()
    }

    companion object {
        const val NO_MARKER = 0
    }
}
