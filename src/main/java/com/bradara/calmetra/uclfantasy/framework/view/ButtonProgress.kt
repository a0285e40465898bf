package com.bradara.calmetra.uclfantasy.framework.view

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

/**
 * While [showProgress] is true the button shows only a spinning progress icon; otherwise it shows
 * [text] with the [iconRes] icon (0 for none).
 */
fun MaterialButton.setShowProgress(showProgress: Boolean, text: String, @DrawableRes iconRes: Int) {
    if (showProgress) {
        this.text = ""
        icon = IndeterminateDrawable.createCircularDrawable(context, CircularProgressIndicatorSpec(context, null))
    } else {
        this.text = text
        icon = if (iconRes != 0) AppCompatResources.getDrawable(context, iconRes) else null
    }
}
