/*
 * Reuses the match-centre head-to-head view for an editorial feed item, adding full-width layout
 * params with a bottom margin and a setter that unwraps the editorial model.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialContentHeadToHead;
import com.bradara.euro2016.matchcenter.stats.MatchCenterHeadToHeadView;

public class EditorialContentHeadToHeadView extends MatchCenterHeadToHeadView {

    public EditorialContentHeadToHeadView(Context context) {
        super(context);
    }

    public EditorialContentHeadToHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorialContentHeadToHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        // The parent's init runs first, so these params are applied after whatever the parent sets
        // up.
        super.init(context);

        int bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.content_margin_bottom);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = bottomMargin;
        setLayoutParams(lp);
    }

    public void setData(EditorialContentHeadToHead data){
        // A null item is ignored and the view stays as it was; otherwise the inner head-to-head
        // value goes to the parent's setData overload.
        if(data != null){
            setData(data.getHeadToHead());
        }
    }
}
