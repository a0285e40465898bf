/*
 * No-argument click callback. At the moment it is invoked, it reads the page's pageId and its
 * pollInfo's id and sends them, with the captured poll id and user, to the view model's
 * onVoteButtonClick, then returns Unit.
 */
package com.bradara.feature.pollgames.screens;

import com.bradara.feature.pollgames.ui.models.PageModel;
import com.bradara.feature.pollgames.vm.PollGamesViewModel;
import com.bradara.calmetra.core.library.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PollPageClickAction implements Function0 { 
  public final PollGamesViewModel viewModel; 
  public final String pollId; 
  public final PageModel page; 
  public final User user; 
  public PollPageClickAction(PollGamesViewModel viewModel, String pollId, PageModel page, User user) { 
    this.viewModel = viewModel;
    this.pollId = pollId;
    this.page = page;
    this.user = user;
  }
  @Override
  public final Object invoke() { 
    String pageId = page.pageId;
    // Read at click time, not at construction. A null pollInfo throws NullPointerException here.
    String infoId = page.pollInfo.id;
    viewModel.onVoteButtonClick(pollId, pageId, infoId, user);
    return Unit.INSTANCE;
  } 
}
