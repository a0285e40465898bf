/*
 * Packs the arguments for one of three composable calls into nine Object fields, one Function1
 * field and a boolean, and unpacks them in invoke by casting each field back to the type its
 * constructor stored. Each constructor fixes caseIndex, so a field's meaning depends on which
 * constructor built the object: onDismiss holds a Function0 for cases 0 and 1 but a
 * MutableIntState for case 2. Each case forwards its values in the constructor's parameter order.
 * Moving an argument to another field means changing the constructor and the matching cast
 * together, or invoke throws ClassCastException.
 */
package com.bradara.feature.pollgames.screens;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.media3.exoplayer.ExoPlayer;

import com.bradara.android.videoplayer.VideoPlayerManager;
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink;
import com.bradara.feature.core.ads.models.IAdBannerModel;
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState;
import com.bradara.feature.pollgames.ui.models.PageModel;
import com.bradara.feature.standings.compose.all.StandingsContentPageKt;
import com.bradara.feature.standings.compose.all.model.StandingsNavigation;
import com.bradara.calmetra.uclfantasy.framework.ui.splash.FilterViewFragmentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared composable callback; caseIndex selects the poll page (0), the standings page (1) or the dropdown menu content (2).
public final class PollGamesHomeContentLambda implements Function2 {
  public final Object primary; 
  public final Object secondary; 
  public final Object tertiary; 
  /**
   * Every constructor fills this boolean. It is passed fourth to Page and first to the other two
   * calls.
   */
  public final boolean enabled; 
  public final Object extra; 
  /**
   * The one typed callback slot. All three constructors store a Function1 here, so invoke passes
   * it on without a cast.
   */
  public final Function1 onItemClick; 
  public final Object callbackA; 
  public final Object callbackB; 
  public final Object onDismiss; 
  public final Object callbackC; 
  public final Object callbackD; 
  /**
   * Set only by the constructors, to 0, 1 or 2, so the default branch of invoke runs only for
   * objects built by the third constructor.
   */
  public final int caseIndex; 
  /**
   * Builds case 0. The state, manager, page, player and five callbacks fill the shared fields in
   * the order Page expects them back.
   */
  public PollGamesHomeContentLambda(PollGamesHomeScreenState state, VideoPlayerManager viewManager, PageModel page, boolean isPageSelected, ExoPlayer exoPlayer, Function1 onPollSelect, Function1 onTapViewResults, Function1 onViewAllClick, Function0 onAdLoaded, Function0 onAdFailedToLoad, Function0 onAdClosed, int changed) { 
    this.caseIndex = 0;
    this.primary = state;
    this.secondary = viewManager;
    this.tertiary = page;
    this.enabled = isPageSelected;
    this.extra = exoPlayer;
    this.onItemClick = onPollSelect;
    this.callbackA = onTapViewResults;
    this.callbackB = onViewAllClick;
    this.onDismiss = onAdLoaded;
    this.callbackC = onAdFailedToLoad;
    this.callbackD = onAdClosed;
  }
  /**
   * Builds case 1 for StandingsContentPage. The two List arguments go to primary and secondary,
   * the Function1 to onItemClick and the Function0 to onDismiss.
   */
  public PollGamesHomeContentLambda(boolean scrollState, List list, List paddingValues, String onPollSelect, Function1 pollList, StandingsNavigation imageMap, String numOfTabs, IAdBannerModel numOfTimesHome, String numOfTimesAway, FootnoteTextWithLink sizeOfVisiblePollSelectionTabs, Function0 pageName, int topMargins) { 
    this.caseIndex = 1;
    this.enabled = scrollState;
    this.primary = list;
    this.secondary = paddingValues;
    this.tertiary = onPollSelect;
    this.onItemClick = pollList;
    this.extra = imageMap;
    this.callbackA = numOfTabs;
    this.callbackB = numOfTimesHome;
    this.callbackC = numOfTimesAway;
    this.callbackD = sizeOfVisiblePollSelectionTabs;
    this.onDismiss = pageName;
  }
  /**
   * Builds case 2 for renderDropdownMenuContent. The two MutableIntState arguments land in
   * onDismiss and callbackC, and the Function3 lands in callbackD.
   */
  public PollGamesHomeContentLambda(boolean target, MutableState configuration, Density density, Configuration filterPillHeightPixels, Dp navController, MutableState bottomRowMenuItems, List previousSelectedIndex, MutableIntState selectedIndex, Function1 focusedIndex, MutableIntState parentOnEvent, Function3 menuContent) { 
    this.caseIndex = 2;
    this.enabled = target;
    this.primary = configuration;
    this.secondary = density;
    this.tertiary = filterPillHeightPixels;
    this.extra = navController;
    this.callbackA = bottomRowMenuItems;
    this.callbackB = previousSelectedIndex;
    this.onDismiss = selectedIndex;
    this.onItemClick = focusedIndex;
    this.callbackC = parentOnEvent;
    this.callbackD = menuContent;
  }
  @Override
  public final Object invoke(Object p0, Object p1) { 
    switch (caseIndex) { 
      case 0: {
        PollGamesHomeScreenState state = (PollGamesHomeScreenState)primary;
        VideoPlayerManager viewManager = (VideoPlayerManager)secondary;
        PageModel page = (PageModel)tertiary;
        ExoPlayer exoPlayer = (ExoPlayer)extra;
        Function1 onTapViewResults = (Function1)callbackA;
        Function1 onViewAllClick = (Function1)callbackB;
        Function0 onAdLoaded = (Function0)onDismiss;
        Function0 onAdFailedToLoad = (Function0)callbackC;
        Function0 onAdClosed = (Function0)callbackD;
        Composer composer = (Composer)p0;
        // Uses a fixed flag value, passed through updateChangedFlags, instead of a value captured
        // at construction.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(577);
        // Passes the eleven captured values in constructor order, then the Composer and the flags.
        PollGamesHomeScreenKt.Page(state, viewManager, page, enabled, exoPlayer, onItemClick, onTapViewResults, onViewAllClick, onAdLoaded, onAdFailedToLoad, onAdClosed, composer, updatedChanged);
        return Unit.INSTANCE;
      }
 
      case 1: {
        List list = (List)primary;
        List paddingValues = (List)secondary;
        String onPollSelect = (String)tertiary;
        StandingsNavigation imageMap = (StandingsNavigation)extra;
        String numOfTabs = (String)callbackA;
        IAdBannerModel numOfTimesHome = (IAdBannerModel)callbackB;
        String numOfTimesAway = (String)callbackC;
        FootnoteTextWithLink sizeOfVisiblePollSelectionTabs = (FootnoteTextWithLink)callbackD;
        Function0 pageName = (Function0)onDismiss;
        Composer composer = (Composer)p0;
        // Case 1 also uses its own fixed mask, run through updateChangedFlags before the standings
        // page is drawn.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(12582913);
        StandingsContentPageKt.StandingsContentPage(enabled, list, paddingValues, onPollSelect, onItemClick, imageMap, numOfTabs, numOfTimesHome, numOfTimesAway, sizeOfVisiblePollSelectionTabs, pageName, composer, updatedChanged);
        return Unit.INSTANCE;
      }
 
      default: {
        MutableState configuration = (MutableState)primary;
        Density density = (Density)secondary;
        Configuration filterPillHeightPixels = (Configuration)tertiary;
        Dp navController = (Dp)extra;
        MutableState bottomRowMenuItems = (MutableState)callbackA;
        List previousSelectedIndex = (List)callbackB;
        MutableIntState selectedIndex = (MutableIntState)onDismiss;
        MutableIntState parentOnEvent = (MutableIntState)callbackC;
        Function3 menuContent = (Function3)callbackD;
        Composer composer = (Composer)p0;
        // Unlike cases 0 and 1, the flags come unchanged from the caller's second argument. A null
        // p1 throws NullPointerException on unboxing, and a non-Integer p1 throws
        // ClassCastException, before the call happens.
        int changed = (Integer)p1;
        return FilterViewFragmentKt.renderDropdownMenuContent(enabled, configuration, density, filterPillHeightPixels, navController, bottomRowMenuItems, previousSelectedIndex, selectedIndex, onItemClick, parentOnEvent, menuContent, composer, changed);
      }
 
    } 
  } 
}
