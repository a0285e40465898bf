/*
 * Describes one on-screen message: its text, an accent colour resource id, and an image given as
 * an Icon, a small drawable and/or an image URI, and it is Parcelable. The companion factories fix
 * the colour by kind: info uses support02, warning uses support03 and success uses support01.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.bradara.calmetra.uclfantasy.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageData(
    val message: String,
    @ColorRes val accentColorResId: Int,
    val icon: Icon?,
    @DrawableRes val smallIcon: Int? = null,
    val iconUri: String? = null
) : Parcelable {

    companion object {
        fun info(message: String, @DrawableRes icon : Int = R.drawable.uclfantasy_ic_message_info, @DrawableRes smallIcon : Int? = null)
            = MessageData(
            message,
            R.color.uclfantasy_support02_on_light,
            Icon.DefaultIcon(icon),
            smallIcon
        )
        fun warning(message: String, @DrawableRes icon: Int = R.drawable.uclfantasy_ic_gaming_toast_warning, @DrawableRes smallIcon: Int? = null)
        = MessageData(
            message,
            R.color.uclfantasy_support03_on_light,
            Icon.DefaultIcon(icon),
            smallIcon
        )
        fun success(message: String, @DrawableRes icon : Int = R.drawable.uclfantasy_ic_gaming_toast_check, @DrawableRes smallIcon : Int? = null)
        = MessageData(
            message,
            R.color.uclfantasy_support01_on_light,
            Icon.DefaultIcon(icon),
            smallIcon
        )

        /**
         * A one-argument call success(message) resolves here rather than to the defaulted overload
         * above, because Kotlin prefers the candidate that needs no default values, so it shows
         * the popup check icon.
         */
        fun success(message: String) = MessageData(
            message, R.color.uclfantasy_support01_on_light,
            Icon.DefaultIcon(R.drawable.uclfantasy_ic_message_popup_check)
        )

        fun info(message: String, icon: Icon, @DrawableRes smallIcon: Int? = null) =
            MessageData(
                message,
                R.color.uclfantasy_support02_on_light,
                icon,
                smallIcon
            )

        fun success(message: String, iconUri: String, @DrawableRes smallIcon: Int? = null) =
            MessageData(
                message,
                R.color.uclfantasy_support01_on_light,
                null,
                smallIcon,
                iconUri
            )

        /**
         * Only this URI factory takes a nullable iconUri; warning(message, null) resolves here and
         * yields neither icon nor URI.
         */
        fun warning(message: String, iconUri: String?, @DrawableRes smallIcon: Int? = null) =
            MessageData(
                message,
                R.color.uclfantasy_support03_on_light,
                null,
                smallIcon,
                iconUri
            )

        fun info(message: String, iconUri: String, @DrawableRes smallIcon: Int? = null) =
            MessageData(
                message,
                R.color.uclfantasy_support02_on_light,
                null,
                smallIcon,
                iconUri
            )

    }
}
