package com.bradara.android.core.ui.view

import android.view.View
import com.bradara.android.core.ui.base.BaseViewHolder

/**
 * Holds the blank view of a spacing row; SpacingAdapterDelegate sets its height.
 */
class SpacingViewHolder(view: View) : BaseViewHolder(view)
