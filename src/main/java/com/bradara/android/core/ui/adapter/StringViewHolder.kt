package com.bradara.android.core.ui.adapter

import android.widget.TextView
import com.bradara.android.core.ui.base.BaseViewHolder

/**
 * Holds the single text row that FallbackAdapterDelegate shows for unclaimed items.
 */
internal class StringViewHolder(val textView: TextView) : BaseViewHolder(textView)
