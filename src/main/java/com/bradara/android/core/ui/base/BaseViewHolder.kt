/*
 * Common base type for RecyclerView holders, with no behaviour of its own.
 */
package com.bradara.android.core.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
