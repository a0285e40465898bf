/*
 * Inflates the channel-logo layout, then runs updateLogo right after inflation and again on each
 * metadata change. This keeps the logo image view tied to the current metadata view model.
 */
package com.alletec.doris.custom.ui.view.components.mobile.channellogo

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.alletec.doris.custom.ui.view.components.common.base.BaseView
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel
import com.bradara.euro2016.R

@SuppressLint("ViewConstructor")
class DorisChannelLogoView(
        parent: ViewGroup,
        viewModel: MainViewModel
) : BaseView(parent, viewModel) {

    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.component_channel_logo, this)

        // Runs once the layout exists, because updateLogo looks up the image view by id.
        updateLogo()
    }

    fun updateLogo() {
        findViewById<ImageView>(R.id.channelLogoImageView).let { imageView ->
            viewModel.metadataViewModel.let { contentViewModel ->

            }
        }
    }

    /**
     * Refreshes the logo for new metadata.
     */
    override fun onMetadataChanged() {
        updateLogo()
    }
}
