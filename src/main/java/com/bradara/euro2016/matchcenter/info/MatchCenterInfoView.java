/*
 * A match-center list view that shows one match's info through a MatchCenterInfoAdapter, filling
 * in the base class's hooks for the adapter, the receiver and the data. When attached to a window,
 * it registers the inherited mReceiver with MatchCenterService.
 */
package com.bradara.euro2016.matchcenter.info;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.matchcenter.BaseMatchCenterListView;
import com.bradara.euro2016.matchcenter.MatchCenterService;

public class MatchCenterInfoView extends BaseMatchCenterListView<Match>{

   public MatchCenterInfoView(Context context) {
      super(context);
   }

   public MatchCenterInfoView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public MatchCenterInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @Override protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Runs after super, so the base class's attach work is done before match updates can arrive.
      MatchCenterService.registerMatchReceiver(getContext(), mReceiver);
   }

   @Override protected RecyclerView.Adapter createAdapter() {
      return new MatchCenterInfoAdapter(getContext());
   }

   @Override protected MatchCenterService.MatchSportReceiver getReceiver() {
      return new ControllerListener(this);
   }

   /**
    * The match is passed on only when the adapter is a MatchCenterInfoAdapter; any other adapter
    * leaves the call without effect.
    */
   @Override protected void setData(Match match) {
      if(mAdapter instanceof MatchCenterInfoAdapter) {
         ((MatchCenterInfoAdapter) mAdapter).setMatch(match);
      }
   }

}
