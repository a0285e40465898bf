package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialContentNews;

public class EditorialContentDetailTitleView extends LinearLayout {
    private TextView mDate;
    private TextView mTitle;
    private TextView mSource;

    /**
     * The only constructor runs init, so the text view fields are set before setData can be
     * called.
     */
    public EditorialContentDetailTitleView(Context context) {
        super(context);
        init(context);
    }

    public void setData(EditorialContentNews editorialContent) {
        mDate.setText(editorialContent.getPublicationDate(getContext()));
        mTitle.setText(editorialContent.getHeadLine());
        mSource.setText(editorialContent.getCopyright());
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.editorial_content_detail_title, this);

        mDate = (TextView) findViewById(R.id.editorial_content_detail_title_date);
        mTitle = (TextView) findViewById(R.id.editorial_content_detail_title_title);
        mSource = (TextView) findViewById(R.id.editorial_content_detail_title_source);

        // The inflated rows are stacked vertically, in the order the layout lists them.
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        int padding = getResources().getDimensionPixelSize(R.dimen.default_padding);
        // Padding on the left and right only.
        setPadding(padding, 0, padding, 0);

        setBackgroundResource(R.color.activity_editorial_detail_background);
    }
}
