/*
 * Inflates the audio-only label layout and fills its text with the translated audioOnlyBadge
 * string, once, at inflation.
 */
package com.alletec.doris.custom.ui.view.components.common.audio

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.alletec.doris.custom.ui.view.components.common.base.BaseView
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel
import com.alletec.doris.custom.ui.view.viewmodels.RenderingViewModel
import com.bradara.euro2016.R

@SuppressLint("ViewConstructor")
class DorisAudioLabelView(parent: ViewGroup, viewModel: MainViewModel) : BaseView(parent, viewModel) {
    override fun inflateLayout() {
        LayoutInflater
            .from(context)
            .inflate(R.layout.component_audio_label, this)
        // Both `!!` throw if audioOnlyTextLabel is missing from the layout or the translation is
        // still null, so the translation must be set before this view inflates.
        findViewById<TextView>(R.id.audioOnlyTextLabel)!!
            .setText(
                viewModel.renderingViewModel.translation!!
                    .getTranslatedString(RenderingViewModel.UiTranslationViewModel.StringId.audioOnlyBadge)
            )
    }
}
