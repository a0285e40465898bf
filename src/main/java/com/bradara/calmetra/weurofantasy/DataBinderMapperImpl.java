/*
 * Turns a layout id plus an inflated view into the matching binding object, and answers the
 * reverse lookups the binding framework asks for. getDataBinder first maps the layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP, which the static block fills once when the class loads, to a number
 * from 1 to 173. It then requires the view to carry a tag and routes the number, in blocks of 50,
 * to one of four internalGetViewDataBinding methods. There the tag must equal the layout's
 * expected tag string before a BindingImpl is built. A second getDataBinder overload binds a view
 * array, but only for three layout numbers. convertBrIdToString and getLayoutId read the two Inner
 * lookup tables, and collectDependencies returns one further mapper.
 */
package com.bradara.calmetra.weurofantasy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Generated data binder mapper: maps layout ids to their binding classes and holds
 * the layout-id and binding-id lookups.
 */
// Layout id constants and the lookup table that maps internal layout ids for the data binding mapper.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The values run from 1 to 173 with no gaps, in the same order as the put calls in the static
   * block. For example, LAYOUT_WEUROFANTASYFRAGMENTHOME is 21 here, and the block stores 21 for
   * weurofantasy_fragment_home. The block and the switch cases write number literals rather than
   * these names. Renumbering a layout therefore means changing the constant, its put call and its
   * case label together.
   */
  private static final int LAYOUT_WEUROFANTASYAPPBAROTHERUSERTEAM = 1;

  private static final int LAYOUT_WEUROFANTASYBOTTOMSHEETCREATELEAGUE = 2;

  private static final int LAYOUT_WEUROFANTASYBOTTOMSHEETFIXTURESLAYOUT = 3;

  private static final int LAYOUT_WEUROFANTASYBOTTOMSHEETMESSAGEPOPUP = 4;

  private static final int LAYOUT_WEUROFANTASYBOTTOMSHEETNEWFILTERPRICELAYOUT = 5;

  private static final int LAYOUT_WEUROFANTASYBOTTOMSHEETNEWFILTERSKILL = 6;

  private static final int LAYOUT_WEUROFANTASYBOTTOMSHEETNEWFILTERTEAM = 7;

  private static final int LAYOUT_WEUROFANTASYBOTTOMSHEETPLAYERPROFILELAYOUT = 8;

  private static final int LAYOUT_WEUROFANTASYBOTTOMSHEETSAVETEAMPROMO = 9;

  private static final int LAYOUT_WEUROFANTASYBOTTOMSHEETSHARETEAM = 10;

  private static final int LAYOUT_WEUROFANTASYBOTTOMSHEETOTHERUSERTEAM = 11;

  private static final int LAYOUT_WEUROFANTASYBOTTOMSHEETOTHERUSERTEAMNOTE = 12;

  private static final int LAYOUT_WEUROFANTASYCATEGORIESDROPDOWN = 13;

  private static final int LAYOUT_WEUROFANTASYCOMPAREOTHERTEAMMATCHDETAILS = 14;

  private static final int LAYOUT_WEUROFANTASYCOMPAREOTHERTEAMTEXTDETAILS = 15;

  private static final int LAYOUT_WEUROFANTASYCOMPOSELAYOUT = 16;

  private static final int LAYOUT_WEUROFANTASYEDITTEAMNAMEFRAGMENT = 17;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTCAPTAINSELECTION = 18;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTCREATEPLAYERFILTER = 19;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTFANTASY = 20;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTHOME = 21;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTHOMEOVERVIEW = 22;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTHOWTOSCORE = 23;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTLATEONBOARDING = 24;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTMAINTENANCEPAGE = 25;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTMYTEAM = 26;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTOTHERUSERTEAM = 27;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTPLAYING11 = 28;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTSAVETEAM = 29;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTSAVETEAMNAME = 30;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTSQUADSELECTION = 31;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTSTATS = 32;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTSUBSTITUTETEAM = 33;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTTRANSFERSEARCHFILTER = 34;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTTRANSFERSUMMARY = 35;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTTRANSFERTEAM = 36;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTTUTORIALLAYOUT = 37;

  private static final int LAYOUT_WEUROFANTASYFRAGMENTWEBVIEW = 38;

  private static final int LAYOUT_WEUROFANTASYITEMBANNERADS = 39;

  private static final int LAYOUT_WEUROFANTASYITEMCHANNELSWITCH = 40;

  private static final int LAYOUT_WEUROFANTASYITEMCREATEFILTERPLAYER = 41;

  private static final int LAYOUT_WEUROFANTASYITEMDIALOGCATEGORY = 42;

  private static final int LAYOUT_WEUROFANTASYITEMDOMESTICFORMDETAIL = 43;

  private static final int LAYOUT_WEUROFANTASYITEMDOMESTICFORMMATCHEVENTS = 44;

  private static final int LAYOUT_WEUROFANTASYITEMDROPDOWNMYTEAMBSFILTER = 45;

  private static final int LAYOUT_WEUROFANTASYITEMDROPDOWNMYTEAMFILTER = 46;

  private static final int LAYOUT_WEUROFANTASYITEMEMPTYLAYOUT = 47;

  private static final int LAYOUT_WEUROFANTASYITEMFILTERCHIPLAYOUT = 48;

  private static final int LAYOUT_WEUROFANTASYITEMFILTERCLUBLAYOUT = 49;

  /**
   * 50 is the last number of the first group: getDataBinder computes (50 - 1) / 50 = 0 and so
   * hands it to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_WEUROFANTASYITEMFILTERNESTEDRVLAYOUT = 50;

  /**
   * 51 opens the second group: (51 - 1) / 50 = 1, so getDataBinder hands it to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_WEUROFANTASYITEMFILTERPLAYERSTATUSLAYOUT = 51;

  private static final int LAYOUT_WEUROFANTASYITEMFILTERRECOMMENDATIONLAYOUT = 52;

  private static final int LAYOUT_WEUROFANTASYITEMFILTERRVCLUBSLAYOUT = 53;

  private static final int LAYOUT_WEUROFANTASYITEMFILTERSPINNERLAYOUT = 54;

  private static final int LAYOUT_WEUROFANTASYITEMFILTERTITLELAYOUT = 55;

  private static final int LAYOUT_WEUROFANTASYITEMFINALFANTASY11 = 56;

  private static final int LAYOUT_WEUROFANTASYITEMGRAPHPOINTSLAYOUT = 57;

  private static final int LAYOUT_WEUROFANTASYITEMGRAPHTBCLAYOUT = 58;

  private static final int LAYOUT_WEUROFANTASYITEMGRAPHUPCOMINGLAYOUT = 59;

  private static final int LAYOUT_WEUROFANTASYITEMHOMEMATCHDATE = 60;

  private static final int LAYOUT_WEUROFANTASYITEMHOMEMATCHLAYOUT = 61;

  private static final int LAYOUT_WEUROFANTASYITEMHOMEMATCHSUBSWINDOWLAYOUT = 62;

  private static final int LAYOUT_WEUROFANTASYITEMHOMEMATCHTRANSWINDOWLAYOUT = 63;

  private static final int LAYOUT_WEUROFANTASYITEMHOMEMATCHESVP2LAYOUT = 64;

  private static final int LAYOUT_WEUROFANTASYITEMHOWTOPLAYTITLELAYOUT = 65;

  private static final int LAYOUT_WEUROFANTASYITEMHOWTOSCORENOTE = 66;

  private static final int LAYOUT_WEUROFANTASYITEMLEADERBOARDLOADMORE = 67;

  private static final int LAYOUT_WEUROFANTASYITEMLEAGUEPUBLICLEAGUECHILDLAYOUT = 68;

  private static final int LAYOUT_WEUROFANTASYITEMLEAGUESETTINGUSERLAYOUT = 69;

  private static final int LAYOUT_WEUROFANTASYITEMMATCHDETAILMOMLAYOUT = 70;

  private static final int LAYOUT_WEUROFANTASYITEMMATCHSTATSLAYOUT = 71;

  private static final int LAYOUT_WEUROFANTASYITEMMATCHSTATSPLAYERNAMEEND = 72;

  private static final int LAYOUT_WEUROFANTASYITEMMATCHSTATSPLAYERNAMESTART = 73;

  private static final int LAYOUT_WEUROFANTASYITEMMDTRANSFERSUMMARYINOUTPLAYER = 74;

  private static final int LAYOUT_WEUROFANTASYITEMMDTRANSFERSUMMARYPOINT = 75;

  private static final int LAYOUT_WEUROFANTASYITEMMTMATCHDAYCAROUSELDEFAULT = 76;

  private static final int LAYOUT_WEUROFANTASYITEMNEWFILTERHEADERITEM = 77;

  /**
   * 78 is one of only three numbers that the View[] overload of getDataBinder can bind. In the
   * single-view path it lands in group 1, because (78 - 1) / 50 = 1.
   */
  private static final int LAYOUT_WEUROFANTASYITEMNEWFILTERNOTRANSOUTPLAYERSELECTED = 78;

  private static final int LAYOUT_WEUROFANTASYITEMNEWFILTERSKILLLAYOUT = 79;

  private static final int LAYOUT_WEUROFANTASYITEMNEWFILTERSTATSCOL = 80;

  private static final int LAYOUT_WEUROFANTASYITEMNEWFILTERSTATSCOLNEXTMATCH = 81;

  private static final int LAYOUT_WEUROFANTASYITEMNEWFILTERSTATSCOLPRICE = 82;

  private static final int LAYOUT_WEUROFANTASYITEMNEWFILTERSTATSCOLSTAR = 83;

  private static final int LAYOUT_WEUROFANTASYITEMNEWFILTERTEAMLAYOUT = 84;

  private static final int LAYOUT_WEUROFANTASYITEMNONSTICKYSPONSOR = 85;

  private static final int LAYOUT_WEUROFANTASYITEMONBOARDINGLAYOUT = 86;

  private static final int LAYOUT_WEUROFANTASYITEMOVPLAYEROFTHEMATCHLAYOUT = 87;

  private static final int LAYOUT_WEUROFANTASYITEMOVPOTMVIEWMORELAYOUT = 88;

  private static final int LAYOUT_WEUROFANTASYITEMOVPROMOCARD = 89;

  private static final int LAYOUT_WEUROFANTASYITEMOVTEAMCARDPLAYER = 90;

  private static final int LAYOUT_WEUROFANTASYITEMPHASEFIXTURESLAYOUT = 91;

  private static final int LAYOUT_WEUROFANTASYITEMPLAYER = 92;

  private static final int LAYOUT_WEUROFANTASYITEMPLAYERINACTIONLAYOUT = 93;

  private static final int LAYOUT_WEUROFANTASYITEMPLAYERINOUTLAYOUT = 94;

  private static final int LAYOUT_WEUROFANTASYITEMPLAYERNAMEREVAMPED = 95;

  private static final int LAYOUT_WEUROFANTASYITEMPLAYERPROFILEBTNLAYOUT = 96;

  private static final int LAYOUT_WEUROFANTASYITEMPLAYERREVAMPED = 97;

  private static final int LAYOUT_WEUROFANTASYITEMPLAYERSTATISTICSLAYOUT = 98;

  private static final int LAYOUT_WEUROFANTASYITEMPLAYERSTATISTICSNOTPLAYEDLAYOUT = 99;

  /**
   * 100 is the last number of group 1, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_WEUROFANTASYITEMPLAYERSTATISTICSRVTOTALLAYOUT = 100;

  /**
   * 101 opens group 2: (101 - 1) / 50 = 2, so it goes to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_WEUROFANTASYITEMPLAYERSTATISTICSSUGGESTIONLAYOUT = 101;

  private static final int LAYOUT_WEUROFANTASYITEMPLAYERWARNING = 102;

  private static final int LAYOUT_WEUROFANTASYITEMPOPUPLAYOUT = 103;

  private static final int LAYOUT_WEUROFANTASYITEMPOPUPMATCHDATE = 104;

  private static final int LAYOUT_WEUROFANTASYITEMPOPUPMATCHLAYOUT = 105;

  private static final int LAYOUT_WEUROFANTASYITEMPOPUPMATCHSUBSWINDOWLAYOUT = 106;

  private static final int LAYOUT_WEUROFANTASYITEMPOPUPMATCHTRANSWINDOWLAYOUT = 107;

  private static final int LAYOUT_WEUROFANTASYITEMPOPUPMATCHESVP2LAYOUT = 108;

  private static final int LAYOUT_WEUROFANTASYITEMPOTMCARD = 109;

  private static final int LAYOUT_WEUROFANTASYITEMPRICESEEKBARLABEL = 110;

  private static final int LAYOUT_WEUROFANTASYITEMROWEMPTYLAYOUT = 111;

  private static final int LAYOUT_WEUROFANTASYITEMROWHOWTOSCORESECTION1 = 112;

  private static final int LAYOUT_WEUROFANTASYITEMROWHOWTOSCORESECTION2 = 113;

  private static final int LAYOUT_WEUROFANTASYITEMRVSKILLSLAYOUT = 114;

  private static final int LAYOUT_WEUROFANTASYITEMSKILLLAYOUT = 115;

  private static final int LAYOUT_WEUROFANTASYITEMSTATSCAROUSELCHILDLAYOUT = 116;

  private static final int LAYOUT_WEUROFANTASYITEMSTATSCAROUSELPARENTLAYOUT = 117;

  /**
   * 118 is the second number that the View[] overload accepts. For a single view it falls into
   * group 2, since 117 / 50 = 2.
   */
  private static final int LAYOUT_WEUROFANTASYITEMTEAMVIEWPLAYERVIEW = 118;

  private static final int LAYOUT_WEUROFANTASYITEMTRANSFILTERPLAYERINOUT = 119;

  private static final int LAYOUT_WEUROFANTASYLAYOUTBALLOONOTHERUSERTEAMTOOLTIP = 120;

  private static final int LAYOUT_WEUROFANTASYLAYOUTCARDDEADLINENEW = 121;

  private static final int LAYOUT_WEUROFANTASYLAYOUTCREATEFLOWTIP = 122;

  /**
   * 123 is the third and last number that the View[] overload accepts. It also belongs to group 2
   * for the single-view path.
   */
  private static final int LAYOUT_WEUROFANTASYLAYOUTCUSTOMFILTERDROPDOWNVIEW = 123;

  private static final int LAYOUT_WEUROFANTASYLAYOUTDEADLINETIME = 124;

  private static final int LAYOUT_WEUROFANTASYLAYOUTEOSLOGINVIEW = 125;

  private static final int LAYOUT_WEUROFANTASYLAYOUTEOTSEASONSCORECARD = 126;

  private static final int LAYOUT_WEUROFANTASYLAYOUTFANTASYTOOLBAR = 127;

  private static final int LAYOUT_WEUROFANTASYLAYOUTFILTERTRANSFEROUTPLAYER = 128;

  private static final int LAYOUT_WEUROFANTASYLAYOUTFRAGMENTPOTM = 129;

  private static final int LAYOUT_WEUROFANTASYLAYOUTLOADER = 130;

  private static final int LAYOUT_WEUROFANTASYLAYOUTMESSAGEPOPUP = 131;

  private static final int LAYOUT_WEUROFANTASYLAYOUTMYTEAMROUNDSTATUS = 132;

  private static final int LAYOUT_WEUROFANTASYLAYOUTNOINTERNET = 133;

  private static final int LAYOUT_WEUROFANTASYLAYOUTNOMAJOREVENT = 134;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVDISMISSIBLECARD = 135;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVEDITORIALCARD = 136;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVEOTDREAMTEAM = 137;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVEOTPROMO = 138;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVFINALFANTASY11 = 139;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVLEAGUEADD = 140;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVLEAGUEITEM = 141;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVLEAGUEITEMREJOINREACTIVATE = 142;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVLEAGUES = 143;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVLIVETEAM = 144;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVMDSCOREGRAPH = 145;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVMDSTATUS = 146;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVMDSTATUSSCOREITEM = 147;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVNOLEAGUECREATEORJOIN = 148;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVNOTIFICATIONCARD = 149;

  /**
   * 150 is the last number of group 2: (150 - 1) / 50 = 2. Without the minus one it would wrongly
   * land in group 3.
   */
  private static final int LAYOUT_WEUROFANTASYLAYOUTOVPLAYEROFTHEMATCH = 150;

  /**
   * 151 opens group 3: (151 - 1) / 50 = 3. It is the first case that internalGetViewDataBinding3
   * below handles.
   */
  private static final int LAYOUT_WEUROFANTASYLAYOUTOVSTATSCAROUSEL = 151;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVTOPPERFORMER = 152;

  private static final int LAYOUT_WEUROFANTASYLAYOUTOVUCLCARDS = 153;

  private static final int LAYOUT_WEUROFANTASYLAYOUTPLAYERSTATUSINPOPUP = 154;

  private static final int LAYOUT_WEUROFANTASYLAYOUTPOPUPLIST = 155;

  private static final int LAYOUT_WEUROFANTASYLAYOUTPOTMCHIPS = 156;

  private static final int LAYOUT_WEUROFANTASYLAYOUTPROFILEHEADER = 157;

  private static final int LAYOUT_WEUROFANTASYLAYOUTRETRY = 158;

  private static final int LAYOUT_WEUROFANTASYLAYOUTSUBSANDCAPTAINCHANGEONPITCH = 159;

  private static final int LAYOUT_WEUROFANTASYLAYOUTTIPCOMPARETEAM = 160;

  private static final int LAYOUT_WEUROFANTASYLAYOUTTIPPLAYOFFS = 161;

  private static final int LAYOUT_WEUROFANTASYLAYOUTTOOLBAR = 162;

  private static final int LAYOUT_WEUROFANTASYLAYOUTTOOLTIP = 163;

  private static final int LAYOUT_WEUROFANTASYLAYOUTTRANSFERFILTERHEADER = 164;

  private static final int LAYOUT_WEUROFANTASYLAYOUTTUTORIALTOOLBAR = 165;

  private static final int LAYOUT_WEUROFANTASYLAYOUTVIEWTRANSFERHISTORY = 166;

  private static final int LAYOUT_WEUROFANTASYLEAGUESETTINGSFRAGMENT = 167;

  private static final int LAYOUT_WEUROFANTASYMYTEAMFILTERLAYOUT = 168;

  private static final int LAYOUT_WEUROFANTASYMYTEAMFILTERPOPUPLAYOUT = 169;

  private static final int LAYOUT_WEUROFANTASYMYTEAMFILTERTOOLTIPLAYOUT = 170;

  private static final int LAYOUT_WEUROFANTASYPUSHNOTIFICATIONSETTINGLAYOUT = 171;

  private static final int LAYOUT_WEUROFANTASYRVLAYOUT = 172;

  /**
   * 173 is the highest number. Since (173 - 1) / 50 = 3, the four groups 0 to 3 cover every number
   * stored in the table. Group 3 could span up to 200, but only 151 to 173 are assigned.
   */
  private static final int LAYOUT_WEUROFANTASYTEAMFILTERBSPOPUPLAYOUT = 173;

  /**
   * The initial capacity of 173 equals the number of layout constants above, so the table can hold
   * one entry per layout without growing. It is only a sizing hint, since SparseIntArray grows
   * past it. When a layout constant is added, raise this number with it to keep that match.
   * SparseIntArray.get returns 0 for a key that is absent. Because the constants start at 1, a
   * stored layout constant can never be confused with that 0 miss value.
   *
   * Maps a layout resource id to a dense local id from 1 to 173, which drives the grouped switch
   * in getDataBinder. The capacity matches the number of layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(173);

  /**
   * Holds a fixed table from this module's layout resource ids to the internal numbers 1 to 173. A
   * layout id not in the table has no number here. SparseIntArray.get without a default returns 0
   * for a missing key, and no entry uses 0.
   */
  // Maps each layout resource id to its internal binding id.
  static {
    // Each put keys on a layout's id and stores that layout's number. A layout needs an entry here
    // before getDataBinder will bind it: a layout id with no entry reads back as 0 and both
    // overloads return null. A new layout also needs a matching case in the
    // internalGetViewDataBinding method for its group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_appbar_other_user_team, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_create_league, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_fixtures_layout, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_message_popup, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_new_filter_price_layout, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_new_filter_skill, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_new_filter_team, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_player_profile_layout, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_save_team_promo, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottom_sheet_share_team, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottomsheet_other_user_team, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_bottomsheet_other_user_team_note, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_categories_dropdown, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_compare_other_team_match_details, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_compare_other_team_text_details, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_compose_layout, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_edit_team_name_fragment, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_captain_selection, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_create_player_filter, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_fantasy, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_home, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_home_overview, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_how_to_score, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_late_on_boarding, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_maintenance_page, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_my_team, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_other_user_team, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_playing_11, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_save_team, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_save_team_name, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_squad_selection, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_stats, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_substitute_team, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_transfer_search_filter, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_transfer_summary, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_transfer_team, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_tutorial_layout, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_fragment_webview, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_banner_ads, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_channel_switch, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_create_filter_player, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_dialog_category, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_domestic_form_detail, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_domestic_form_match_events, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_dropdown_my_team_bs_filter, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_dropdown_myteam_filter, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_empty_layout, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_chip_layout, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_club_layout, 49);
    // Entry 50, the last one routed to internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_nested_rv_layout, 50);
    // Entry 51, the first one routed to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_player_status_layout, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_recommendation_layout, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_rv_clubs_layout, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_spinner_layout, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_filter_title_layout, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_final_fantasy_11, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_graph_points_layout, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_graph_tbc_layout, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_graph_upcoming_layout, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_home_match_date, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_home_match_layout, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_home_match_subs_window_layout, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_home_match_trans_window_layout, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_home_matches_vp2_layout, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_how_to_play_title_layout, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_how_to_score_note, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_leaderboard_load_more, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_league_public_league_child_layout, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_league_setting_user_layout, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_match_detail_mom_layout, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_match_stats_layout, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_match_stats_player_name_end, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_match_stats_player_name_start, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_md_transfer_summary_in_out_player, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_md_transfer_summary_point, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_mt_match_day_carousel_default, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_header_item, 77);
    // Stores 78. Besides the single-view path, the View[] overload of getDataBinder binds this
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_no_trans_out_player_selected, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_skill_layout, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_stats_col, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_stats_col_next_match, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_stats_col_price, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_stats_col_star, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_new_filter_team_layout, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_non_sticky_sponsor, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_on_boarding_layout, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_ov_player_of_the_match_layout, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_ov_potm_view_more_layout, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_ov_promo_card, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_ov_team_card_player, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_phase_fixtures_layout, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_in_action_layout, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_in_out_layout, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_name_revamped, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_profile_btn_layout, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_revamped, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_statistics_layout, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_statistics_not_played_layout, 99);
    // Entry 100, the last one of group 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_statistics_rv_total_layout, 100);
    // Entry 101, the first one routed to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_statistics_suggestion_layout, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_player_warning, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_popup_layout, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_popup_match_date, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_popup_match_layout, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_popup_match_subs_window_layout, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_popup_match_trans_window_layout, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_popup_matches_vp2_layout, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_potm_card, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_price_seekbar_label, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_row_empty_layout, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_row_how_to_score_section1, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_row_how_to_score_section2, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_rv_skills_layout, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_skill_layout, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_stats_carousel_child_layout, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_stats_carousel_parent_layout, 117);
    // Stores 118, which the View[] overload also accepts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_team_view_player_view, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_item_trans_filter_player_in_out, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_balloon_other_user_team_tooltip, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_card_deadline_new, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_create_flow_tip, 122);
    // Stores 123, which the View[] overload also accepts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_custom_filter_drop_down_view, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_deadline_time, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_eos_login_view, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_eot_season_score_card, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_fantasy_toolbar, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_filter_transfer_out_player, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_fragment_potm, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_loader, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_message_popup, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_my_team_round_status, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_no_internet, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_no_major_event, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_dismissible_card, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_editorial_card, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_eot_dream_team, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_eot_promo, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_final_fantasy_11, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_league_add, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_league_item, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_league_item_rejoin_reactivate, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_leagues, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_live_team, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_md_score_graph, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_md_status, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_md_status_score_item, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_no_league_create_or_join, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_notification_card, 149);
    // Entry 150, the last one of group 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_player_of_the_match, 150);
    // Entry 151, the first one handled by internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_stats_carousel, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_top_performer, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_ov_ucl_cards, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_player_status_in_popup, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_popup_list, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_potm_chips, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_profile_header, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_retry, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_subs_and_captain_change_on_pitch, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_tip_compare_team, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_tip_play_offs, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_toolbar, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_tooltip, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_transfer_filter_header, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_tutorial_toolbar, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_layout_view_transfer_history, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_league_settings_fragment, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_my_team_filter_layout, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_my_team_filter_popup_layout, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_my_team_filter_tooltip_layout, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_push_notification_setting_layout, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_rv_layout, 172);
    // Final entry, 173. SparseIntArray.put replaces the value for a key that is already present.
    // If two layouts ever shared an id, only the later number would survive and the earlier layout
    // could not be looked up.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weurofantasy_team_filter_bs_popup_layout, 173);
  }

  /**
   * Maps numeric binding ids back to their names for convertBrIdToString. The table holds exactly
   * one entry.
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 1 matches the single entry put in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all". convertBrIdToString returns null for any other id, because
      // SparseArray.get returns null for a missing key.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor stops instances being made, so the class is reached only through its
     * static sKeys table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps tag strings to layout numbers for getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 173 is the same as the number of layout constants. getLayoutId turns any tag
     * that is not a key here into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(173);
  }

  /**
   * Binds group 3, numbers 151 to 173. Each case compares the view tag with the string "layout/"
   * plus the layout's name plus "_0". On a match it builds that layout's BindingImpl from the
   * component and the view. Otherwise it throws IllegalArgumentException. The method reaches its
   * final return null only when internalId is outside 151 to 173, which getDataBinder's grouping
   * never passes in.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the number from INTERNAL_LAYOUT_ID_LOOKUP, not the layout id. Each case label
    // must equal the number that the static block stores for that layout.
    switch(internalId) {
      // Number 151; the same number is put for weurofantasy_layout_ov_stats_carousel in the static
      // block.
      case  151: {
        // Calling equals on the literal means a tag of any type can be tested. A tag that is not
        // that exact String fails the test and leads to the throw below.
        if ("layout/weurofantasy_layout_ov_stats_carousel_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvStatsCarouselBindingImpl(component, view);
        }
        // The message names the layout and includes the received tag, so a view inflated from a
        // different layout than the id claims shows up clearly.
        throw new IllegalArgumentException("The tag for weurofantasy_layout_ov_stats_carousel is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/weurofantasy_layout_ov_top_performer_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvTopPerformerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_ov_top_performer is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/weurofantasy_layout_ov_ucl_cards_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutOvUclCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_ov_ucl_cards is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/weurofantasy_layout_player_status_in_popup_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutPlayerStatusInPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_player_status_in_popup is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/weurofantasy_layout_popup_list_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutPopupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_popup_list is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/weurofantasy_layout_potm_chips_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutPotmChipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_potm_chips is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/weurofantasy_layout_profile_header_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_profile_header is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/weurofantasy_layout_retry_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutRetryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_retry is invalid. Received: " + tag);
      }
      // Number 159. The expected tag follows the layout name exactly, including its full
      // underscore-separated form, with "_0" appended.
      case  159: {
        if ("layout/weurofantasy_layout_subs_and_captain_change_on_pitch_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutSubsAndCaptainChangeOnPitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_subs_and_captain_change_on_pitch is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/weurofantasy_layout_tip_compare_team_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutTipCompareTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_tip_compare_team is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/weurofantasy_layout_tip_play_offs_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutTipPlayOffsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_tip_play_offs is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/weurofantasy_layout_toolbar_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_toolbar is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/weurofantasy_layout_tooltip_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_tooltip is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/weurofantasy_layout_transfer_filter_header_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutTransferFilterHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_transfer_filter_header is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/weurofantasy_layout_tutorial_toolbar_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutTutorialToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_tutorial_toolbar is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/weurofantasy_layout_view_transfer_history_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutViewTransferHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_layout_view_transfer_history is invalid. Received: " + tag);
      }
      // Number 167. The tag uses the layout's own name, weurofantasy_league_settings_fragment,
      // which has no "layout_" part. The expected string is always "layout/" followed by the
      // layout name, whatever that name contains.
      case  167: {
        if ("layout/weurofantasy_league_settings_fragment_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLeagueSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_league_settings_fragment is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/weurofantasy_my_team_filter_layout_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyMyTeamFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_my_team_filter_layout is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/weurofantasy_my_team_filter_popup_layout_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyMyTeamFilterPopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_my_team_filter_popup_layout is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/weurofantasy_my_team_filter_tooltip_layout_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyMyTeamFilterTooltipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_my_team_filter_tooltip_layout is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/weurofantasy_push_notification_setting_layout_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyPushNotificationSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_push_notification_setting_layout is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/weurofantasy_rv_layout_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyRvLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_rv_layout is invalid. Received: " + tag);
      }
      // Number 173, the last case. Any later number in group 3 has no case and falls through to
      // return null.
      case  173: {
        if ("layout/weurofantasy_team_filter_bs_popup_layout_0".equals(tag)) {
          return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyTeamFilterBsPopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weurofantasy_team_filter_bs_popup_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number in the group-3 range without a case, such as 174 to 200. The
    // lookup table never yields those values.
    return null;
  }

  /**
   * Returns a new one-element list holding the mapper from
   * androidx.databinding.library.baseAdapters. A fresh list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the name for a numeric binding id from InnerBrLookup. Id 0 gives "_all"; every other
   * id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Resolves a binding for one root view in three steps. First the layout id is mapped to its
   * number. Next the view tag is required. Last the number is sent to the group method. For
   * example, layout number 21 gives (21 - 1) / 50 = 0 and goes to internalGetViewDataBinding0,
   * while 151 gives 3 and goes to internalGetViewDataBinding3.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an id missing from the table
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers above 0 are bound. For an unknown layout id the method skips the tag check
    // entirely and returns null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each group method can compare it with the
      // expected layout tag.
      final Object tag = view.getTag();
      // Every layout in the table must carry a tag on its root view. A missing tag stops binding
      // with a RuntimeException before any group method runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Group 0, numbers 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Group 1, numbers 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Group 2, numbers 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Group 3, numbers 151 to 173.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id absent from the table. Because every stored number is between 1 and
    // 173, the switch above always returns for a number that was found.
    return null;
  }

  /**
   * Maps a tag string to a layout number through InnerLayoutIdLookup. Both a null tag and an
   * unknown tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps the map lookup from running with a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException. The null check turns a missing
    // tag into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Binds a layout from several views, reading the tag from the first one. Only numbers 78, 118
   * and 123 have cases here. Any other layout in the table passes the tag check and then returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unknown layout id gives 0 here as
    // well.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive number goes on to the tag check. An unknown id returns null at the end of
    // the method.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of any later views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch uses the layout number directly rather than its group of 50, because it has
      // only three cases.
      switch(localizedLayoutId) {
        // Number 78: the first view's tag must equal the expected tag string before the binding is
        // built from the whole array.
        case  78: {
          if ("layout/weurofantasy_item_new_filter_no_trans_out_player_selected_0".equals(tag)) {
            return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemNewFilterNoTransOutPlayerSelectedBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for weurofantasy_item_new_filter_no_trans_out_player_selected is invalid. Received: " + tag);
        }
        // Number 118, checked and built the same way as 78.
        case  118: {
          if ("layout/weurofantasy_item_team_view_player_view_0".equals(tag)) {
            return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemTeamViewPlayerViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for weurofantasy_item_team_view_player_view is invalid. Received: " + tag);
        }
        // Number 123, checked and built the same way as 78.
        case  123: {
          if ("layout/weurofantasy_layout_custom_filter_drop_down_view_0".equals(tag)) {
            return new com.bradara.calmetra.weurofantasy.databinding.WeurofantasyLayoutCustomFilterDropDownViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for weurofantasy_layout_custom_filter_drop_down_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unknown layout id, or for a known layout other than 78, 118 or 123 after its
    // tag has passed the null check.
    return null;
  }
}
