/*
 * Wraps the thumbnail layout in a BaseView: inflateLayout inflates component_thumbnail into this
 * view and keeps its image child in a public field for callers to fill.
 */
package com.alletec.doris.custom.ui.view.components.common.thumbnail;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.bradara.euro2016.R;

@SuppressLint("ViewConstructor")
public class DorisContentThumbnailView extends BaseView {

    @SuppressWarnings("WeakerAccess")
    public ThumbnailImageView thumbnailImageView;

    public DorisContentThumbnailView(ViewGroup rootView, MainViewModel viewModel) {
        super(rootView, viewModel);
    }

    @Override
    public final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_thumbnail, this);

        // The lookup only succeeds after the inflate above has attached the layout to this view.
        thumbnailImageView = findViewById(R.id.image_thumbnail);
    }
}
