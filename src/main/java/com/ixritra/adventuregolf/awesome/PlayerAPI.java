/*
 * Keeps the app's one in-memory roster of golfers and links it to two content providers, one
 * holding player rows and one holding per-round score rows. loadPlayers fills the full list from
 * the players table and empties the playing list. getPlayersPlaying then rebuilds the playing list
 * from each player's isPlaying flag, and the sort and check methods work on that playing list.
 * Saving a round copies a player's scores into an 18-hole row with a timestamp, the round readers
 * turn those rows back into RoundsEntity objects, and loadRoundsForPlayer reduces them to a count,
 * a best and an average. Both lists and the holes-played counter live in the one shared instance
 * from getInstance.
 */
package com.ixritra.adventuregolf.awesome;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class PlayerAPI {



    /**
     * Highest hole number passed to setHolesPlayed so far; it only grows, and reset does not touch
     * it.
     */
    private int holesPlayed = 0;

    /**
     * The players taking part in the current round. Each entry is also an object in
     * playersEntityListAll, and this list is refilled by getPlayersPlaying and emptied by
     * loadPlayers.
     */
    ArrayList<PlayerEntity> playersEntityPlaying = new ArrayList<>();
    /**
     * Every player loaded from the players table, in name order as returned by loadPlayers.
     */
    ArrayList<PlayerEntity> playersEntityListAll = new ArrayList<>();

    /**
     * Private so that the static field below is the only instance.
     */
    private PlayerAPI() {
    }

    private static PlayerAPI singleton = new PlayerAPI();

    /**
     * The context argument is not used: every call returns the same instance created when the
     * class loads, so all callers share the lists and counter above.
     */
    public static PlayerAPI getInstance(Context context) {
        return singleton;
    }


    /**
     * Clears the scores of every loaded player, not only those playing. holesPlayed and both list
     * memberships are left as they are.
     */
    public void reset() {
        for (PlayerEntity myPlayerEnt : playersEntityListAll) {
            myPlayerEnt.resetScores();
        }
    }

    /**
     * Builds a RoundsEntity from the course name, par and player, then writes its fields as one
     * row through RoundsProvider. The column keys here are the same names getRoundsForPlayer and
     * loadRoundsForPlayer read back, so a rename must be made in all three places.
     */
    public void addNewPlayerRoundToDatabase(Context context, String theCourseName, Integer theCoursePar, PlayerEntity thePlayer) {

        RoundsEntity newRoundEntity = new RoundsEntity(theCourseName, theCoursePar, thePlayer);

        ContentValues values = new ContentValues();
        values.put("courseName", newRoundEntity.courseName);
        values.put("coursePar", newRoundEntity.coursePar);
        values.put("playerID", newRoundEntity.PlayerID);

        // Local time formatted as year first down to seconds, so sorting these strings as text
        // gives the same order as sorting by time; for example 2-digit months keep "…-09-…" before
        // "…-10-…".
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = sdf.format(c.getTime());

        values.put("dateTime", strDate);

        values.put("hole1Score", newRoundEntity.hole1Score);
        values.put("hole2Score", newRoundEntity.hole2Score);
        values.put("hole3Score", newRoundEntity.hole3Score);
        values.put("hole4Score", newRoundEntity.hole4Score);
        values.put("hole5Score", newRoundEntity.hole5Score);
        values.put("hole6Score", newRoundEntity.hole6Score);
        values.put("hole7Score", newRoundEntity.hole7Score);
        values.put("hole8Score", newRoundEntity.hole8Score);
        values.put("hole9Score", newRoundEntity.hole9Score);
        values.put("hole10Score", newRoundEntity.hole10Score);
        values.put("hole11Score", newRoundEntity.hole11Score);
        values.put("hole12Score", newRoundEntity.hole12Score);
        values.put("hole13Score", newRoundEntity.hole13Score);
        values.put("hole14Score", newRoundEntity.hole14Score);
        values.put("hole15Score", newRoundEntity.hole15Score);
        values.put("hole16Score", newRoundEntity.hole16Score);
        values.put("hole17Score", newRoundEntity.hole17Score);
        values.put("hole18Score", newRoundEntity.hole18Score);

        values.put("hole1ParScore", newRoundEntity.hole1ParScore);
        values.put("hole2ParScore", newRoundEntity.hole2ParScore);
        values.put("hole3ParScore", newRoundEntity.hole3ParScore);
        values.put("hole4ParScore", newRoundEntity.hole4ParScore);
        values.put("hole5ParScore", newRoundEntity.hole5ParScore);
        values.put("hole6ParScore", newRoundEntity.hole6ParScore);
        values.put("hole7ParScore", newRoundEntity.hole7ParScore);
        values.put("hole8ParScore", newRoundEntity.hole8ParScore);
        values.put("hole9ParScore", newRoundEntity.hole9ParScore);
        values.put("hole10ParScore", newRoundEntity.hole10ParScore);
        values.put("hole11ParScore", newRoundEntity.hole11ParScore);
        values.put("hole12ParScore", newRoundEntity.hole12ParScore);
        values.put("hole13ParScore", newRoundEntity.hole13ParScore);
        values.put("hole14ParScore", newRoundEntity.hole14ParScore);
        values.put("hole15ParScore", newRoundEntity.hole15ParScore);
        values.put("hole16ParScore", newRoundEntity.hole16ParScore);
        values.put("hole17ParScore", newRoundEntity.hole17ParScore);
        values.put("hole18ParScore", newRoundEntity.hole18ParScore);

        // Totals are stored as computed by RoundsEntity rather than summed here;
        // loadRoundsForPlayer relies on these two columns for its best and average.
        values.put("totalScore", newRoundEntity.totalScore);
        values.put("totalParScore", newRoundEntity.totalParScore);

        // Stored but never read back by either round reader in this class.
        values.put("verified", Boolean.valueOf(newRoundEntity.verified));

        context.getContentResolver().insert(RoundsProvider.CONTENT_URI, values);


    }

    /**
     * Each new player starts at a star rating of 1.
     */
    public void addNewPlayerToDatabase(Context context, String thePlayerName, Boolean isSelf) {
        ContentValues values = new ContentValues();
        values.put("name", thePlayerName);
        values.put("starRating", 1);
        values.put("isSelf", isSelf);

        context.getContentResolver().insert(PlayersProvider.CONTENT_URI, values);

        // The reload replaces every in-memory PlayerEntity with a fresh object and empties the
        // playing list, so players already picked for a round must be picked again, and references
        // held elsewhere no longer point into playersEntityListAll.
        loadPlayers(context);
    }

    /**
     * Writes only name and starRating to the row whose _id matches the player's ID; isSelf is not
     * changed. The in-memory lists are not reloaded, so the caller's object is what the lists
     * already hold.
     */
    public void updatePlayerToDatabase(Context context, PlayerEntity thePlayerToUpdate) {
        ContentValues values = new ContentValues();
        values.put("name", thePlayerToUpdate.name);
        values.put("starRating", thePlayerToUpdate.starRating);

        String mSelectionClause;

        mSelectionClause = "_id=?";
        String[] mSelectionArgs = {String.valueOf(thePlayerToUpdate.ID)};

        context.getContentResolver().update(PlayersProvider.CONTENT_URI, values, mSelectionClause, mSelectionArgs);

    }

    /**
     * Deletes the player row by _id, then removes the same object from both lists so the roster
     * matches the table without a reload. Round rows for that player are not removed here.
     */
    public void deletePlayerFromDatabase(Context context, PlayerEntity thePlayerToDelete) {
        String mSelectionClause;

        mSelectionClause = "_id=?";
        String[] mSelectionArgs = {String.valueOf(thePlayerToDelete.ID)};

        context.getContentResolver().delete(PlayersProvider.CONTENT_URI, mSelectionClause, mSelectionArgs);

        playersEntityListAll.remove(thePlayerToDelete);
        playersEntityPlaying.remove(thePlayerToDelete);

    }

    /**
     * Sets hole 1 to 2 strokes for every loaded player.
     */
    public void setDummyScore() {

        for (PlayerEntity thePlayer : playersEntityListAll) {
            thePlayer.hole1Score = 2;
        }
    }


    public void checkPlayers() {

        for (PlayerEntity entity : playersEntityListAll) {

        }
    }

    /**
     * Returns false as soon as any playing player has a score of 0 for the hole, since 0 stands
     * for not yet scored. With nobody in the playing list it returns true.
     */
    public boolean checkHolesScored(int holeNumber) {

        boolean isScored = true;

        for (PlayerEntity myPlayer : playersEntityPlaying) {
            if (myPlayer.getScoreForHole(holeNumber) == 0) {
                isScored = false;
            }
        }
        return isScored;
    }


    /**
     * Keeps the maximum. For example, with holesPlayed at 5, a call with 3 leaves it at 5, and a
     * call with 7 raises it to 7.
     */
    public void setHolesPlayed(int holeNo) {

        if (holeNo > holesPlayed) {
            holesPlayed = holeNo;
        }
    }

    public int getHolesPlayed() {
        return holesPlayed;
    }

    /**
     * Scans the whole list without stopping early, so if two players share an ID the later one is
     * returned. If none matches, the result is a new empty PlayerEntity rather than null.
     */
    public PlayerEntity getPlayerByID(Integer ID) {

        PlayerEntity myPlayer = new PlayerEntity();

        for (PlayerEntity thePlayer : playersEntityListAll) {

            if (thePlayer.ID.equals(ID)) {
                myPlayer = thePlayer;
            }
        }
        return myPlayer;
    }

    /**
     * Reads every round row for the player, ordered by course name, into RoundsEntity objects. The
     * rounds URI is written out here, while saving uses RoundsProvider.CONTENT_URI, so both must
     * address the same table. The verified column is not copied.
     */
    public ArrayList<RoundsEntity> getRoundsForPlayer(Context context, PlayerEntity myPlayer) {

        ArrayList<RoundsEntity> playerRounds = new ArrayList<>();

        String URL = "content://com.ixritra.adventuregolf.awesome.roundsprovider/rounds";


        // The single argument fills the one "?" in the selection clause, so the ID is bound as a
        // value and not pasted into the clause.
        String[] mSelectionArgs = {""};
        String mSelectionClause = "playerID=?";
        mSelectionArgs[0] = String.valueOf(myPlayer.ID);

        Uri rounds = Uri.parse(URL);
        Cursor c = context.getContentResolver().query(rounds, null, mSelectionClause, mSelectionArgs, "courseName");
        // moveToFirst returns false on an empty result, which skips the loop and yields an empty
        // list.
        if (c.moveToFirst()) {
            do {
                RoundsEntity myRound = new RoundsEntity();
                myRound.courseName = c.getString(c.getColumnIndex("courseName"));
                myRound.theDateTime = c.getString(c.getColumnIndex("dateTime"));
                myRound.PlayerID = c.getInt(c.getColumnIndex("playerID"));
                myRound.hole1Score = c.getInt(c.getColumnIndex("hole1Score"));
                myRound.hole2Score = c.getInt(c.getColumnIndex("hole2Score"));
                myRound.hole3Score = c.getInt(c.getColumnIndex("hole3Score"));
                myRound.hole4Score = c.getInt(c.getColumnIndex("hole4Score"));
                myRound.hole5Score = c.getInt(c.getColumnIndex("hole5Score"));
                myRound.hole6Score = c.getInt(c.getColumnIndex("hole6Score"));
                myRound.hole7Score = c.getInt(c.getColumnIndex("hole7Score"));
                myRound.hole8Score = c.getInt(c.getColumnIndex("hole8Score"));
                myRound.hole9Score = c.getInt(c.getColumnIndex("hole9Score"));
                myRound.hole10Score = c.getInt(c.getColumnIndex("hole10Score"));
                myRound.hole11Score = c.getInt(c.getColumnIndex("hole11Score"));
                myRound.hole12Score = c.getInt(c.getColumnIndex("hole12Score"));
                myRound.hole13Score = c.getInt(c.getColumnIndex("hole13Score"));
                myRound.hole14Score = c.getInt(c.getColumnIndex("hole14Score"));
                myRound.hole15Score = c.getInt(c.getColumnIndex("hole15Score"));
                myRound.hole16Score = c.getInt(c.getColumnIndex("hole16Score"));
                myRound.hole17Score = c.getInt(c.getColumnIndex("hole17Score"));
                myRound.hole18Score = c.getInt(c.getColumnIndex("hole18Score"));
                myRound.hole1ParScore = c.getInt(c.getColumnIndex("hole1ParScore"));
                myRound.hole2ParScore = c.getInt(c.getColumnIndex("hole2ParScore"));
                myRound.hole3ParScore = c.getInt(c.getColumnIndex("hole3ParScore"));
                myRound.hole4ParScore = c.getInt(c.getColumnIndex("hole4ParScore"));
                myRound.hole5ParScore = c.getInt(c.getColumnIndex("hole5ParScore"));
                myRound.hole6ParScore = c.getInt(c.getColumnIndex("hole6ParScore"));
                myRound.hole7ParScore = c.getInt(c.getColumnIndex("hole7ParScore"));
                myRound.hole8ParScore = c.getInt(c.getColumnIndex("hole8ParScore"));
                myRound.hole9ParScore = c.getInt(c.getColumnIndex("hole9ParScore"));
                myRound.hole10ParScore = c.getInt(c.getColumnIndex("hole10ParScore"));
                myRound.hole11ParScore = c.getInt(c.getColumnIndex("hole11ParScore"));
                myRound.hole12ParScore = c.getInt(c.getColumnIndex("hole12ParScore"));
                myRound.hole13ParScore = c.getInt(c.getColumnIndex("hole13ParScore"));
                myRound.hole14ParScore = c.getInt(c.getColumnIndex("hole14ParScore"));
                myRound.hole15ParScore = c.getInt(c.getColumnIndex("hole15ParScore"));
                myRound.hole16ParScore = c.getInt(c.getColumnIndex("hole16ParScore"));
                myRound.hole17ParScore = c.getInt(c.getColumnIndex("hole17ParScore"));
                myRound.hole18ParScore = c.getInt(c.getColumnIndex("hole18ParScore"));
                myRound.totalScore = c.getInt(c.getColumnIndex("totalScore"));
                myRound.totalParScore = c.getInt(c.getColumnIndex("totalParScore"));

                playerRounds.add(myRound);

            } while (c.moveToNext());
        }
        // Closed only after every row has been copied out, since the cursor cannot be read once
        // closed.
        c.close();

        return playerRounds;

    }

    /**
     * Loads the rows the same way as getRoundsForPlayer, then reduces them. Example: two rounds
     * with totalScore 40 and 46 give a count of 2, a best of 40 and an average of 86 / 2 = 43.0.
     */
    public PlayerRoundInfo loadRoundsForPlayer(Context context, PlayerEntity myPlayer) {

        ArrayList<RoundsEntity> playerRounds = new ArrayList<>();

        String URL = "content://com.ixritra.adventuregolf.awesome.roundsprovider/rounds";

        String[] mSelectionArgs = {""};
        String mSelectionClause = "playerID=?";
        mSelectionArgs[0] = String.valueOf(myPlayer.ID);

        Uri rounds = Uri.parse(URL);
        Cursor c = context.getContentResolver().query(rounds, null, mSelectionClause, mSelectionArgs, "courseName");
        if (c.moveToFirst()) {
            do {
                RoundsEntity myRound = new RoundsEntity();
                myRound.courseName = c.getString(c.getColumnIndex("courseName"));
                myRound.theDateTime = c.getString(c.getColumnIndex("dateTime"));
                myRound.PlayerID = c.getInt(c.getColumnIndex("playerID"));
                myRound.hole1Score = c.getInt(c.getColumnIndex("hole1Score"));
                myRound.hole2Score = c.getInt(c.getColumnIndex("hole2Score"));
                myRound.hole3Score = c.getInt(c.getColumnIndex("hole3Score"));
                myRound.hole4Score = c.getInt(c.getColumnIndex("hole4Score"));
                myRound.hole5Score = c.getInt(c.getColumnIndex("hole5Score"));
                myRound.hole6Score = c.getInt(c.getColumnIndex("hole6Score"));
                myRound.hole7Score = c.getInt(c.getColumnIndex("hole7Score"));
                myRound.hole8Score = c.getInt(c.getColumnIndex("hole8Score"));
                myRound.hole9Score = c.getInt(c.getColumnIndex("hole9Score"));
                myRound.hole10Score = c.getInt(c.getColumnIndex("hole10Score"));
                myRound.hole11Score = c.getInt(c.getColumnIndex("hole11Score"));
                myRound.hole12Score = c.getInt(c.getColumnIndex("hole12Score"));
                myRound.hole13Score = c.getInt(c.getColumnIndex("hole13Score"));
                myRound.hole14Score = c.getInt(c.getColumnIndex("hole14Score"));
                myRound.hole15Score = c.getInt(c.getColumnIndex("hole15Score"));
                myRound.hole16Score = c.getInt(c.getColumnIndex("hole16Score"));
                myRound.hole17Score = c.getInt(c.getColumnIndex("hole17Score"));
                myRound.hole18Score = c.getInt(c.getColumnIndex("hole18Score"));
                myRound.hole1ParScore = c.getInt(c.getColumnIndex("hole1ParScore"));
                myRound.hole2ParScore = c.getInt(c.getColumnIndex("hole2ParScore"));
                myRound.hole3ParScore = c.getInt(c.getColumnIndex("hole3ParScore"));
                myRound.hole4ParScore = c.getInt(c.getColumnIndex("hole4ParScore"));
                myRound.hole5ParScore = c.getInt(c.getColumnIndex("hole5ParScore"));
                myRound.hole6ParScore = c.getInt(c.getColumnIndex("hole6ParScore"));
                myRound.hole7ParScore = c.getInt(c.getColumnIndex("hole7ParScore"));
                myRound.hole8ParScore = c.getInt(c.getColumnIndex("hole8ParScore"));
                myRound.hole9ParScore = c.getInt(c.getColumnIndex("hole9ParScore"));
                myRound.hole10ParScore = c.getInt(c.getColumnIndex("hole10ParScore"));
                myRound.hole11ParScore = c.getInt(c.getColumnIndex("hole11ParScore"));
                myRound.hole12ParScore = c.getInt(c.getColumnIndex("hole12ParScore"));
                myRound.hole13ParScore = c.getInt(c.getColumnIndex("hole13ParScore"));
                myRound.hole14ParScore = c.getInt(c.getColumnIndex("hole14ParScore"));
                myRound.hole15ParScore = c.getInt(c.getColumnIndex("hole15ParScore"));
                myRound.hole16ParScore = c.getInt(c.getColumnIndex("hole16ParScore"));
                myRound.hole17ParScore = c.getInt(c.getColumnIndex("hole17ParScore"));
                myRound.hole18ParScore = c.getInt(c.getColumnIndex("hole18ParScore"));
                myRound.totalScore = c.getInt(c.getColumnIndex("totalScore"));
                myRound.totalParScore = c.getInt(c.getColumnIndex("totalParScore"));

                playerRounds.add(myRound);
            } while (c.moveToNext());
        }
        c.close();

        // 200 marks "no round yet" for the best scores
        Integer totalScore = 0, totalParScore = 0, bestScore = 200, bestParScore = 200,roundCount=0;
        Double avgScore = 0.0;

        // Running sums and minimums over all rounds. A round whose total is 200 or more never
        // lowers the best, because 200 is the starting value.
        for (RoundsEntity roundEntity : playerRounds) {
            totalScore = totalScore + roundEntity.totalScore;
            totalParScore = totalParScore + roundEntity.totalParScore;

            if (roundEntity.totalScore < bestScore) {bestScore = roundEntity.totalScore;}
            if (roundEntity.totalParScore < bestParScore) {bestParScore = roundEntity.totalParScore;}

        }

        roundCount = playerRounds.size();
        // With no rounds this is 0.0 / 0.0, which gives NaN rather than throwing, because both
        // operands are doubles.
        avgScore = (double)totalScore / (double)roundCount;

        // Turns the "no round yet" marker into -1 for callers. bestParScore gets no such mapping
        // and stays 200 when there are no rounds.
        if (bestScore == 200){bestScore = -1;}

        PlayerRoundInfo myRoundInfo = new PlayerRoundInfo();
        myRoundInfo.setRoundCount(roundCount);
        myRoundInfo.setRoundBest(bestScore);
        myRoundInfo.setRoundAvg(avgScore);
        myRoundInfo.setRoundBestPar(bestParScore);

        return myRoundInfo;
    }

    /**
     * Rebuilds the full roster from the players table sorted by name; the list is cleared first so
     * repeated calls do not duplicate players.
     */
    public void loadPlayers(Context context) {

        playersEntityListAll.clear();
        String URL = "content://com.ixritra.adventuregolf.awesome/players";

        Uri players = Uri.parse(URL);
        Cursor c = context.getContentResolver().query(players, null, null, null, "name");
        if (c.moveToFirst()) {
            do {
                PlayerEntity newPlayer = new PlayerEntity(c.getString(c.getColumnIndex("name")));
                newPlayer.ID = c.getInt(c.getColumnIndex("_id"));
                newPlayer.starRating = c.getInt(c.getColumnIndex("starRating"));
                // isSelf is stored as an integer, and only the value 1 counts as true.
                newPlayer.isSelf = c.getInt(c.getColumnIndex("isSelf")) == 1;
                playersEntityListAll.add(newPlayer);
            } while (c.moveToNext());
        }
        c.close();

        // The playing list is emptied because its entries were the objects just discarded. Call
        // getPlayersPlaying afterwards to rebuild it from the new objects.
        playersEntityPlaying.clear();
    }

    /**
     * Sorts the shared playing list in place by PlayerEntity's own ordering and returns that same
     * list, so the new order is also seen by every other holder of it.
     */
    public ArrayList<PlayerEntity> getPlayersPlayingSorted() {

        Collections.sort(playersEntityPlaying);
        return playersEntityPlaying;
    }

    /**
     * Each player is first told which hole to rank by, because PlayerEntityByTeeOrder reads that
     * stored hole during the sort. Skipping the loop would sort by whatever hole was set last.
     */
    public void sortPlayersPlayingTeeOrder(int HoleNumber) {

        for (PlayerEntity thePlayer: playersEntityPlaying) {
            thePlayer.setHoleForTeeOrderSort(HoleNumber);
        }

        Collections.sort(playersEntityPlaying, new PlayerEntity.PlayerEntityByTeeOrder());
    }

    /**
     * Rebuilds the playing list from the isPlaying flags in roster order. This discards any
     * earlier sort, and the returned list is the shared one, not a copy.
     */
    public ArrayList<PlayerEntity> getPlayersPlaying() {

        playersEntityPlaying.clear();

        for (PlayerEntity thePlayer : playersEntityListAll) {

            if (thePlayer.isPlaying) {
                playersEntityPlaying.add(thePlayer);
            }

        }

        return playersEntityPlaying;
    }

    /**
     * True only when every playing player reports a completed round. An empty playing list also
     * gives true.
     */
    public boolean checkPlayersFinished() {
        boolean hasFinished = true;

        for (PlayerEntity thePlayer : playersEntityPlaying) {

            if (!thePlayer.hasCompletedRound()) {
                hasFinished = false;
            }
        }

        return hasFinished;
    }
}
