/*
 * Holds one player's identity, team, lineup placement, match statistics, availability and fantasy
 * figures as a mutable bean, filled through setters or Gson-exposed fields and carried between
 * Android components as a Parcelable. Several getters derive display values instead of returning
 * raw fields: availability icons and labels come from the injury and suspension strings, pitch
 * coordinates are mirrored for the away side, a flag image address is the fallback, and fantasy
 * numbers become text. setSurname also computes the index letter. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, and equals and hashCode cover the same
 * field set.
 */
package com.bradara.euro2016.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.matchcenter.lineup.model.Event;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.ArrayList;

/**
 * Every field except mThumbnail travels through the Parcel, so a bitmap cached on one instance is
 * absent from its parceled copy until setThumbnail is called again.
 */
public class Player implements Parcelable {

    /**
     * Position codes from 1 to 8; in this class only SUB_POSITION_GOALKEEPER is read, and
     * isGoalkeeper compares it against fieldPos rather than subFieldPos.
     */
    public static final int SUB_POSITION_GOALKEEPER = 1;
    public static final int SUB_POSITION_FULLBACK = 2;
    public static final int SUB_POSITION_CENTRAL_DEFENDER = 3;
    public static final int SUB_POSITION_DEFENSIVE_MIDFIELDER = 4;
    public static final int SUB_POSITION_WINGER = 5;
    public static final int SUB_POSITION_ATTACKING_MIDFIELDER = 6;
    public static final int SUB_POSITION_FORWARD = 7;
    public static final int SUB_POSITION_CENTRAL_MIDFIELDER = 8;

    /**
     * Pattern "0.0" always prints exactly one decimal place, so 7 becomes "7.0" and 6.5 stays
     * "6.5"; both fantasy formatters share this one instance.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.0");

    /**
     * Expose marks the fields Gson reads and writes when the Gson instance is built to honor that
     * annotation; fields without it are then filled only through setters or the Parcel.
     */
    @Expose private long idPlayer;
    @Expose private String webName;
    private String webNameAlt;
    @Expose private String name;
    @Expose private String surname;
    private String birthDate;
    @Expose private long idTeam;
    private String teamName;
    @Expose private String countryCode;
    private String countryName;
    private int fieldPos;
    private String fieldPosName;
    private int subFieldPos;
    @Expose private String square;
    private String headerMedium;
    @Expose private String headerXLarge;
    @Expose private String mTeamMediumThumbnailUrl;
    @Expose private String mCardMedium;
    private String clubWebName;
    private int weight;
    private int height;
    private int bibNum;
    private int kindId;
    private Match lastMatch;
    private String kindName;
    private String kindNameAbbreviation;
    /**
     * Raw pitch coordinates; callers should read them through the mirrored getters, which subtract
     * from 1000 for the away side.
     */
    private int positionX;
    private int positionY;
    private String mJerseyNumber;

    private boolean isFielded;
    /**
     * Assigned only by setSurname and the Parcel constructor, so it stays null on an instance
     * whose surname was never passed through setSurname.
     */
    private String mNormalizedFirstLetter;
    /**
     * A weak reference, so a cached bitmap does not keep the image in memory and getThumbnail can
     * return null after garbage collection even though setThumbnail was called.
     */
    private WeakReference<Bitmap> mThumbnail;
    private ArrayList<Event> events;
    private String mInjuredStatus;
    private String mInjuredStatusCode;
    private String mTypeInjury;
    private String mSuspended;
    private String mTypeSuspended;
    private String mTrainingPerformance;

    private int mGoalsScored;
    private int mGoalsConceded;
    private int mMatchesPlayed;
    private Match mDebutMatch;

    private double mFantasyPrice;
    private double mFantasyPoints;
    private int mFantasySelectedBy;

    public Player() {}

