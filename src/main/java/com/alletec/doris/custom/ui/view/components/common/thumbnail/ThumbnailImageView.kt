/*
 * Image view that loads its stored URL again through Glide whenever its size changes, so the image
 * fits the new bounds.
 */
package com.alletec.doris.custom.ui.view.components.common.thumbnail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ThumbnailImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    /**
     * Empty means no URL yet, and size changes then load nothing.
     */
    internal var imageUrl: String = ""
        set(value) {
            field = value
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Hidden views skip the load, which avoids work while they are not on screen.
        if (isShown && imageUrl.isNotEmpty()) {

            Glide.with(this)
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(this)
        }
    }
}
