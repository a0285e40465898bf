/*
 * Models one football match for the calendar and match screens: teams, scores, venue and stadium
 * details, kickoff time, live state, scorers, penalty kick codes, officials and red cards, and
 * moves it all between Android components as a Parcel. Callers fill it through setters and the add
 * methods, then read derived values such as the parsed kickoff time, colour ints, a one-line score
 * summary and penalty goal counts. getUnixTimestamp reads the parsed Date, so parseDateTime must
 * succeed first or the Date must come from a Parcel. The Parcel constructor and writeToParcel must
 * list every field in the same order.
 */
package com.bradara.euro2016.calendar.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.bradara.euro2016.matchcenter.info.model.Official;
import com.bradara.euro2016.matchcenter.info.model.WeatherCondition;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class Match implements Parcelable {
    private static final String TAG = Match.class.getSimpleName();

    /**
     * Pattern for kickoff strings: the date, a literal T, the time to the second, a space, then a
     * zone offset. It is applied with the device's default locale.
     */
    private static final String DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss ZZZZZ";

    // ----Match phases
    public static final int PHASE_FIRST_HALF = 1;
    public static final int PHASE_SECOND_HALF = 2;
    public static final int PHASE_FIRST_EXTRA_TIME = 3;
    public static final int PHASE_SECOND_EXTRA_TIME = 4;
    public static final int PHASE_PENALTY = 5;

    // ----Tournament phases
    public static final int TOURNAMENT_GROUP_STAGE = 2;
    public static final int TOURNAMENT_KNOCKOUT_STAGE = 3;

    // -----Match status values
    public static final int STATUS_PLAYED = 0; // Match already finished
    /**
     * Status codes are not consecutive, so compare against these constants rather than testing
     * ranges.
     */
    public static final int STATUS_TO_BE_PLAYED = 1;
    public static final int STATUS_LIVE = 3;
    public static final int STATUS_SUSPENDED = 4;
    public static final int STATUS_CANCELLED = 8;
    public static final int STATUS_POSTPONED = 7;
    public static final int STATUS_ABANDONED = 26;

    //-----Details (i.e. where in the game a match either is or stopped)
    public static final String PHASE_DETAILED_HALF_TIME = "half-time";
    public static final String PHASE_DETAILED_FULL_TIME = "full-time";


    //-----Penalty types
    public static final String PENALTY_CURRENT = "C"; // Current penalty
    public static final String PENALTY_GOAL = "G"; // Goal
    public static final String PENALTY_MISSED = "M"; // Missed

    // Match details
    private int mMatchId;
    /**
     * Set only by a successful parseDateTime or read from a Parcel; stays 0 until then.
     */
    private long mTime; // Time in ms
    private int mAwayTeamId;
    private String mAwayTeamName;
    private String mHomeTeamName;
    private int mHomeTeamId;
    private String mStadium;
    private TeamLogo mHomeLogo;
    private TeamLogo mAwayLogo;
    private WeatherCondition mWeatherConditions;
    private String mVenue;
    private int mVenueId;
    private String mRound;
    private int mRoundId;

    private String mGroup;
    private int mGroupId;

    private int mMatchDay;
    /**
     * Kept exactly as given to setDateTimeStr. parseDateTime neither reads nor updates it, so it
     * can differ from mDateTime.
     */
    private String mDateTimeStr;
    /**
     * Null until parseDateTime succeeds; written to a Parcel as -1 when null.
     */
    private Date mDateTime;

    private String mCity;

    private String mGroupName;

    /**
     * Holds one of the PHASE_ ints; the default 0 matches none of them.
     */
    private int mMatchPhase;
    private String mMatchPhaseDetailed;
    /**
     * Compare this against the TOURNAMENT_ constants only. Their values overlap the match PHASE_
     * values (TOURNAMENT_GROUP_STAGE and PHASE_SECOND_HALF are both 2), so the two fields must not
     * be mixed.
     */
    private int mTournamentPhase;

    private int mStatus;

    private String mStatusDescription;

    private int mHomeScore;
    private int mAwayScore;

    private String mHomeColor;
    private String mAwayColor;

    private String mStadiumThumb;
    private String mUefaCapacity;
    private String mConstructionDate;

    private int mMinute;
    private int mAdditionalTime;
    private String mLastComment;
    private int mLastCommentMinute;
    /**
     * One Goals entry per distinct scorer name, in the order of each scorer's first goal.
     */
    private List<Goals> mHomeGoals;
    private List<Goals> mAwayGoals;
    /**
     * Each entry is compared with the PENALTY_ codes; only entries equal to PENALTY_GOAL count as
     * goals.
     */
    private List<String> mHomeShots;
    private List<String> mAwayShots;
    private List<Official> mOfficials;
    private int mHomeRedCards;
    private int mAwayRedCards;

    private int mSelriTiaId;

    private String mHomeTeamShortName;
    private String mAwayTeamShortName;

    private String mCompetitionName;
    
    

    /**
     * Starts every list empty so the add methods work at once. Scalar fields start at 0 or null,
     * so getStatus returns STATUS_PLAYED until a status is set.
     */
    public Match() {
        mHomeGoals = new ArrayList<>();
        mAwayGoals = new ArrayList<>();
        mHomeShots = new ArrayList<>();
        mAwayShots = new ArrayList<>();
        mOfficials = new ArrayList<>();
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; each typed list is rebuilt
     * with its element class's CREATOR.
     */
    protected Match(Parcel in) {
        mMatchId = in.readInt();
        mTime = in.readLong();
        mAwayTeamId = in.readInt();
        mAwayTeamName = in.readString();
        mHomeTeamName = in.readString();
        mHomeTeamId = in.readInt();
        mStadium = in.readString();
        mHomeLogo = in.readParcelable(TeamLogo.class.getClassLoader());
        mAwayLogo = in.readParcelable(TeamLogo.class.getClassLoader());
        mWeatherConditions = in.readParcelable(WeatherCondition.class.getClassLoader());
        mVenue = in.readString();
        mVenueId = in.readInt();
        mRound = in.readString();
        mRoundId = in.readInt();
        mGroup = in.readString();
        mGroupId = in.readInt();
        mMatchDay = in.readInt();
        mDateTimeStr = in.readString();
        long tmpMDateTime = in.readLong();
        // -1 is the marker written for a missing date, so it is turned back into null.
        mDateTime = tmpMDateTime == -1 ? null : new Date(tmpMDateTime);
        mCity = in.readString();
        mGroupName = in.readString();
        mMatchPhase = in.readInt();
        mMatchPhaseDetailed = in.readString();
        mTournamentPhase = in.readInt();
        mStatus = in.readInt();
        mStatusDescription = in.readString();
        mHomeScore = in.readInt();
        mAwayScore = in.readInt();
        mHomeColor = in.readString();
        mAwayColor = in.readString();
        mStadiumThumb = in.readString();
        mUefaCapacity = in.readString();
        mConstructionDate = in.readString();
        mMinute = in.readInt();
        mAdditionalTime = in.readInt();
        mLastComment = in.readString();
        mLastCommentMinute = in.readInt();
        mHomeGoals = in.createTypedArrayList(Goals.CREATOR);
        mAwayGoals = in.createTypedArrayList(Goals.CREATOR);
        mHomeShots = in.createStringArrayList();
        mAwayShots = in.createStringArrayList();
        mOfficials = in.createTypedArrayList(Official.CREATOR);
        mHomeRedCards = in.readInt();
        mAwayRedCards = in.readInt();
        mSelriTiaId = in.readInt();
        mHomeTeamShortName = in.readString();
        mAwayTeamShortName = in.readString();
        mCompetitionName = in.readString();
        // These two fields are declared at the end of the class and are read last, matching their
        // position at the end of writeToParcel.
        formGuideResult = in.readInt();
        idWinnerTeam = in.readInt();
    }

    public String getConstructionDate() {
        return mConstructionDate;
    }

    public void setConstructionDate(String stadiumConstructionDate) {
        mConstructionDate = stadiumConstructionDate;
    }

    public String getUefaCapacity() {
        return mUefaCapacity;
    }

    public void setUefaCapacity(String UEFACapacity) {
        this.mUefaCapacity = UEFACapacity;
    }

    public String getStadiumThumb() {
        return mStadiumThumb;
    }

    public void setStadiumThumb(String stadiumThumb) {
        mStadiumThumb = stadiumThumb;
    }

    public int getAwayColorValue() {
        // Converts the stored string with Color.parseColor; for example, "#FF0000" gives
        // 0xFFFF0000. A null or empty string gives 0, which is fully transparent. A string
        // parseColor cannot read throws IllegalArgumentException.
        return !TextUtils.isEmpty(mAwayColor) ? Color.parseColor(mAwayColor) : 0;
    }

    public void setAwayColor(String awayColor) {
        mAwayColor = awayColor;
    }

    public int getHomeColorValue() {
        // Same conversion as getAwayColorValue, applied to the home colour.
        return !TextUtils.isEmpty(mHomeColor) ? Color.parseColor(mHomeColor) : 0;
    }

    public void setHomeColor(String homeColor) {
        mHomeColor = homeColor;
    }

    public int getAwayScore() {
        return mAwayScore;
    }

    public void setAwayScore(int awayScore) {
        mAwayScore = awayScore;
    }

    public int getHomeScore() {
        return mHomeScore;
    }

    public void setHomeScore(int homeScore) {
        mHomeScore = homeScore;
    }

    public void setGroupId(int groupId) {
        mGroupId = groupId;
    }

    public int getMatchDay() {
        return mMatchDay;
    }

    public void setMatchDay(int matchDay) {
        mMatchDay = matchDay;
    }

    public void setVenueId(int venueId) {
        mVenueId = venueId;
    }

    public void setRoundId(int roundId) {
        mRoundId = roundId;
    }

    public int getHomeTeamId() {
        return mHomeTeamId;
    }

    public void setHomeTeamId(int homeTeamId) {
        mHomeTeamId = homeTeamId;
    }

    public void setAwayTeamId(int awayTeamId) {
        mAwayTeamId = awayTeamId;
    }

    public String getRound() {
        return mRound;
    }

    public void setRound(String round) {
        mRound = round;
    }

    public String getVenue() {
        return mVenue;
    }

    public void setVenue(String venue) {
        mVenue = venue;
    }

    public String getStadium() {
        return mStadium;
    }

    public void setStadium(String stadium) {
        mStadium = stadium;
    }

    public int getMatchId() {
        return mMatchId;
    }

    public void setMatchId(int matchId) {
        mMatchId = matchId;
    }

    public long getTime() {
        return mTime;
    }

    /**
     * Parses a kickoff string with DATETIME_FORMAT and sets both mDateTime and mTime from it. A
     * null argument changes nothing. If parsing fails, the error is logged, both fields keep their
     * earlier values, and no exception reaches the caller.
     */
    public void parseDateTime(String dateTime) {
        if (dateTime != null) {
            // A new formatter is built on each call, because SimpleDateFormat instances are not
            // thread-safe to share.
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATETIME_FORMAT, Locale.getDefault());
            try {
                mDateTime = dateFormat.parse(dateTime);
                // mTime comes from the Date just parsed, so after a successful parse both fields
                // hold the same instant.
                mTime = getDateTime().getTime();
            } catch (IllegalArgumentException e1) {
                Log.e(TAG, "Argument : " + e1.getMessage());
            } catch (ParseException e) {
                Log.e(TAG, "Parsing : " + e.getMessage());
            }
        }
    }

    public Date getDateTime() {
        return mDateTime;
    }

    public String getAwayTeamName() {
        return mAwayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        mAwayTeamName = awayTeamName;
    }

    public String getHomeTeamName() {
        return mHomeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        mHomeTeamName = homeTeamName;
    }

    public TeamLogo getHomeLogo() {
        return mHomeLogo;
    }

    public void setHomeLogo(TeamLogo homeLogo) {
        mHomeLogo = homeLogo;
    }

    public TeamLogo getAwayLogo() {
        return mAwayLogo;
    }

    public void setAwayLogo(TeamLogo awayLogo) {
        mAwayLogo = awayLogo;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setStatusDescription(String status) {
        mStatusDescription = status;
    }

    public long getUnixTimestamp() {
        // Whole seconds, truncated toward zero; for example, 1999 ms gives 1. Throws
        // NullPointerException when no date has been parsed or restored, because getDateTime then
        // returns null.
        return getDateTime().getTime() / 1000L;
    }

    public int getMatchPhase() {
        return mMatchPhase;
    }

    public void setMatchPhase(int matchPhase) {
        mMatchPhase = matchPhase;
    }

    public String getMatchPhaseDetailed() {
        return mMatchPhaseDetailed;
    }

    public void setMatchPhaseDetailed(String matchPhaseDetailed) {
        mMatchPhaseDetailed = matchPhaseDetailed;
    }

    public int getTournamentPhase() {
        return mTournamentPhase;
    }

    public void setTournamentPhase(int tournamentPhase) {
        mTournamentPhase = tournamentPhase;
    }

    public String getGroupName() {
        return mGroupName;
    }

    /**
     * The check ignores case, so "null", "NULL" and "Null" are all dropped and the earlier group
     * name is kept. A real null reference is not dropped and clears the name.
     */
    public void setGroupName(String groupName) {
        // Ignore any sentence reaching this setter and equal to "null"
        if (groupName == null || !groupName.toLowerCase().equals("null")) {
            mGroupName = groupName;
        }
    }

    public String getMatchSummary() {
        // Builds the text as home name, score-score, away name. For example, France, 2, 1, Romania
        // gives "France 2-1 Romania". A null team name appears as the text null.
        StringBuilder matchSummary = new StringBuilder();
        matchSummary.append(getHomeTeamName());
        matchSummary.append(" ");
        matchSummary.append(getHomeScore());
        matchSummary.append("-");
        matchSummary.append(getAwayScore());
        matchSummary.append(" ");
        matchSummary.append(getAwayTeamName());
        return matchSummary.toString();
    }

    public String getDateTimeStr() {
        return mDateTimeStr;
    }

    public void setDateTimeStr(String timeStr) {
        mDateTimeStr = timeStr;
    }

    public void setMinute(int minute) {
        mMinute = minute;
    }

    public int getMinute() {
        return mMinute;
    }

    public void setLastComment(String lastComment) {
        mLastComment = lastComment;
    }

    public void setLastCommentMinute(int lastCommentMinute) {
        mLastCommentMinute = lastCommentMinute;
    }

    public String getLastComment() {
        return mLastComment;
    }

    public int getLastCommentMinute() {
        return mLastCommentMinute;
    }

    /**
     * Finds this scorer's entry among the home goals or creates one, then records the minute. The
     * own-goal flag comes from the player's first goal only; later calls with a different flag do
     * not change it.
     */
    public void addHomeGoal(int minute, String playerName, boolean isOwnGoal) {
        Goals goals = findGoalsByPlayer(mHomeGoals, playerName);
        if (goals == null) {
            goals = new Goals(playerName, isOwnGoal);
            mHomeGoals.add(goals);
        }
        goals.addMinute(minute);
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes alter this match; the
     * other list getters behave the same way.
     */
    public List<Goals> getHomeGoals() {
        return mHomeGoals;
    }

    public List<Goals> getAwayGoals() {
        return mAwayGoals;
    }

    public void addHomeShot(String value) {
        mHomeShots.add(value);
    }

    public void addOfficial(Official official) {
        mOfficials.add(official);
    }

    public List<Official> getOfficials() {
        return mOfficials;
    }

    public void addAwayShot(String value) {
        mAwayShots.add(value);
    }

    public List<String> getHomeShots() {
        return mHomeShots;
    }

    public int getHomeShotGoals() {
        // Counts home penalty entries equal to PENALTY_GOAL; current and missed entries are
        // skipped.
        return countGoalEvents(getHomeShots());
    }

    public int getAwayShotGoals() {
        return countGoalEvents(getAwayShots());
    }

    public List<String> getAwayShots() {
        return mAwayShots;
    }

    public void setHomeRedCards(int homeRedCards) {
        mHomeRedCards = homeRedCards;
    }

    public int getHomeRedCards() {
        return mHomeRedCards;
    }

    public int getAwayRedCards() {
        return mAwayRedCards;
    }

    public void setAwayRedCards(int awayRedCards) {
        mAwayRedCards = awayRedCards;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mMatchId);
        dest.writeLong(mTime);
        dest.writeInt(mAwayTeamId);
        dest.writeString(mAwayTeamName);
        dest.writeString(mHomeTeamName);
        dest.writeInt(mHomeTeamId);
        dest.writeString(mStadium);
        dest.writeParcelable(mHomeLogo, flags);
        dest.writeParcelable(mAwayLogo, flags);
        dest.writeParcelable(mWeatherConditions, flags);
        dest.writeString(mVenue);
        dest.writeInt(mVenueId);
        dest.writeString(mRound);
        dest.writeInt(mRoundId);
        dest.writeString(mGroup);
        dest.writeInt(mGroupId);
        dest.writeInt(mMatchDay);
        dest.writeString(mDateTimeStr);
        // A null date is written as -1, which the Parcel constructor turns back into null.
        dest.writeLong(mDateTime != null ? mDateTime.getTime() : -1);
        dest.writeString(mCity);
        dest.writeString(mGroupName);
        dest.writeInt(mMatchPhase);
        dest.writeString(mMatchPhaseDetailed);
        dest.writeInt(mTournamentPhase);
        dest.writeInt(mStatus);
        dest.writeString(mStatusDescription);
        dest.writeInt(mHomeScore);
        dest.writeInt(mAwayScore);
        dest.writeString(mHomeColor);
        dest.writeString(mAwayColor);
        dest.writeString(mStadiumThumb);
        dest.writeString(mUefaCapacity);
        dest.writeString(mConstructionDate);
        dest.writeInt(mMinute);
        dest.writeInt(mAdditionalTime);
        dest.writeString(mLastComment);
        dest.writeInt(mLastCommentMinute);
        // The goal lists are written as typed lists and read back with Goals.CREATOR; these writes
        // must stay in the same order as the reads in the Parcel constructor.
        dest.writeTypedList(mHomeGoals);
        dest.writeTypedList(mAwayGoals);
        dest.writeStringList(mHomeShots);
        dest.writeStringList(mAwayShots);
        dest.writeTypedList(mOfficials);
        dest.writeInt(mHomeRedCards);
        dest.writeInt(mAwayRedCards);
        dest.writeInt(mSelriTiaId);
        dest.writeString(mHomeTeamShortName);
        dest.writeString(mAwayTeamShortName);
        dest.writeString(mCompetitionName);
        dest.writeInt(formGuideResult);
        dest.writeInt(idWinnerTeam);
    }

    public void addAwayGoal(int minute, String playerName, boolean isOwnGoal) {
        Goals goals = findGoalsByPlayer(mAwayGoals, playerName);
        if (goals == null) {
            goals = new Goals(playerName, isOwnGoal);
            mAwayGoals.add(goals);
        }
        goals.addMinute(minute);
    }

    /**
     * Linear search by exact, case-sensitive name equality. Returns the first match, or null when
     * the player has no entry yet. Because it calls equals on each stored name, every stored entry
     * needs a non-null name.
     */
    private Goals findGoalsByPlayer(List<Goals> goalsList, String playerName) {
        for (Goals goals : goalsList) {
            if (goals.getPlayerName().equals(playerName)) {
                return goals;
            }
        }
        return null;
    }

    /**
     * Counts entries equal to PENALTY_GOAL; for example, ["G", "M", "G", "C"] gives 2. Because it
     * calls equals on each entry, the list must not contain null.
     */
    private int countGoalEvents(List<String> shots) {
        int goals = 0;
        for (String shot : shots) {
            goals = shot.equals(PENALTY_GOAL) ? goals + 1 : goals;
        }
        return goals;
    }

    public boolean hasAdditionalTime() {
        // True only for a positive additional time; 0 and negative values both mean none.
        return mAdditionalTime > 0;
    }

    public void setAdditionalTime(int additionalTime) {
        mAdditionalTime = additionalTime;
    }

    public int getAdditionalTime() {
        return mAdditionalTime;
    }

    public void setWeatherConditions(WeatherCondition weatherConditions) {
        mWeatherConditions = weatherConditions;
    }

    public WeatherCondition getWeatherConditions() {
        return mWeatherConditions;
    }

    public void setSelriTiaId(int selriTiaId) {
        mSelriTiaId = selriTiaId;
    }

    public int getSelriTiaId() {
        return mSelriTiaId;
    }

    public String getHomeTeamShortName() {
        return mHomeTeamShortName;
    }

    public void setHomeTeamShortName(String homeTeamShortName) {
        mHomeTeamShortName = homeTeamShortName;
    }

    public String getAwayTeamShortName() {
        return mAwayTeamShortName;
    }

    public void setAwayTeamShortName(String awayTeamShortName) {
        mAwayTeamShortName = awayTeamShortName;
    }

    public String getCompetitionName() {
        return mCompetitionName;
    }

    public void setCompetitionName(String competitionName) {
        mCompetitionName = competitionName;
    }

    /**
     * Rebuilds a Match from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };

	/**
	 * Returns the value given to setIdWinnerTeam or read from a Parcel; it is 0 when neither has
	 * happened.
	 */
	public int getIdWinnerTeam() {
		return idWinnerTeam;
	}

	public void setFormGuideResult(int result) {
		this.formGuideResult = result;
		
	}

	public void setIdWinnerTeam(int i) {
		this.idWinnerTeam = i;
		
	}
	/**
	 * Java allows fields to be declared after the methods that use them; both of these travel as
	 * the last two ints of the Parcel.
	 */
	private int formGuideResult;
	private int idWinnerTeam;
}
