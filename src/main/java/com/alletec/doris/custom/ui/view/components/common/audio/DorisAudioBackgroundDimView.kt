/*
 * Inflates the component_audio_background_dim layout into itself as its whole content; parent and
 * view model go straight to BaseView, and nothing else is added here.
 */
package com.alletec.doris.custom.ui.view.components.common.audio

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alletec.doris.custom.ui.view.components.common.base.BaseView
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel
import com.bradara.euro2016.R

@SuppressLint("ViewConstructor")
class DorisAudioBackgroundDimView(parent: ViewGroup, viewModel: MainViewModel) : BaseView(parent, viewModel) {
    override fun inflateLayout() {
        LayoutInflater
            .from(context)
            .inflate(R.layout.component_audio_background_dim, this)
    }
}
