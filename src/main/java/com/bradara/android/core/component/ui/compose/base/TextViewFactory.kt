/*
 * Creates a classic TextView from fixed settings each time it is called with a Context, so one
 * instance can produce several identical views. The settings are applied in a set order, so
 * explicit values win over the text appearance.
 */
package com.bradara.android.core.component.ui.compose.base

import android.content.Context
import android.util.TypedValue
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.bradara.feature.core.panenka.utils.TextViewStyle

internal class TextViewFactory(
        private val text: String,
        private val textAppearance: Int?,
        private val gravity: Int?,
        private val textAlignment: Int?,
        private val textColor: Int,
        private val minLines: Int,
        private val maxLines: Int,
        private val textViewStyle: TextViewStyle,
        private val includeFontPadding: Boolean,
    ) : (Context) -> TextView {
        override fun invoke(context: Context): TextView {
            val style = textViewStyle
            val autoSizeTextSize = style.fontSize
            return TextView(context).apply {
                // Qualified, since TextView exposes properties with the same names.
                this.text = this@TextViewFactory.text

                // Applied first, so the color, size, typeface and font padding set below override
                // whatever the appearance resource sets.
                if (textAppearance != null) {
                    TextViewCompat.setTextAppearance(this, textAppearance)
                }

                // A null gravity or alignment leaves the TextView's own default in place.
                if (this@TextViewFactory.gravity != null) setGravity(this@TextViewFactory.gravity)
                if (this@TextViewFactory.textAlignment != null) this.textAlignment = this@TextViewFactory.textAlignment

                setTextColor(textColor)

                this.minLines = this@TextViewFactory.minLines
                this.maxLines = this@TextViewFactory.maxLines
                // The style's fontSize is read as sp, so it scales with the user's font size
                // setting.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, autoSizeTextSize)
                setTypeface(style.typeface)
                this.includeFontPadding = this@TextViewFactory.includeFontPadding
            }
        }

    }
