/*
 * A Parcelable icon that is either a drawable resource, or text drawn over a background drawable
 * in a text color that default to a blue circle and an on-light color.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.bradara.calmetra.uclfantasy.R
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class Icon : Parcelable {
    data class DefaultIcon(@DrawableRes val drawableId: Int) : Icon()

    data class TextIcon(
        @DrawableRes val background: Int = R.drawable.uclfantasy_bg_circle_message_icon_blue,
        val text: String,
        @ColorRes val textColorId: Int = R.color.uclfantasy_text01_on_light,
    ) : Icon()
}
