/*
 * Turns the vertical position of a CoordinatorLayout's AppBarLayout into a fraction and passes it
 * to the HeaderAnimatedView this behavior is attached to and to a HeaderMatchView found inside the
 * app bar. CoordinatorLayout calls layoutDependsOn to pick the app bar, then calls
 * onDependentViewChanged each time the app bar moves. Each of those calls measures the layout,
 * derives the fraction and copies the app bar's elevation onto the child. The tab and header views
 * and the toolbar height are looked up once and kept in fields, while the scroll range is
 * recomputed on every change.
 */
package com.bradara.euro2016.matchcenter.behaviors;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.FloatRange;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.bradara.euro2016.R;
import com.bradara.euro2016.matchcenter.ui.HeaderAnimatedView;
import com.bradara.euro2016.matchcenter.ui.HeaderMatchView;

/**
 * Updates the {@link HeaderAnimatedView} and the {@link HeaderMatchView} with the collapse
 * fraction of the AppBarLayout it depends on.
 */
public class HeaderAnimatedViewBehavior extends CoordinatorLayout.Behavior<HeaderAnimatedView> {

   /**
    * Theme context, used only to resolve the action bar size attribute on first measure.
    */
   private Context mContext;
   private HeaderMatchView headerMatchView;
   private View tabLayout;
   /**
    * Action bar height in pixels; zero means it has not been resolved yet, so measureLayout reads
    * it from the theme.
    */
   private int mToolbarHeight;
   /**
    * Distance the app bar can travel above the toolbar and tabs; for example, height 600 minus
    * toolbar 168 minus tabs 96 gives 336.
    */
   private int scrollRange;

   public HeaderAnimatedViewBehavior(Context context, AttributeSet attrs) {
      mContext = context;
   }

   @Override public boolean layoutDependsOn(CoordinatorLayout parent, HeaderAnimatedView child,
         View dependency) {
      return dependsOnAppBar(parent, child, dependency);
   }

   @Override
   public boolean onDependentViewChanged(CoordinatorLayout parent, HeaderAnimatedView child,
         View dependency) {
      return updateFromAppBar(parent, child, dependency);
   }

   public boolean dependsOnAppBar(CoordinatorLayout parent, HeaderAnimatedView child,
         View dependency) {
      return dependency instanceof AppBarLayout;
   }

   public boolean updateFromAppBar(CoordinatorLayout parent, HeaderAnimatedView child,
         View dependency) {
      AppBarLayout appBarLayout = (AppBarLayout) dependency;
      measureLayout(child, appBarLayout);

      // Space still showing below the tabs. With the numbers above and a bottom edge of 432, this
      // is 432 - 168 - 96 = 168, so the fraction is 168 / 336 = 0.5. Fully expanded gives 1, and
      // collapsed gives 0, because max clamps any negative value to 0.
      int dependencyScrollY = Math.max(0,
            dependency.getBottom() - mToolbarHeight - tabLayout.getHeight());
      // Absolute fraction of the movement of the AppBarLayout list item vertically
      float dependencyScrollFractionY = (float) dependencyScrollY / (float) scrollRange;
      // Making sure that elevation moves in harmony with AppBarLayout (on scrolls) that it's a Child of
      ViewCompat.setElevation(child, ViewCompat.getElevation(appBarLayout));
      updateHeader(child, dependencyScrollFractionY);
      return true;
   }

   private void updateHeader(HeaderAnimatedView child,
         @FloatRange(from = 0.0, to = 1.0) float fractionY) {
      child.update(fractionY);
      headerMatchView.update(fractionY);
   }

   private void measureLayout(HeaderAnimatedView child, AppBarLayout appBarLayout) {
      // Both views are looked up by id inside the app bar only once; a null tabLayout marks that
      // this lookup has not happened yet.
      if (tabLayout == null) {
         tabLayout = appBarLayout.findViewById(R.id.activity_matchcenter_tab_layout);
         headerMatchView = (HeaderMatchView) appBarLayout.findViewById(
               R.id.activity_matchcenter_header_match);
      }
      if (mToolbarHeight == 0) {
         TypedArray styledAttributes = mContext.getTheme()
               .obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
         mToolbarHeight = (int) styledAttributes.getDimension(0, 0);
         styledAttributes.recycle();
      }

      // Recomputed on every call so that it follows the app bar's current height.
      scrollRange = appBarLayout.getHeight() - mToolbarHeight - tabLayout.getHeight();
   }
}
