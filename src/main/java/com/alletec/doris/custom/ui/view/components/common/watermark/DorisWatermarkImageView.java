/*
 * Places a semi-transparent watermark image over the player and keeps it in one corner of the
 * anchor view. The watermark comes from the metadata view model and is re-read on each metadata
 * change. updateWatermark sizes the view to a ratio of the screen, picks the corner gravity and
 * loads a resized image URL with Glide. While the view is attached, every layout change of the
 * anchor re-runs updateMargins, so the watermark follows the anchor's offset inside the root view.
 */
package com.alletec.doris.custom.ui.view.components.common.watermark;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Px;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.alletec.doris.custom.ui.entity.watermark.WatermarkImage;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.alletec.doris.custom.utils.ScreenUtils;
import com.bradara.euro2016.R;

@SuppressLint("ViewConstructor")
public class DorisWatermarkImageView extends BaseView implements View.OnLayoutChangeListener {

    @SuppressWarnings("WeakerAccess") public WatermarkImage watermarkImage;
    @SuppressWarnings("WeakerAccess") public ImageView watermarkImageView;

    /**
     * Root view; margins are measured from its visible edges to the anchor's.
     */
    public final ViewGroup parentView;
    public final ViewGroup anchorView;

    public DorisWatermarkImageView(ViewGroup rootView, ViewGroup anchorView, MainViewModel viewModel) {
        super(rootView, viewModel);

        this.watermarkImage = viewModel.metadataViewModel.watermarkImage;
        this.anchorView = anchorView;
        this.parentView = rootView;
    }

    @Override
    public final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_watermark_image, this);

        watermarkImageView = findViewById(R.id.image_view_watermark);
    }

    @Override
    public final void onMetadataChanged() {
        // If the new watermark is invalid, the old drawable is cleared so no stale image stays on
        // screen.
        this.watermarkImage = viewModel.metadataViewModel.watermarkImage;
        if (!updateWatermark()) {
            watermarkImageView.setImageDrawable(null);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal on detach, so the anchor holds this listener only while the view
        // is attached.
        anchorView.addOnLayoutChangeListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        anchorView.removeOnLayoutChangeListener(this);
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Assumes the view sits in a CoordinatorLayout; other params would throw
        // ClassCastException here.
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) getLayoutParams();

        updateMargins(layoutParams);

        // Re-applying the params makes the new margins take effect.
        setLayoutParams(layoutParams);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (!WatermarkImage.isValid(watermarkImage)) {
            return;
        }

        // Screen width changes on rotation, so the target size is computed again.
        int sizeValue = getTargetSize();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) getLayoutParams();

        layoutParams.width = watermarkImage.dimension == WatermarkImage.Dimension.WIDTH ? sizeValue : LayoutParams.WRAP_CONTENT;
        layoutParams.height = watermarkImage.dimension == WatermarkImage.Dimension.HEIGHT ? sizeValue : LayoutParams.WRAP_CONTENT;
    }

    @SuppressWarnings("WeakerAccess")
    public final boolean updateWatermark() {
        if (!WatermarkImage.isValid(watermarkImage)) {
            return false;
        }

        if (WatermarkImage.isValid(watermarkImage)) {
            int sizeValue = getTargetSize();

            setAlpha(0.75f);

            // Only the dimension named by the watermark gets the computed size; the other wraps
            // content.
            CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(
                    watermarkImage.dimension == WatermarkImage.Dimension.WIDTH ? sizeValue : LayoutParams.WRAP_CONTENT,
                    watermarkImage.dimension == WatermarkImage.Dimension.HEIGHT ? sizeValue : LayoutParams.WRAP_CONTENT);

            updateMargins(layoutParams);
            
            // No default branch: a position not listed here leaves gravity at the constructor's
            // default.
            switch (watermarkImage.position) {
                case TOP_RIGHT:
                    layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                    break;
                case BOTTOM_LEFT:
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    break;
                case BOTTOM_RIGHT:
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    break;
                case TOP_LEFT:
                    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                    break;
            }

            setLayoutParams(layoutParams);
        }

        Glide.with(this)
                .load(getWatermarkUrl())
                .into(watermarkImageView);

        // Returns true even when the URL is null and nothing can load.
        return true;
    }

    private String getWatermarkUrl() {
        String originalUrl = watermarkImage.url;

        if (originalUrl != null && WatermarkImage.isValid(watermarkImage)) {
            int sizeValue = getTargetSize();
            // Example: with size 108 and dimension WIDTH this builds "108xAUTO"; for any other
            // dimension the string is replaced whole, e.g. "AUTOx60".
            String sizeValueString = sizeValue + "x";

            if (watermarkImage.dimension == WatermarkImage.Dimension.WIDTH) {
                sizeValueString += "AUTO";
            } else {
                sizeValueString = "AUTOx" + sizeValue;
            }

            // Requests a resized image by replacing the "original" size segment of the URL
            return originalUrl.replaceFirst("original", sizeValueString);
        }

        return null;
    }

    /**
     * Each margin is 24 px plus the gap between the parent's edge and the anchor's edge. Example:
     * parent right 1080 and anchor right 1000 give rightMargin 80 + 24 = 104. Math.abs keeps the
     * gap positive whichever edge lies further out.
     */
    public final void updateMargins(CoordinatorLayout.LayoutParams layoutParams) {
        final int bottomMargin = 24;
        final int topMargin = 24;
        final int rightMargin = 24;
        final int leftMargin = 24;

        Rect anchor = new Rect();
        anchorView.getGlobalVisibleRect(anchor);

        Rect parent = new Rect();
        parentView.getGlobalVisibleRect(parent);

        layoutParams.rightMargin = Math.abs(parent.right - anchor.right) + rightMargin;
        layoutParams.topMargin = Math.abs(parent.top - anchor.top) + topMargin;
        layoutParams.leftMargin = Math.abs(parent.left - anchor.left) + leftMargin;
        layoutParams.bottomMargin = Math.abs(parent.bottom - anchor.bottom) + bottomMargin;
    }

    /**
     * An invalid watermark yields MATCH_PARENT. Phones use width * 9 / 16 as the height, e.g. 1080
     * gives 607 by integer division; tablets use the real screen height. With ratio 0.1 and
     * dimension HEIGHT on that phone, the result is (int) 60.7 = 60.
     */
    private int getTargetSize() {
        if (!WatermarkImage.isValid(watermarkImage)) {
            return LayoutParams.MATCH_PARENT;
        }

        @Px int screenWidth = ScreenUtils.getScreenWidth(getContext());
        @Px int screenHeight = ScreenUtils.isTablet(getContext()) ?
                ScreenUtils.getScreenHeight(getContext()) : ScreenUtils.getScreenWidth(getContext()) * 9 / 16;

        if (watermarkImage.dimension == WatermarkImage.Dimension.WIDTH) {
            return (int) (screenWidth * watermarkImage.ratio);
        } else {
            return (int) (screenHeight * watermarkImage.ratio);
        }
    }
}
