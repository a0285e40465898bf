package com.bradara.euro2016.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Loads a remote image into an ImageView through Picasso, showing the placeholder while it loads
 * and when the url is empty or fails. The returned Target is what the caller keeps to cancel the
 * request when the view is rebound (Picasso holds targets only weakly).
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static Target load(Context context, final ImageView imageView, @DrawableRes final int placeholder, String url) {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                imageView.setImageResource(placeholder);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                imageView.setImageResource(placeholder);
            }
        };
        if (TextUtils.isEmpty(url)) {
            Picasso.with(context).load(placeholder).into(target);
        } else {
            Picasso.with(context).load(url).placeholder(placeholder).error(placeholder).into(target);
        }
        return target;
    }
}
