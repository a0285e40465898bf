/*
 * Shows a match's venue: a stadium image loaded with Picasso, the stadium and city names, and the
 * opening date and capacity values. init inflates the layout once and binds the child views;
 * setMatch then fills them, and does nothing when the match is null.
 */
package com.bradara.euro2016.matchcenter.info.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.calendar.model.Match;

public class VenueView extends FrameLayout {
   private ImageView mImage;
   private TextView mCity;
   private TextView mStadium;
   private TextView mOpening;
   private TextView mCapacity;

   public VenueView(Context context) {
      super(context);
      init(context);
   }

   public VenueView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
   }

   public VenueView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context);
   }

   private void init(Context context) {
      LayoutInflater.from(context).inflate(R.layout.matchcenter_info_venue_view, this);
      setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

      mStadium = (TextView) findViewById(R.id.matchcenter_info_stadium);
      mCity = (TextView) findViewById(R.id.matchcenter_info_city);
      mImage = (ImageView) findViewById(R.id.matchcenter_info_image);
      mOpening = (TextView) findViewById(R.id.matchcenter_info_opening_value);
      mCapacity = (TextView) findViewById(R.id.matchcenter_info_capacity_value);
   }

   public void setMatch(Match match) {
      if(match!= null){

         // With no thumbnail URL, a bundled drawable is shown instead. The stadium and city text
         // colours are changed only in the other branch, where a stadium photo is loaded and both
         // are set to white.
         if(StringUtils.isEmpty(match.getStadiumThumb())){
            // centerCrop combined with fit scales the image to the ImageView's bounds, cropping
            // whatever overflows.
            Picasso.with(getContext())
                  .load(R.drawable.ic_background_group_standing)
                  .centerCrop()
                  .fit()
                  .into(mImage);
         }else {
            Picasso.with(getContext())
                  .load(match.getStadiumThumb())
                  .centerCrop()
                  .fit()
                  .into(mImage);
            mStadium.setTextColor(Color.WHITE);
            mCity.setTextColor(Color.WHITE);
         }

         // Names are set in both image cases, whichever branch ran above.
         mStadium.setText(match.getStadium());
         mCity.setText(match.getCity());
         // An empty opening date or capacity shows "-" so the row still has a value.
         if(StringUtils.isEmpty(match.getConstructionDate())){
            mOpening.setText("-");
         }else{
            mOpening.setText(match.getConstructionDate());
         }

         if(StringUtils.isEmpty(match.getUefaCapacity())){
            mCapacity.setText("-");
         }else{
            mCapacity.setText(match.getUefaCapacity());
         }

      }

   }
}