    /**
     * Reads values in the same sequence writeToParcel writes them; adding, removing or reordering
     * a field in only one of the two methods shifts every later read onto the wrong bytes.
     * mNormalizedFirstLetter is read directly instead of being recomputed through setSurname.
     */
    protected Player(Parcel in) {
        idPlayer = in.readLong();
        webName = in.readString();
        webNameAlt = in.readString();
        name = in.readString();
        surname = in.readString();
        birthDate = in.readString();
        idTeam = in.readLong();
        teamName = in.readString();
        countryCode = in.readString();
        countryName = in.readString();
        fieldPos = in.readInt();
        fieldPosName = in.readString();
        subFieldPos = in.readInt();
        square = in.readString();
        headerMedium = in.readString();
        headerXLarge = in.readString();
        mTeamMediumThumbnailUrl = in.readString();
        clubWebName = in.readString();
        weight = in.readInt();
        height = in.readInt();
        bibNum = in.readInt();
        kindId = in.readInt();
        // A null Match written by writeParcelable comes back as null here, so lastMatch and
        // mDebutMatch may stay null after unparceling.
        lastMatch = in.readParcelable(Match.class.getClassLoader());
        mDebutMatch = in.readParcelable(Match.class.getClassLoader());
        // Returns null when a null list was written, so events can still be null after a round
        // trip.
        events = in.createTypedArrayList(Event.CREATOR);
        kindName = in.readString();
        kindNameAbbreviation = in.readString();
        isFielded = in.readByte() != 0;
        positionX = in.readInt();
        positionY = in.readInt();
        mNormalizedFirstLetter = in.readString();
        mGoalsScored = in.readInt();
        mGoalsConceded = in.readInt();
        mMatchesPlayed = in.readInt();
        mJerseyNumber = in.readString();
        mInjuredStatus = in.readString();
        mInjuredStatusCode = in.readString();
        mTypeInjury = in.readString();
        mSuspended = in.readString();
        mTypeSuspended = in.readString();
        mTrainingPerformance = in.readString();
        mFantasyPrice = in.readDouble();
        mFantasyPoints = in.readDouble();
        mFantasySelectedBy = in.readInt();
        mCardMedium = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild Player objects and arrays
     * from a Parcel.
     */
    public static final Creator<Player> CREATOR = new Creator<Player>() {
        @Override
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        @Override
        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    /**
     * A player counts as unavailable when either the injury status or the suspension string is
     * non-empty according to StringUtils.isEmpty; the training performance string plays no part
     * here.
     */
    public boolean isUnavailable() {
        return !StringUtils.isEmpty(mInjuredStatus) || !StringUtils.isEmpty(mSuspended);
    }

    /**
     * Suspension wins for the icon: when both an injury status and a suspension are set, the
     * suspended drawable is returned, otherwise the choice falls through to the injury icon.
     */
    public int getUnavailabilityIconRes() {
        return StringUtils.isEmpty(mSuspended) ? getInjuryIconRes() : R.drawable.ic_suspended;
    }

    /**
     * Only the exact code "doubtful" picks the doubtful icon; a null code or any other value, even
     * for a player with no injury, yields the injured icon, so callers should check isUnavailable
     * first.
     */
    public int getInjuryIconRes() {
        return (mInjuredStatusCode != null && mInjuredStatusCode.equals("doubtful"))
                ? R.drawable.ic_doubtful
                : R.drawable.ic_injured;
    }

    /**
     * Never returns null: an empty or null status comes back as "".
     */
    public String getInjuredStatus() {
        return StringUtils.isEmpty(mInjuredStatus) ? "" : mInjuredStatus;
    }

    public void setInjuredStatus(String injuredStatus) {
        this.mInjuredStatus = injuredStatus;
    }

    public void setInjuredStatusCode(String code) {
        this.mInjuredStatusCode = code;
    }

    public String getInjuredStatusCode() {
        return mInjuredStatusCode;
    }

    /**
     * Unlike getInjuredStatus, an empty value comes back as null, so callers should null-check
     * this result.
     */
    public String getSuspended() {
        return StringUtils.isEmpty(mSuspended) ? null : mSuspended;
    }

    public void setSuspended(String suspended) {
        this.mSuspended = suspended;
    }

    /**
     * Unlike the icon, injury wins here: with both injury and suspension set, mTypeInjury is
     * returned. When only a suspension exists, the mSuspended string itself is returned, not
     * mTypeSuspended, and a fit player gets null.
     */
    public String getUnavailabilityType() {
        if (!isUnavailable()) return null;
        return StringUtils.isEmpty(mInjuredStatus) ? mSuspended : mTypeInjury;
    }

    public void setTypeSuspended(String typeSuspended) {
        this.mTypeSuspended = typeSuspended;
    }

    public void setTypeInjury(String typeInjury) {
        this.mTypeInjury = typeInjury;
    }

    /**
     * Returns null both when no bitmap was ever set and when the weakly held bitmap has been
     * collected.
     */
    public Bitmap getThumbnail() {
        return mThumbnail != null ? mThumbnail.get() : null;
    }

    public void setThumbnail(Bitmap bitmap) {
        // Each call wraps the bitmap in a new reference object; since equals compares these
        // references, two players given the same bitmap separately are still unequal.
        this.mThumbnail = new WeakReference<>(bitmap);
    }

    /**
     * Halves the raw Y with integer division, then flips it for the away side: positionY 600 gives
     * 300 at home and 700 away, and 601 also gives 300 at home.
     */
    public int getMirroredPositionY(boolean home) {
        return home ? (positionY / 2) : (1000 - (positionY / 2));
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }

    /**
     * Only the away side is mirrored and no halving is applied: positionX 200 gives 200 at home
     * and 800 away.
     */
    public int getMirroredPositionX(boolean home) {
        return home ? positionX : (1000 - positionX);
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    /**
     * True only when kindId equals 10; no other kind value is treated specially in this class.
     */
    public boolean isSpecialKind() {
        return kindId == 10;
    }

    public void setKindId(int kindId) {
        this.kindId = kindId;
    }

    public boolean isFielded() {
        return isFielded;
    }

    public void setFielded(boolean isFielded) {
        this.isFielded = isFielded;
    }

    public String getKindNameAbbreviation() {
        return kindNameAbbreviation;
    }

    public void setKindNameAbbreviation(String kindNameAbbreviation) {
        this.kindNameAbbreviation = kindNameAbbreviation;
    }

    /**
     * Hands out the stored list itself, so changes made by the caller change this player's events
     * and its equals and hashCode results.
     */
    public ArrayList<Event> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<Event> events) {
        this.events = events;
    }

    public int getBibNum() {
        return bibNum;
    }

    public void setBibNum(int bibNum) {
        this.bibNum = bibNum;
    }

    public Match getLastMatch() {
        return lastMatch;
    }

    public void setLastMatch(Match lastMatch) {
        this.lastMatch = lastMatch;
    }

    public String getClubWebName() {
        return clubWebName;
    }

    public void setClubWebName(String clubWebName) {
        this.clubWebName = clubWebName;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getSquare() {
        return square;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    public void setHeaderMedium(String url) {
        this.headerMedium = url;
    }

    public void setHeaderXLarge(String url) {
        this.headerXLarge = url;
    }

    public long getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(long idPlayer) {
        this.idPlayer = idPlayer;
    }

    public String getWebName() {
        return webName;
    }

    public void setWebName(String webName) {
        this.webName = webName;
    }

    public String getWebNameAlt() {
        return webNameAlt;
    }

    public void setWebNameAlt(String webNameAlt) {
        this.webNameAlt = webNameAlt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    /**
     * The stripped copy is used only to derive the index letter; the field keeps the surname as
     * given. NFD splits an accented letter into a base letter plus a combining mark, and removing
     * every non-ASCII character then leaves the base: "Özil" gives "Ozil" and the letter "O".
     */
    public void setSurname(String surname) {
        String originalSurname = surname;

        if (surname != null) {
            // strip diacritics so the index letter is plain ASCII
            surname = Normalizer.normalize(surname, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
        }

        // Assigned before the branches so the stored surname keeps its accents whichever branch
        // runs.
        this.surname = originalSurname;
        if (!TextUtils.isEmpty(originalSurname) && !TextUtils.isEmpty(surname)) {
            mNormalizedFirstLetter = surname.substring(0, 1).toUpperCase();
        } else if (!TextUtils.isEmpty(originalSurname) && TextUtils.isEmpty(surname)) {
            mNormalizedFirstLetter = originalSurname.substring(0, 1).toUpperCase();
        } else {
            // Reached for a null or empty surname, giving "" rather than null.
            mNormalizedFirstLetter = "";
        }
    }

    public String getNormalizedFirstLetter() {
        return mNormalizedFirstLetter;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public long getIdTeam() {
        return idTeam;
    }

    public void setIdTeam(long idTeam) {
        this.idTeam = idTeam;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Compares fieldPos, not subFieldPos, against the goalkeeper code 1, so a player whose
     * fieldPos was never set (0) is not a goalkeeper.
     */
    public boolean isGoalkeeper() {
        return fieldPos == SUB_POSITION_GOALKEEPER;
    }

    public void setFieldPos(int fieldPos) {
        this.fieldPos = fieldPos;
    }

    public int getFieldPos() {
        return fieldPos;
    }

    public String getFieldPosName() {
        return fieldPosName;
    }

    public void setFieldPosName(String fieldPosName) {
        this.fieldPosName = fieldPosName;
    }

    public int getSubFieldPos() {
        return subFieldPos;
    }

    public void setSubFieldPos(int subFieldPos) {
        this.subFieldPos = subFieldPos;
    }

    /**
     * Prefers the explicit team thumbnail; when it is null or empty, a flag image address is built
     * from countryCode, and a null code is inserted as the text "null".
     */
    public String getTeamThumbnailUrl() {
        return (!TextUtils.isEmpty(mTeamMediumThumbnailUrl))
                ? mTeamMediumThumbnailUrl
                : String.format("http://images.example/imgml/flags/mobileapp/240x240/%s.png", countryCode);
    }

    public void setTeamMediumThumbnailUrl(String teamMediumThumbnailUrl) {
        this.mTeamMediumThumbnailUrl = teamMediumThumbnailUrl;
    }

    public int getGoalsScored() {
        return mGoalsScored;
    }

    public void setGoalsScored(int goalsScored) {
        this.mGoalsScored = goalsScored;
    }

    public int getGoalsConceded() {
        return mGoalsConceded;
    }

    public void setGoalsConceded(int goalsConceded) {
        this.mGoalsConceded = goalsConceded;
    }

    public int getMatchesPlayed() {
        return mMatchesPlayed;
    }

    public void setMatchesPlayed(int matchesPlayed) {
        this.mMatchesPlayed = matchesPlayed;
    }

    public String getJerseyNumber() {
        return mJerseyNumber;
    }

    public void setJerseyNumber(String jerseyNumber) {
        this.mJerseyNumber = jerseyNumber;
    }

    public Match getDebutMatch() {
        return mDebutMatch;
    }

    public void setDebutMatch(Match match) {
        this.mDebutMatch = match;
    }

    public String getTrainingPerformance() {
        return StringUtils.isEmpty(mTrainingPerformance) ? null : mTrainingPerformance;
    }

    public void setTrainingPerformance(String trainingPerformance) {
        this.mTrainingPerformance = trainingPerformance;
    }

    /**
     * Zero or negative prices format as an empty string, so a missing price shows nothing instead
     * of "0.0".
     */
    public String getFormattedFantasyPrice() {
        return mFantasyPrice > 0 ? DECIMAL_FORMAT.format(mFantasyPrice) : "";
    }

    public void setFantasyPrice(double fantasyPrice) {
        this.mFantasyPrice = fantasyPrice;
    }

    public String getFormattedFantasyPoints() {
        return mFantasyPoints > 0 ? DECIMAL_FORMAT.format(mFantasyPoints) : "";
    }

    public void setFantasyPoints(double fantasyPoints) {
        this.mFantasyPoints = fantasyPoints;
    }

    /**
     * Appends a percent sign to the whole number, so 23 gives "23%"; zero or less gives "".
     */
    public String getFormattedFantasySelectedBy() {
        return mFantasySelectedBy > 0 ? mFantasySelectedBy + "%" : "";
    }

    public void setFantasySelectedBy(int selectedBy) {
        this.mFantasySelectedBy = selectedBy;
    }

    /**
     * True only when all three fantasy numbers are exactly zero and no availability information is
     * present; an injury status of "fit" is treated the same as no status, so such a player still
     * counts as having no data.
     */
    public boolean hasNoFantasyData() {
        return mFantasyPrice == 0 && mFantasySelectedBy == 0 && mFantasyPoints == 0
                && (StringUtils.isEmpty(mInjuredStatus) || mInjuredStatus.equals("fit"))
                && StringUtils.isEmpty(mSuspended) && StringUtils.isEmpty(mTrainingPerformance);
    }

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares every field that hashCode uses, including the thumbnail reference and the events
     * list, so two objects for the same idPlayer are unequal if any detail differs. instanceof
     * lets subclass instances compare equal to a Player.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Player)) return false;

        Player player = (Player) o;

        if (idPlayer != player.idPlayer) return false;
        if (idTeam != player.idTeam) return false;
        if (fieldPos != player.fieldPos) return false;
        if (subFieldPos != player.subFieldPos) return false;
        if (weight != player.weight) return false;
        if (height != player.height) return false;
        if (bibNum != player.bibNum) return false;
        if (kindId != player.kindId) return false;
        if (isFielded != player.isFielded) return false;
        if (positionX != player.positionX) return false;
        if (positionY != player.positionY) return false;
        if (mGoalsScored != player.mGoalsScored) return false;
        if (mGoalsConceded != player.mGoalsConceded) return false;
        if (mMatchesPlayed != player.mMatchesPlayed) return false;
        // Double.compare is used instead of ==, so NaN equals NaN while 0.0 and -0.0 differ; this
        // agrees with the doubleToLongBits hashing in hashCode.
        if (Double.compare(player.mFantasyPrice, mFantasyPrice) != 0) return false;
        if (Double.compare(player.mFantasyPoints, mFantasyPoints) != 0) return false;
        if (mFantasySelectedBy != player.mFantasySelectedBy) return false;
        if (webName != null ? !webName.equals(player.webName) : player.webName != null)
            return false;
        if (webNameAlt != null ? !webNameAlt.equals(player.webNameAlt) : player.webNameAlt != null)
            return false;
        if (name != null ? !name.equals(player.name) : player.name != null) return false;
        if (surname != null ? !surname.equals(player.surname) : player.surname != null) return false;
        if (birthDate != null ? !birthDate.equals(player.birthDate) : player.birthDate != null)
            return false;
        if (teamName != null ? !teamName.equals(player.teamName) : player.teamName != null)
            return false;
        if (countryCode != null ? !countryCode.equals(player.countryCode) : player.countryCode != null)
            return false;
        if (countryName != null ? !countryName.equals(player.countryName) : player.countryName != null)
            return false;
        if (fieldPosName != null ? !fieldPosName.equals(player.fieldPosName) : player.fieldPosName != null)
            return false;
        if (square != null ? !square.equals(player.square) : player.square != null) return false;
        if (headerMedium != null ? !headerMedium.equals(player.headerMedium) : player.headerMedium != null)
            return false;
        if (headerXLarge != null ? !headerXLarge.equals(player.headerXLarge) : player.headerXLarge != null)
            return false;
        if (mTeamMediumThumbnailUrl != null ? !mTeamMediumThumbnailUrl.equals(player.mTeamMediumThumbnailUrl) : player.mTeamMediumThumbnailUrl != null)
            return false;
        if (clubWebName != null ? !clubWebName.equals(player.clubWebName) : player.clubWebName != null)
            return false;
        if (lastMatch != null ? !lastMatch.equals(player.lastMatch) : player.lastMatch != null)
            return false;
        if (mDebutMatch != null ? !mDebutMatch.equals(player.mDebutMatch) : player.mDebutMatch != null)
            return false;
        if (events != null ? !events.equals(player.events) : player.events != null) return false;
        if (kindName != null ? !kindName.equals(player.kindName) : player.kindName != null)
            return false;
        if (kindNameAbbreviation != null ? !kindNameAbbreviation.equals(player.kindNameAbbreviation) : player.kindNameAbbreviation != null)
            return false;
        if (mNormalizedFirstLetter != null ? !mNormalizedFirstLetter.equals(player.mNormalizedFirstLetter) : player.mNormalizedFirstLetter != null)
            return false;
        if (mJerseyNumber != null ? !mJerseyNumber.equals(player.mJerseyNumber) : player.mJerseyNumber != null)
            return false;
        // A WeakReference is compared by identity, so only the same reference object matches; both
        // being null also matches.
        if (mThumbnail != null ? !mThumbnail.equals(player.mThumbnail) : player.mThumbnail != null)
            return false;
        if (mInjuredStatus != null ? !mInjuredStatus.equals(player.mInjuredStatus) : player.mInjuredStatus != null)
            return false;
        if (mTypeInjury != null ? !mTypeInjury.equals(player.mTypeInjury) : player.mTypeInjury != null)
            return false;
        if (mSuspended != null ? !mSuspended.equals(player.mSuspended) : player.mSuspended != null)
            return false;
        if (mTypeSuspended != null ? !mTypeSuspended.equals(player.mTypeSuspended) : player.mTypeSuspended != null)
            return false;
        if (mTrainingPerformance != null ? !mTrainingPerformance.equals(player.mTrainingPerformance) : player.mTrainingPerformance != null)
            return false;
        return mCardMedium != null ? mCardMedium.equals(player.mCardMedium) : player.mCardMedium == null;

    }

    /**
     * Combines the fields that equals compares, multiplying by 31 at each step. Because all of
     * them are mutable, a Player stored in a hash-based set or map must not be changed while it is
     * stored there, or it can no longer be found.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, so ids that differ
        // only in their upper bits still hash differently.
        result = (int) (idPlayer ^ (idPlayer >>> 32));
        result = 31 * result + (webName != null ? webName.hashCode() : 0);
        result = 31 * result + (webNameAlt != null ? webNameAlt.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (surname != null ? surname.hashCode() : 0);
        result = 31 * result + (birthDate != null ? birthDate.hashCode() : 0);
        result = 31 * result + (int) (idTeam ^ (idTeam >>> 32));
        result = 31 * result + (teamName != null ? teamName.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (countryName != null ? countryName.hashCode() : 0);
        result = 31 * result + fieldPos;
        result = 31 * result + (fieldPosName != null ? fieldPosName.hashCode() : 0);
        result = 31 * result + subFieldPos;
        result = 31 * result + (square != null ? square.hashCode() : 0);
        result = 31 * result + (headerMedium != null ? headerMedium.hashCode() : 0);
        result = 31 * result + (headerXLarge != null ? headerXLarge.hashCode() : 0);
        result = 31 * result + (mTeamMediumThumbnailUrl != null ? mTeamMediumThumbnailUrl.hashCode() : 0);
        result = 31 * result + (clubWebName != null ? clubWebName.hashCode() : 0);
        result = 31 * result + weight;
        result = 31 * result + height;
        result = 31 * result + bibNum;
        result = 31 * result + kindId;
        result = 31 * result + (lastMatch != null ? lastMatch.hashCode() : 0);
        result = 31 * result + (mDebutMatch != null ? mDebutMatch.hashCode() : 0);
        result = 31 * result + (events != null ? events.hashCode() : 0);
        result = 31 * result + (kindName != null ? kindName.hashCode() : 0);
        result = 31 * result + (kindNameAbbreviation != null ? kindNameAbbreviation.hashCode() : 0);
        result = 31 * result + (isFielded ? 1 : 0);
        result = 31 * result + positionX;
        result = 31 * result + positionY;
        result = 31 * result + (mNormalizedFirstLetter != null ? mNormalizedFirstLetter.hashCode() : 0);
        result = 31 * result + mGoalsScored;
        result = 31 * result + mGoalsConceded;
        result = 31 * result + mMatchesPlayed;
        result = 31 * result + (mJerseyNumber != null ? mJerseyNumber.hashCode() : 0);
        result = 31 * result + (mThumbnail != null ? mThumbnail.hashCode() : 0);
        result = 31 * result + (mInjuredStatus != null ? mInjuredStatus.hashCode() : 0);
        result = 31 * result + (mTypeInjury != null ? mTypeInjury.hashCode() : 0);
        result = 31 * result + (mSuspended != null ? mSuspended.hashCode() : 0);
        result = 31 * result + (mTypeSuspended != null ? mTypeSuspended.hashCode() : 0);
        result = 31 * result + (mTrainingPerformance != null ? mTrainingPerformance.hashCode() : 0);
        // Hashes the raw bit pattern of the double, matching the Double.compare check in equals,
        // so values that equals treats as equal always hash alike.
        temp = Double.doubleToLongBits(mFantasyPrice);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mFantasyPoints);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + mFantasySelectedBy;
        result = 31 * result + (mCardMedium != null ? mCardMedium.hashCode() : 0);
        return result;
    }

    /**
     * The write order here is the read order in the Parcel constructor; both must change together.
     * The cached thumbnail is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(idPlayer);
        dest.writeString(webName);
        dest.writeString(webNameAlt);
        dest.writeString(name);
        dest.writeString(surname);
        dest.writeString(birthDate);
        dest.writeLong(idTeam);
        dest.writeString(teamName);
        dest.writeString(countryCode);
        dest.writeString(countryName);
        dest.writeInt(fieldPos);
        dest.writeString(fieldPosName);
        dest.writeInt(subFieldPos);
        dest.writeString(square);
        dest.writeString(headerMedium);
        dest.writeString(headerXLarge);
        dest.writeString(mTeamMediumThumbnailUrl);
        dest.writeString(clubWebName);
        dest.writeInt(weight);
        dest.writeInt(height);
        dest.writeInt(bibNum);
        dest.writeInt(kindId);
        dest.writeParcelable(lastMatch, flags);
        dest.writeParcelable(mDebutMatch, flags);
        // writeTypedList accepts a null list, and the reader turns it back into null.
        dest.writeTypedList(events);
        dest.writeString(kindName);
        dest.writeString(kindNameAbbreviation);
        // Booleans go into the Parcel as a single byte, 1 or 0, and the constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (isFielded ? 1 : 0));
        dest.writeInt(positionX);
        dest.writeInt(positionY);
        dest.writeString(mNormalizedFirstLetter);
        dest.writeInt(mGoalsScored);
        dest.writeInt(mGoalsConceded);
        dest.writeInt(mMatchesPlayed);
        dest.writeString(mJerseyNumber);
        dest.writeString(mInjuredStatus);
        dest.writeString(mInjuredStatusCode);
        dest.writeString(mTypeInjury);
        dest.writeString(mSuspended);
        dest.writeString(mTypeSuspended);
        dest.writeString(mTrainingPerformance);
        dest.writeDouble(mFantasyPrice);
        dest.writeDouble(mFantasyPoints);
        dest.writeInt(mFantasySelectedBy);
        // mCardMedium is written last, matching its position as the final read in the constructor.
        dest.writeString(mCardMedium);
    }

    public void setCardMedium(String cardMedium) {
        this.mCardMedium = cardMedium;
    }

    public String getCardMedium() {
        return mCardMedium;
    }
}
