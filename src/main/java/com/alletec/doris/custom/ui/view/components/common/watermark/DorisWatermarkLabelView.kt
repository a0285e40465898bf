/*
 * Shows the metadata watermark text in one corner or the centre of a CoordinatorLayout parent.
 * inflateLayout loads the layout, keeps the text view and applies the current label.
 * onMetadataChanged applies the label again, so a change in the view model updates the text,
 * visibility and placement. A null label hides the text view.
 */
package com.alletec.doris.custom.ui.view.components.common.watermark

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.alletec.doris.custom.ui.entity.watermark.WatermarkLabel
import com.alletec.doris.custom.ui.view.components.common.base.BaseView
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel
import com.bradara.euro2016.R

@SuppressLint("ViewConstructor")
class DorisWatermarkLabelView(
        parent: ViewGroup,
        viewModel: MainViewModel
) : BaseView(parent, viewModel) {

    /**
     * Null until inflateLayout finds it, so setLabel calls made before then have no effect on the
     * text.
     */
    internal var label: TextView? = null

    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.component_watermark_label, this)
        label = findViewById(R.id.watermark_label)

        // Applies the label already present in the view model when the view is built.
        setLabel(viewModel.metadataViewModel.watermarkLabel)
    }

    /**
     * Hides the text view for a null label and shows it otherwise, then sets the text and
     * position.
     */
    fun setLabel(watermarkLabel: WatermarkLabel?) {
        label?.visibility = if (watermarkLabel == null) View.GONE else View.VISIBLE

        label?.text = watermarkLabel?.text

        // Layout params are replaced only for a non-null label, so a hidden label keeps its last
        // placement.
        watermarkLabel?.let {
            layoutParams = CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // When is used as an expression, so it must cover every position; for example
                // TOP_RIGHT gives TOP or RIGHT, which pins the label to the parent's top-right
                // corner.
                gravity = when (it.position) {
                    WatermarkLabel.Position.TOP_RIGHT -> {
                        Gravity.TOP or Gravity.RIGHT
                    }
                    WatermarkLabel.Position.BOTTOM_LEFT -> {
                        Gravity.BOTTOM or Gravity.LEFT
                    }
                    WatermarkLabel.Position.BOTTOM_RIGHT -> {
                        Gravity.BOTTOM or Gravity.RIGHT
                    }
                    WatermarkLabel.Position.TOP_LEFT -> {
                        Gravity.TOP or Gravity.LEFT
                    }
                    WatermarkLabel.Position.CENTER -> {
                        Gravity.CENTER
                    }
                }
            }
        }
    }

    /**
     * Keeps the label in step with new metadata.
     */
    override fun onMetadataChanged() {
        setLabel(viewModel.metadataViewModel.watermarkLabel)
    }
}
