/*
 * Holds one set of integer football statistics and moves it between JSON and Android's Parcel
 * form. The JSON constructor reads each field by its key name with optInt, so a missing or
 * non-numeric key gives -1. The Parcel constructor and writeToParcel carry the same values with no
 * names, in one fixed order, so the two must list the fields identically. CREATOR links the Parcel
 * constructor to the Android framework. All fields are final, so an instance cannot change after
 * it is built.
 */
package com.bradara.euro2016.matchcenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class TeamStats implements Parcelable {
	/**
	 * Assigned in the static block at the end of the class. Android's Parcel machinery finds this
	 * field by its exact name through reflection to rebuild instances, so it must stay public,
	 * static and named CREATOR.
	 */
	public final static Creator<TeamStats> CREATOR;
	/**
	 * Each key constant is passed to optInt, which matches JSON keys exactly and case-sensitively.
	 * Spellings such as the all-lower-case "attacksfor" or "deliveryintokeyarea" are therefore
	 * used as they stand, and changing one makes its field read as -1.
	 */
	private static final String BLOCKED = "blocked";
	private static final String TACKLECOMPLETED = "tackleCompleted";
	private static final String RUN = "run";
	private static final String ATTEMPTSAGAINSTW = "attemptsAgainstW";
	private static final String HIGHCLAIMS = "highClaims";
	private static final String PASSESATTEMPTED = "passesAttempted";
	private static final String SAVEDIFFERENCE = "saveDifference";
	private static final String POSSESSIONSDIFFERENCE = "possessionsDifference";
	private static final String ATTACKSFOR = "attacksfor";
	private static final String BIGCHANCE = "bigChance";
	private static final String SAVE = "save";
	private static final String LONGPASSESCOMPLETED = "longPassesCompleted";
	private static final String REDCARD = "redCard";
	private static final String WIN = "win";
	private static final String DRAW = "draw";
	private static final String ENTITY = "entity";
	private static final String APH1 = "aPh1";
	private static final String DELIVERYATTACKINGTHIRD = "deliveryAttackingThird";
	private static final String INSTANCESOFPOSSESSION = "instancesofpossession";
	private static final String GOALSSCORED = "goalsScored";
	private static final String IDMATCH = "idMatch";
	private static final String MEDIUMPASSESATTEMPTED = "mediumPassesAttempted";
	private static final String RUNATTACKINGTHIRD = "runAttackingThird";
	private static final String CROSSESATTEMPTED = "crossesAttempted";
	private static final String BALLPOSSESSIONTIME = "ballPossessionTime";
	private static final String HEADGOALS = "headGoals";
	private static final String MATCHESPLAYED = "matchesPlayed";
	private static final String CLEARANCESATTEMPTED = "clearancesAttempted";
	private static final String OUTSIDEAREAGOALS = "outsideAreaGoals";
	private static final String PASSESCOMPLETION = "passesCompletion";
	private static final String CORNERSDIFFERENCE = "cornersDifference";
	private static final String FOULSCOMMITTED = "foulsCommitted";
	private static final String ATTACKSDIFFERENCE = "attacksDifference";
	private static final String LOWCLAIMS = "lowClaims";
	private static final String AVGGAMES = "avgGames";
	private static final String MEDIUMPASSESCOMPLETED = "mediumPassesCompleted";
	private static final String TOTALATTEMPTS = "totalAttempts";
	private static final String SHOTBLOCKED = "shotBlocked";
	private static final String TYPE = "type";
	private static final String CROSSESCOMPLETED = "crossesCompleted";
	private static final String TACKLEWRONG = "tackleWrong";
	private static final String HPHR = "hPhR";
	private static final String PENALTYGOALS = "penaltyGoals";
	private static final String PUNCHES = "punches";
	private static final String CLEARANCESCOMPLETED = "clearancesCompleted";
	private static final String OWNGOALS = "ownGoals";
	private static final String CORNERCONCEDED = "cornerConceded";
	private static final String LOOSE = "loose";
	private static final String CORNER = "corner";
	private static final String SHORTPASSESCOMPLETED = "shortPassesCompleted";
	private static final String LEFTGOALS = "leftGoals";
	private static final String CLEANSHEETS = "cleanSheets";
	private static final String PASSESCOMPLETED = "passesCompleted";
	private static final String BALLPOSSESSION = "ballPossession";
	private static final String YELLOWCARD = "yellowCard";
	private static final String FOULSSUFFERED = "foulsSuffered";
	private static final String OFFSIDE = "offside";
	
	/**
	 * Same key convention as the group above, continued: each constant feeds exactly one optInt
	 * call in the JSON constructor.
	 */
	private static final String HPH2 = "hPh2";
	private static final String CROSSESCOMPLETION = "crossesCompletion";
	private static final String SHOTHITTINGPOST = "shotHittingPost";
	private static final String ATTEMPSOFF = "attempsOff";
	private static final String DELIVERY = "delivery";
	private static final String LONGPASSESATTEMPTED = "longPassesAttempted";
	private static final String SHORTPASSESATTEMPTED = "shortPassesAttempted";
	private static final String DELIVERYINTOKEYAREA = "deliveryintokeyarea";
	private static final String APHR = "aPhR";
	private static final String APH2 = "aPh2";
	private static final String GOALSDIFFERENCE = "goalsDifference";
	private static final String RECOVEREDBALLS = "recoveredBalls";
	private static final String GOALSCONCEDED = "goalsConceded";
	private static final String ATTACKS = "attacks";
	private static final String RIGHTGOALS = "rightGoals";
	private static final String INSIDEAREAGOALS = "insideAreaGoals";
	private static final String ATTEMPSON = "attempsOn";
	private static final String HPH1 = "hPh1";
	private static final String OTHERTYPESGOALS = "otherTypesGoals";
	private static final String RUNINTOKEYAREA = "runintokeyarea";
	private static final String HITTINGBAR = "hittingBar";
	private static final String PASSINGACCURACY = "passingAccuracy";
	
	/**
	 * There is one public final int per key constant, 79 in all. Declaration order here is free.
	 * The order that matters is the one shared by the Parcel constructor and writeToParcel.
	 */
	public final int blocked;
	public final int tackleCompleted;
	public final int run;
	public final int attemptsAgainstW;
	public final int highClaims;
	public final int passesAttempted;
	public final int entity;
	public final int saveDifference;
	public final int possessionsDifference;
	public final int attacksfor;
	public final int bigChance;
	public final int save;
	public final int longPassesCompleted;
	public final int redCard;
	public final int win;
	public final int draw;
	public final int aPh1;
	public final int deliveryAttackingThird;
	public final int instancesofpossession;
	public final int goalsScored;
	public final int idMatch;
	public final int mediumPassesAttempted;
	public final int runAttackingThird;
	public final int crossesAttempted;
	public final int ballPossessionTime;
	public final int headGoals;
	public final int matchesPlayed;
	public final int clearancesAttempted;
	public final int outsideAreaGoals;
	public final int passesCompletion;
	public final int cornersDifference;
	public final int foulsCommitted;
	public final int attacksDifference;
	public final int lowClaims;
	public final int avgGames;
	public final int mediumPassesCompleted;
	public final int totalAttempts;
	public final int shotBlocked;
	public final int type;
	public final int crossesCompleted;
	public final int tackleWrong;
	public final int hPhR;
	public final int penaltyGoals;
	public final int punches;
	public final int clearancesCompleted;
	public final int ownGoals;
	public final int cornerConceded;
	public final int loose;
	public final int corner;
	public final int shortPassesCompleted;
	public final int leftGoals;
	public final int cleanSheets;
	public final int passesCompleted;
	public final int ballPossession;
	public final int yellowCard;
	public final int foulsSuffered;
	public final int offside;
	public final int hPh2;
	public final int crossesCompletion;
	public final int shotHittingPost;
	public final int attempsOff;
	public final int delivery;
	public final int longPassesAttempted;
	public final int shortPassesAttempted;
	public final int deliveryintokeyarea;
	public final int aPhR;
	public final int aPh2;
	public final int goalsDifference;
	public final int recoveredBalls;
	public final int goalsConceded;
	public final int attacks;
	public final int rightGoals;
	public final int insideAreaGoals;
	public final int attempsOn;
	public final int hPh1;
	public final int otherTypesGoals;
	public final int runintokeyarea;
	public final int hittingBar;
	public final int passingAccuracy;

	/**
	 * Java requires every final field to be assigned exactly once, so a new statistic must be
	 * added here, in the Parcel constructor, in writeToParcel and as a key constant. Assignment
	 * order in this constructor has no effect, but it matches the Parcel order, which makes the
	 * three lists easy to compare. A null argument fails with a NullPointerException on the first
	 * optInt call.
	 */
	public TeamStats(JSONObject tst) {
		// optInt with fallback -1 works like this: {"shortPassesCompleted": 312} gives 312, the
		// string "312" is parsed to 312, a fractional value such as 87.6 is truncated to 87, and a
		// missing key, null or non-numeric text gives -1.
		shortPassesCompleted = tst.optInt(SHORTPASSESCOMPLETED, -1);
		hPh2 = tst.optInt(HPH2, -1);
		save = tst.optInt(SAVE, -1);
		redCard = tst.optInt(REDCARD, -1);
		// This field is read the same way as the counting statistics, through optInt with fallback
		// -1.
		entity = tst.optInt(ENTITY, -1);
		hPh1 = tst.optInt(HPH1, -1);
		mediumPassesCompleted = tst.optInt(MEDIUMPASSESCOMPLETED, -1);
		headGoals = tst.optInt(HEADGOALS, -1);
		type = tst.optInt(TYPE, -1);
		loose = tst.optInt(LOOSE, -1);
		goalsDifference = tst.optInt(GOALSDIFFERENCE, -1);
		foulsSuffered = tst.optInt(FOULSSUFFERED, -1);
		bigChance = tst.optInt(BIGCHANCE, -1);
		draw = tst.optInt(DRAW, -1);
		crossesCompletion = tst.optInt(CROSSESCOMPLETION, -1);
		goalsScored = tst.optInt(GOALSSCORED, -1);
		offside = tst.optInt(OFFSIDE, -1);
		clearancesAttempted = tst.optInt(CLEARANCESATTEMPTED, -1);
		shortPassesAttempted = tst.optInt(SHORTPASSESATTEMPTED, -1);
		goalsConceded = tst.optInt(GOALSCONCEDED, -1);
		crossesAttempted = tst.optInt(CROSSESATTEMPTED, -1);
		ownGoals = tst.optInt(OWNGOALS, -1);
		crossesCompleted = tst.optInt(CROSSESCOMPLETED, -1);
		attempsOff = tst.optInt(ATTEMPSOFF, -1);
		hittingBar = tst.optInt(HITTINGBAR, -1);
		punches = tst.optInt(PUNCHES, -1);
		longPassesCompleted = tst.optInt(LONGPASSESCOMPLETED, -1);
		lowClaims = tst.optInt(LOWCLAIMS, -1);
		rightGoals = tst.optInt(RIGHTGOALS, -1);
		tackleCompleted = tst.optInt(TACKLECOMPLETED, -1);
		attacksDifference = tst.optInt(ATTACKSDIFFERENCE, -1);
		shotHittingPost = tst.optInt(SHOTHITTINGPOST, -1);
		deliveryintokeyarea = tst.optInt(DELIVERYINTOKEYAREA, -1);
		shotBlocked = tst.optInt(SHOTBLOCKED, -1);
		highClaims = tst.optInt(HIGHCLAIMS, -1);
		mediumPassesAttempted = tst.optInt(MEDIUMPASSESATTEMPTED, -1);
		recoveredBalls = tst.optInt(RECOVEREDBALLS, -1);
		avgGames = tst.optInt(AVGGAMES, -1);
		totalAttempts = tst.optInt(TOTALATTEMPTS, -1);
		cleanSheets = tst.optInt(CLEANSHEETS, -1);
		delivery = tst.optInt(DELIVERY, -1);
		attacks = tst.optInt(ATTACKS, -1);
		outsideAreaGoals = tst.optInt(OUTSIDEAREAGOALS, -1);
		runAttackingThird = tst.optInt(RUNATTACKINGTHIRD, -1);
		leftGoals = tst.optInt(LEFTGOALS, -1);
		instancesofpossession = tst.optInt(INSTANCESOFPOSSESSION, -1);
		attempsOn = tst.optInt(ATTEMPSON, -1);
		longPassesAttempted = tst.optInt(LONGPASSESATTEMPTED, -1);
		tackleWrong = tst.optInt(TACKLEWRONG, -1);
		yellowCard = tst.optInt(YELLOWCARD, -1);
		passesCompleted = tst.optInt(PASSESCOMPLETED, -1);
		run = tst.optInt(RUN, -1);
		runintokeyarea = tst.optInt(RUNINTOKEYAREA, -1);
		matchesPlayed = tst.optInt(MATCHESPLAYED, -1);
		aPh1 = tst.optInt(APH1, -1);
		cornersDifference = tst.optInt(CORNERSDIFFERENCE, -1);
		aPh2 = tst.optInt(APH2, -1);
		insideAreaGoals = tst.optInt(INSIDEAREAGOALS, -1);
		otherTypesGoals = tst.optInt(OTHERTYPESGOALS, -1);
		passesAttempted = tst.optInt(PASSESATTEMPTED, -1);
		blocked = tst.optInt(BLOCKED, -1);
		saveDifference = tst.optInt(SAVEDIFFERENCE, -1);
		clearancesCompleted = tst.optInt(CLEARANCESCOMPLETED, -1);
		hPhR = tst.optInt(HPHR, -1);
		passesCompletion = tst.optInt(PASSESCOMPLETION, -1);
		idMatch = tst.optInt(IDMATCH, -1);
		corner = tst.optInt(CORNER, -1);
		win = tst.optInt(WIN, -1);
		foulsCommitted = tst.optInt(FOULSCOMMITTED, -1);
		penaltyGoals = tst.optInt(PENALTYGOALS, -1);
		deliveryAttackingThird = tst.optInt(DELIVERYATTACKINGTHIRD, -1);
		attacksfor = tst.optInt(ATTACKSFOR, -1);
		cornerConceded = tst.optInt(CORNERCONCEDED, -1);
		ballPossessionTime = tst.optInt(BALLPOSSESSIONTIME, -1);
		aPhR = tst.optInt(APHR, -1);
		possessionsDifference = tst.optInt(POSSESSIONSDIFFERENCE, -1);
		// Truncation applies here too. A value sent as a decimal, such as 65.4, is stored as 65,
		// because the field is an int.
		passingAccuracy = tst.optInt(PASSINGACCURACY, -1);
		attemptsAgainstW = tst.optInt(ATTEMPTSAGAINSTW, -1);
		ballPossession = tst.optInt(BALLPOSSESSION, -1);
	}

	/**
	 * Rebuilds an instance from exactly the 79 ints that writeToParcel wrote, which is 316 bytes
	 * at 4 bytes each. Each readInt takes the next value in sequence, with no key to check it, so
	 * the line order must match writeToParcel exactly. If two lines are swapped, for example hPh2
	 * and save, the two values are silently exchanged rather than causing an error.
	 */
	public TeamStats(Parcel tst) {
		// This first read must match the first writeInt in writeToParcel (shortPassesCompleted).
		// The source Parcel must be positioned at the start of this object's data.
		shortPassesCompleted = tst.readInt();
		hPh2 = tst.readInt();
		save = tst.readInt();
		redCard = tst.readInt();
		entity = tst.readInt();
		hPh1 = tst.readInt();
		mediumPassesCompleted = tst.readInt();
		headGoals = tst.readInt();
		type = tst.readInt();
		loose = tst.readInt();
		goalsDifference = tst.readInt();
		foulsSuffered = tst.readInt();
		bigChance = tst.readInt();
		draw = tst.readInt();
		crossesCompletion = tst.readInt();
		goalsScored = tst.readInt();
		offside = tst.readInt();
		clearancesAttempted = tst.readInt();
		shortPassesAttempted = tst.readInt();
		goalsConceded = tst.readInt();
		crossesAttempted = tst.readInt();
		ownGoals = tst.readInt();
		crossesCompleted = tst.readInt();
		attempsOff = tst.readInt();
		hittingBar = tst.readInt();
		punches = tst.readInt();
		longPassesCompleted = tst.readInt();
		lowClaims = tst.readInt();
		rightGoals = tst.readInt();
		tackleCompleted = tst.readInt();
		attacksDifference = tst.readInt();
		shotHittingPost = tst.readInt();
		deliveryintokeyarea = tst.readInt();
		shotBlocked = tst.readInt();
		highClaims = tst.readInt();
		mediumPassesAttempted = tst.readInt();
		recoveredBalls = tst.readInt();
		avgGames = tst.readInt();
		totalAttempts = tst.readInt();
		cleanSheets = tst.readInt();
		delivery = tst.readInt();
		attacks = tst.readInt();
		outsideAreaGoals = tst.readInt();
		runAttackingThird = tst.readInt();
		leftGoals = tst.readInt();
		instancesofpossession = tst.readInt();
		attempsOn = tst.readInt();
		longPassesAttempted = tst.readInt();
		tackleWrong = tst.readInt();
		yellowCard = tst.readInt();
		passesCompleted = tst.readInt();
		run = tst.readInt();
		runintokeyarea = tst.readInt();
		matchesPlayed = tst.readInt();
		aPh1 = tst.readInt();
		cornersDifference = tst.readInt();
		aPh2 = tst.readInt();
		insideAreaGoals = tst.readInt();
		otherTypesGoals = tst.readInt();
		passesAttempted = tst.readInt();
		blocked = tst.readInt();
		saveDifference = tst.readInt();
		clearancesCompleted = tst.readInt();
		hPhR = tst.readInt();
		passesCompletion = tst.readInt();
		idMatch = tst.readInt();
		corner = tst.readInt();
		win = tst.readInt();
		foulsCommitted = tst.readInt();
		penaltyGoals = tst.readInt();
		deliveryAttackingThird = tst.readInt();
		attacksfor = tst.readInt();
		cornerConceded = tst.readInt();
		ballPossessionTime = tst.readInt();
		aPhR = tst.readInt();
		possessionsDifference = tst.readInt();
		passingAccuracy = tst.readInt();
		attemptsAgainstW = tst.readInt();
		// The last read matches the last write (ballPossession). After this call the Parcel's
		// position sits just past this object, so any value that follows it in the same Parcel
		// reads correctly only if all 79 reads above took place.
		ballPossession = tst.readInt();
	}

	/**
	 * Returning 0 tells the framework that nothing besides plain ints is flattened, so there is no
	 * file descriptor to mark with CONTENTS_FILE_DESCRIPTOR.
	 */
	@Override
	public int describeContents() {
		// does not create special objects
		return 0;
	}

	/**
	 * Writes every field as a raw int in the same order the Parcel constructor reads them. The
	 * flags argument is not used, because ints need no special handling for return values. The -1
	 * values from missing JSON keys are written like any other value, so they survive the round
	 * trip unchanged.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {		
		// This first write pairs with the first readInt in the Parcel constructor. Any field
		// added, removed or moved here must be changed at the same position there.
		dest.writeInt(shortPassesCompleted);
		dest.writeInt(hPh2);
		dest.writeInt(save);
		dest.writeInt(redCard);
		dest.writeInt(entity);
		dest.writeInt(hPh1);
		dest.writeInt(mediumPassesCompleted);
		dest.writeInt(headGoals);
		dest.writeInt(type);
		dest.writeInt(loose);
		dest.writeInt(goalsDifference);
		dest.writeInt(foulsSuffered);
		dest.writeInt(bigChance);
		dest.writeInt(draw);
		dest.writeInt(crossesCompletion);
		dest.writeInt(goalsScored);
		dest.writeInt(offside);
		dest.writeInt(clearancesAttempted);
		dest.writeInt(shortPassesAttempted);
		dest.writeInt(goalsConceded);
		dest.writeInt(crossesAttempted);
		dest.writeInt(ownGoals);
		dest.writeInt(crossesCompleted);
		dest.writeInt(attempsOff);
		dest.writeInt(hittingBar);
		dest.writeInt(punches);
		dest.writeInt(longPassesCompleted);
		dest.writeInt(lowClaims);
		dest.writeInt(rightGoals);
		dest.writeInt(tackleCompleted);
		dest.writeInt(attacksDifference);
		dest.writeInt(shotHittingPost);
		dest.writeInt(deliveryintokeyarea);
		dest.writeInt(shotBlocked);
		dest.writeInt(highClaims);
		dest.writeInt(mediumPassesAttempted);
		dest.writeInt(recoveredBalls);
		dest.writeInt(avgGames);
		dest.writeInt(totalAttempts);
		dest.writeInt(cleanSheets);
		dest.writeInt(delivery);
		dest.writeInt(attacks);
		dest.writeInt(outsideAreaGoals);
		dest.writeInt(runAttackingThird);
		dest.writeInt(leftGoals);
		dest.writeInt(instancesofpossession);
		dest.writeInt(attempsOn);
		dest.writeInt(longPassesAttempted);
		dest.writeInt(tackleWrong);
		dest.writeInt(yellowCard);
		dest.writeInt(passesCompleted);
		dest.writeInt(run);
		dest.writeInt(runintokeyarea);
		dest.writeInt(matchesPlayed);
		dest.writeInt(aPh1);
		dest.writeInt(cornersDifference);
		dest.writeInt(aPh2);
		dest.writeInt(insideAreaGoals);
		dest.writeInt(otherTypesGoals);
		dest.writeInt(passesAttempted);
		dest.writeInt(blocked);
		dest.writeInt(saveDifference);
		dest.writeInt(clearancesCompleted);
		dest.writeInt(hPhR);
		dest.writeInt(passesCompletion);
		dest.writeInt(idMatch);
		dest.writeInt(corner);
		dest.writeInt(win);
		dest.writeInt(foulsCommitted);
		dest.writeInt(penaltyGoals);
		dest.writeInt(deliveryAttackingThird);
		dest.writeInt(attacksfor);
		dest.writeInt(cornerConceded);
		dest.writeInt(ballPossessionTime);
		dest.writeInt(aPhR);
		dest.writeInt(possessionsDifference);
		dest.writeInt(passingAccuracy);
		dest.writeInt(attemptsAgainstW);
		// The final write pairs with the constructor's final read (ballPossession). Together the
		// two lists give a fixed 316-byte record per instance.
		dest.writeInt(ballPossession);
	}

	static {
		// Set up once when the class loads, which makes CREATOR available before any Parcel
		// containing a TeamStats is unpacked.
		CREATOR = new Creator<TeamStats>() {

			@Override
			public TeamStats createFromParcel(Parcel source) {
				// Delegates to the Parcel constructor, which consumes exactly this object's 79
				// ints from the source.
				return new TeamStats(source);
			}

			@Override
			public TeamStats[] newArray(int size) {
				// The framework uses this for typed arrays such as readTypedArray. The new array
				// holds only nulls, and the caller fills it with createFromParcel.
				return new TeamStats[size];
			}
		};
	}

}
