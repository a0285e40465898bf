/*
 * Displays one gallery image in a FrameLayout page. The view inflates its layout and loads a URL
 * into its ImageView with Picasso, scaling the image to fit inside the view and bypassing
 * Picasso's memory cache for both reads and writes.
 */
package com.bradara.euro2016.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;

class GalleryPageView extends FrameLayout {

    private static final String TAG = GalleryPageView.class.getSimpleName();
    private ImageView mThumbnail;

    public GalleryPageView(Context context) {
        this(context,null);
    }

    public GalleryPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor preview nothing is inflated, so mThumbnail stays null there.
        if (!isInEditMode()) {
            init(context);
        }
    }

    public void loadThumbnail(String thumbnailUrl) {

        // A null URL is logged and the ImageView keeps whatever it already shows.
        if (thumbnailUrl == null) {
            Log.e(TAG, "thumbnail url is null");
            return;
        }

        // fit() waits until the view is measured; NO_CACHE and NO_STORE mean every call fetches
        // again and nothing is kept in memory.
        Picasso.with(getContext())
                .load(thumbnailUrl)
                .fit()
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE,MemoryPolicy.NO_STORE)
                .into(mThumbnail);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gallery_page_view, this);
        mThumbnail = (ImageView) findViewById(R.id.gallery_page_view_thumbnail);
    }
}
