/*
 * Makes the view always use the extra-bold font resource: both setTypeface overloads ignore the
 * typeface they are given and apply that font instead, and the second overload still passes on the
 * style. The init block applies the font at construction.
 */
package com.bradara.hospitality.moreorless.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.bradara.euro2016.R

open class MorlTypefaceTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(ResourcesCompat.getFont(context, R.font.morl_extra_bold))
    }

    /**
     * Marked final so subclasses cannot undo the forced font for calls that pass a style.
     */
    final override fun setTypeface(tf: Typeface?, style: Int) {
        super.setTypeface(ResourcesCompat.getFont(context, R.font.morl_extra_bold), style)
    }

    init {
        setTypeface(ResourcesCompat.getFont(context, R.font.morl_extra_bold))
    }
}
