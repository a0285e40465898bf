/*
 * Inflates the cast-state layout and keeps its status text view for DorisCastStateComponent to
 * write to.
 */
package com.alletec.doris.custom.ui.view.components.mobile.cast

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.alletec.doris.custom.ui.view.components.common.base.BaseView
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel
import com.bradara.euro2016.R

@SuppressLint("ViewConstructor")
class DorisCastStateView(
        parent: ViewGroup,
        viewModel: MainViewModel
) : BaseView(parent, viewModel) {

    /**
     * Lateinit, so reading it before inflateLayout runs throws.
     */
    lateinit var label: TextView

    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.component_cast_state, this)

        // Throws if the layout lacks this id.
        label = findViewById<TextView>(R.id.text_view_state)!!
    }

}
