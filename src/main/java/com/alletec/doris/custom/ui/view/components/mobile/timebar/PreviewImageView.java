/*
 * Preview box shown above the time bar. It inflates preview_image_layout into itself and exposes
 * the image, caption, gradient and a black placeholder drawable. DorisTimeBarComponent fills these
 * for frame thumbnails and for annotations.
 */
package com.alletec.doris.custom.ui.view.components.mobile.timebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.euro2016.R;

public class PreviewImageView extends RelativeLayout {

	public final ColorDrawable background;
	public final View gradientView;
	public final ImageView previewImage;
	public final TextView previewText;

	public PreviewImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		// Inflated before the lookups so that findViewById finds the children.
		LayoutInflater.from(getContext()).inflate(R.layout.preview_image_layout, this);
		// One drawable kept per instance and reused as Glide's placeholder on every load.
		background = new ColorDrawable(Color.BLACK);
		gradientView = findViewById(R.id.image_preview_gradient);
		previewImage = findViewById(R.id.image_preview);
		previewText = findViewById(R.id.text_preview);
	}
}
