/*
 * Reuses the match-centre injuries and suspensions view as a tappable editorial card that
 * remembers its match. init adds full-width layout params with a bottom margin, a click listener
 * built around this view and a touch-feedback foreground. setEditorialContentInjuries stores the
 * match id and passes the lineup to the parent.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialContentInjuries;
import com.bradara.euro2016.matchcenter.matchfeed.MatchCenterInjuriesSuspensionsView;

public class EditorialContentInjuriesView extends MatchCenterInjuriesSuspensionsView {

    /**
     * Stays -1 until a non-null item is set, since null items are ignored.
     */
    int mMatchId = -1;

    public EditorialContentInjuriesView(Context context) {
        super(context);
    }

    public EditorialContentInjuriesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorialContentInjuriesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        int bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.content_margin_bottom);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, bottomMargin);
        setLayoutParams(lp);
        setClickable(true);
        setOnClickListener(new EditorialContentInjuriesClickListener(this));
        setForeground(getResources().getDrawable(R.drawable.selector_editorial_content));
    }

    public void setEditorialContentInjuries(EditorialContentInjuries editorialContentInjuries){

        if(editorialContentInjuries !=null){
            // The match id is stored before the lineup is drawn.
            mMatchId = editorialContentInjuries.getMatchId();
            setLineup(editorialContentInjuries.getLineup());
        }
    }

}
