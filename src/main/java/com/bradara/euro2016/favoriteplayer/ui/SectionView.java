/*
 * A text label used as a section heading and styled entirely in code. Every constructor calls
 * init, which sets dark blue text, a text size from resources, equal padding on all sides and a
 * light grey background. setModel just sets the given string as the text.
 */
package com.bradara.euro2016.favoriteplayer.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.bradara.euro2016.R;

public class SectionView extends TextView {

    public SectionView(Context context) {
        super(context);
        init(context);
    }

    public SectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SectionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setModel(@NonNull String section) {
        setText(section);
    }

    private void init(Context context) {
        Resources resources = context.getResources();
        setTextColor(ContextCompat.getColor(context, R.color.blue_euro_dark));
        // The size is given in pixels because getDimension has already converted the resource to
        // pixels; passing it as sp would scale it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.player_squad_section_text_size));
        // getDimensionPixelSize rounds the half padding to whole pixels, and the same value is
        // used on all four sides.
        int padding = resources.getDimensionPixelSize(R.dimen.default_padding_half);
        setPadding(padding, padding, padding, padding);
        // init runs after the super constructor, so this colour replaces any background set
        // through XML attributes.
        setBackgroundColor(ContextCompat.getColor(context, R.color.grey_lighter));
    }
}
