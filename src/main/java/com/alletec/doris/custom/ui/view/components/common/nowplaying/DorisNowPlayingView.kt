package com.alletec.doris.custom.ui.view.components.common.nowplaying

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alletec.doris.custom.ui.view.components.common.base.BaseView
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel
import com.bradara.euro2016.R

@SuppressLint("ViewConstructor")
class DorisNowPlayingView(parent: ViewGroup, viewModel: MainViewModel) : BaseView(parent, viewModel) {
    private var liveDot: ImageView? = null
    private var label: TextView? = null
    private var titleView: TextView? = null
    private var timeView: TextView? = null

    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.component_now_playing, this)

        liveDot = findViewById(R.id.now_playing_live_dot)
        label = findViewById(R.id.now_playing_label)
        titleView = findViewById(R.id.now_playing_title)
        timeView = findViewById(R.id.now_playing_time)

        // The title starts hidden; it is shown again on metadata changes.
        updateTitle()
        // When a title exists, `updateTitle()` has already hidden the time and label. Only the
        // title is hidden again here, so those two stay hidden.
        titleView?.visibility = GONE
    }

    // Updates the title text and visibility from the metadata.
    private fun updateTitle() {
        // A null title and an empty title are both treated as having no title.
        val title = viewModel.metadataViewModel.title

        if (!title.isNullOrEmpty()) {
            titleView?.text = title
            titleView?.visibility = VISIBLE

            // Hide the time and label while a title is shown
            timeView?.visibility = GONE
            label?.visibility = GONE
        } else {
            // The time and label are restored here, so they show again once the title clears.
            titleView?.visibility = GONE
            timeView?.visibility = VISIBLE
            label?.visibility = VISIBLE
        }
    }

    // Hides the live dot and label while a title is shown.
    fun setIsOnLiveEdge(isOnLiveEdge: Boolean) {
        val title = viewModel.metadataViewModel.title
        // Without a title, the dot and label keep whatever visibility they already have.
        if (title.isNullOrEmpty()) return

        liveDot?.visibility = GONE
        label?.visibility = GONE
    }

    override fun onMetadataChanged() {
        updateTitle()
    }
}
