/*
 * A horizontal header row showing the similar-players string, built from the shared list header
 * layout. Every constructor ends in initialize, which inflates the layout into this view, sets its
 * margins and orientation, and fills in the fixed label text.
 */
package com.bradara.euro2016.playerhub.player.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;

public class SimilarPlayerHeaderView extends LinearLayout {
    public SimilarPlayerHeaderView(Context context) {
        super(context);
        initialize(context, null);
    }

    public SimilarPlayerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public SimilarPlayerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SimilarPlayerHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.list_header_view, this, true);
        // RelativeLayout parameters that fill the width and wrap the height, with the default
        // padding as margin on three sides and half of it at the bottom: a 16px padding gives
        // margins 16, 16, 16 and 8.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels as a float; the int cast drops any fraction before the value
        // is halved for the bottom margin.
        int padding = (int) getResources().getDimension(R.dimen.default_padding);
        params.setMargins(padding, padding, padding, padding / 2);
        setLayoutParams(params);
        setOrientation(LinearLayout.HORIZONTAL);

        TextView headerText = (TextView) findViewById(R.id.list_header_text);
        headerText.setText(R.string.similar_players);
    }
}
