package com.torsano.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view that shows a playing page's subtitles (SubtitleText, PlayerEventSink): its callers
 * set the text, spacing, padding, size, typeface, colour and visibility.
 */
internal class StorytellerSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr)
