/*
 * Robolectric tests for the player screens and the two content providers behind them. Each test
 * seeds players and rounds through playerAPI or straight through the players URI, drives
 * activities opened with AppTest's start and next, and checks both the views and the rows a fresh
 * provider query returns. playerAPI's in-memory lists are shared with the screens and go stale
 * after a direct database change, so tests call loadPlayers before looking a player up by name.
 * saveRound turns a stroke count into a full 18-hole round, and one test moves the default time
 * zone, which the @After method puts back.
 */
package com.ixritra.adventuregolf.awesome;

import static com.ixritra.adventuregolf.awesome.RoundTest.dialogTitle;
import static com.ixritra.adventuregolf.awesome.RoundTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.TimeZone;

/**
 * Adding, editing, listing, swiping away and deleting players, their round history, and the
 * providers that hold them.
 */
public class PlayersTest extends AppTest {

    /**
     * The players table as a whole; count and the provider tests query it directly, so they see
     * the database rather than playerAPI's loaded list.
     */
    private static final Uri PLAYERS = Uri.parse("content://com.ixritra.adventuregolf.awesome/players");
    /**
     * The rounds table lives under its own authority, separate from the players provider.
     */
    private static final Uri ROUNDS = Uri.parse("content://com.ixritra.adventuregolf.awesome.roundsprovider/rounds");

    /**
     * Read when the test instance is built, before any test changes the default, so restoreTheZone
     * can put back the zone the run started with.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * A finger drawn across the row, as a user swipes it away.
     */
    private static void swipe(RecyclerView list, int position) {
        View row = row(list, position);
        // Every event uses the row's vertical middle so the whole gesture stays on that one row.
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Eighteen moves, from x = 150 to x = 1000 in steps of 50; each advances the event time
        // and the main looper's clock by the same 10 ms so the two clocks agree.
        for (int x = 150; x <= 1000; x += 50) {
            time += 10;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger lifts where the last move ended, 10 ms later.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 1000, y, 0));
        // Two seconds of idling let the work posted after the swipe run, so the caller finds the
        // delete dialog already showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void press(int button) {
        // Acts on whichever alert dialog was shown last; button is a DialogInterface constant such
        // as BUTTON_POSITIVE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs the work the click posts, such as a delete and the list refresh, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int count(String selection, String... args) {
        // A null selection counts every row; otherwise args fill the ? placeholders in order.
        Cursor rows = context.getContentResolver().query(PLAYERS, null, selection, args, null);
        return rows.getCount();
    }

    private Activity addPlayer(Activity from, String name, boolean withMenu) throws Exception {
        // The add screen must already have been started from `from`, by its add button or menu
        // item; next returns that started activity.
        Activity add = next(from);
        ((TextView) add.findViewById(R.id.txtCourseName)).setText(name);
        // The "this is you" label shows only while no player is loaded yet, so it is checked
        // before the done step adds this one: visible for the first player, hidden for the rest.
        assertEquals(playerAPI.playersEntityListAll.isEmpty() ? View.VISIBLE : View.INVISIBLE,
                add.findViewById(R.id.lblThisIsYou).getVisibility());
        // Both ways of finishing are covered: the menu item for one call, a direct doneAddPlayer
        // call for the other.
        if (withMenu) {
            shadowOf(add).clickMenuItem(R.id.menuDoneAddPlayer);
        } else {
            ((PlayerViewControllerActivity) add).doneAddPlayer(null);
        }
        return add;
    }

    private PlayerEntity player(String name) {
        // Searches the last loaded list, not the database, and returns the first name match or
        // null; tests use the null to prove a deletion.
        for (PlayerEntity player : playerAPI.playersEntityListAll) {
            if (player.name.equals(name)) {
                return player;
            }
        }
        return null;
    }

    /**
     * player(name) must find the player, or this throws a NullPointerException before anything
     * starts.
     */
    private EditPlayer edit(String name, String originator) {
        Intent intent = new Intent(context, EditPlayer.class);
        // As the extra arrives on a device, parcelled into an Integer of its own
        intent.putExtra("ID", player(name).ID.intValue());
        // The key is spelled as the screen reads it; the originator decides where the done step
        // returns, "PlayerRounds" leading to PlayerListRounds as the edit test shows.
        intent.putExtra("ORIGNATOR", originator);
        return start(EditPlayer.class, intent);
    }

    private void saveRound(String name, int strokesEachHole) {
        // Course index 0 is selected before any score is set for the round.
        CourseLibraryAPI.getInstance().setSelectedCourseIndex(0);
        PlayerEntity player = player(name);
        // Every hole gets the same strokes, so the saved total is 18 times the count: 2 gives 36
        // and 3 gives 54, the totals later tests assert.
        for (int hole = 1; hole <= 18; hole++) {
            player.setScoreForHole(hole, strokesEachHole);
            player.setHolesPlayed(hole, strokesEachHole);
        }
        playerAPI.addNewPlayerRoundToDatabase(context, "Tropical Taste", 36, player);
        // Clears the entity's scores so a second saveRound on the same player starts from empty
        // holes.
        player.resetScores();
    }

    @Test
    public void addingPlayersMarksOnlyTheFirstAsYou() throws Exception {
        PlayerListActivity list = start(PlayerListActivity.class);
        // Opens the add screen, which addPlayer then takes with next.
        list.onClickAddPlayer(null);
        Activity add = addPlayer(list, "Ann", true);
        // Finishing the add screen returns to the player list it came from.
        assertEquals(PlayerListActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        shadowOf(list).clickMenuItem(R.id.addNewPlayer);
        addPlayer(list, "Bob", false);

        // Only the first player added, Ann, is stored with isSelf = 1.
        Cursor self = context.getContentResolver().query(PLAYERS, null, "isSelf=?", new String[]{"1"}, null);
        assertEquals(1, self.getCount());
        self.moveToFirst();
        assertEquals("Ann", self.getString(self.getColumnIndex("name")));
        assertEquals(2, count(null));
    }

    @Test
    public void editPlayerShowsTheStatsSavesTheNameAndDeletes() throws Exception {
        playerAPI.addNewPlayerToDatabase(context, "Ann", true);
        playerAPI.addNewPlayerToDatabase(context, "Bob", false);
        EditPlayer ann = edit("Ann", "PlayerList");
        assertEquals(View.VISIBLE, ann.findViewById(R.id.lblThisIsMe).getVisibility());
        // With no rounds the count reads 0, best and average show "-", and the rating image is
        // stars1.
        assertEquals("0", ann.lblNoOfRounds.getText().toString());
        assertEquals("-", ann.lblBestScore.getText().toString());
        assertEquals("-", ann.lblAverageScore.getText().toString());
        assertEquals(R.drawable.stars1, shadowOf(ann.imageStarRating.getDrawable()).getCreatedFromResId());

        // Opened with the PlayerRounds originator, so its done step goes back to PlayerListRounds.
        EditPlayer bob = edit("Bob", "PlayerRounds");
        assertEquals(View.INVISIBLE, bob.findViewById(R.id.lblThisIsMe).getVisibility());
        bob.txtPlayerName.setText("Robert");
        shadowOf(bob).clickMenuItem(R.id.menuDoneEditPlayer);
        assertEquals(PlayerListRounds.class.getName(), shadowOf(bob).getNextStartedActivity().getComponent().getClassName());
        // The rename went to the database, so the list is reloaded before looking Robert up.
        playerAPI.loadPlayers(context);
        assertTrue(player("Robert") != null);

        EditPlayer robert = edit("Robert", "PlayerList");
        // Deleting asks first; only the positive button removes both the row and the loaded
        // entity.
        robert.btnDeletePlayer(null);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, count("name=?", "Robert"));
        assertNull(player("Robert"));
    }

    @Test
    public void editPlayerFindsPlayersWithLargeIds() {
        // Inserted straight through the provider with an explicit _id of 200 rather than one the
        // database assigns, so the edit screen must look the player up by that id.
        ContentValues values = new ContentValues();
        values.put("_id", 200);
        values.put("name", "Cat");
        values.put("starRating", 3);
        context.getContentResolver().insert(PLAYERS, values);
        playerAPI.loadPlayers(context);

        EditPlayer cat = edit("Cat", "PlayerList");
        assertEquals("Cat", cat.txtPlayerName.getText().toString());
        // A starRating of 3 selects the stars3 image.
        assertEquals(R.drawable.stars3, shadowOf(cat.imageStarRating.getDrawable()).getCreatedFromResId());
    }

    /**
     * A list longer than the screen, scrolled to its end: the rows scrolled in reuse the rows of
     * players with no rounds.
     */
    private View lastRowAfterScrolling(Class<? extends Activity> type) {
        // Twenty players with no rounds, then Zed with one round, give a list longer than the
        // screen with Zed's row at the end.
        for (int i = 0; i < 20; i++) {
            playerAPI.addNewPlayerToDatabase(context, "New " + i, false);
        }
        playerAPI.addNewPlayerToDatabase(context, "Zed", false);
        saveRound("Zed", 2);
        RecyclerView list = start(type).findViewById(R.id.rv);
        // Scrolls 50 pixels at a time until the list cannot go further down, so the last row is
        // bound from a reused holder.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 50);
        }
        // The last adapter position, Zed's row.
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    }

    @After
    public void restoreTheZone() {
        // Runs after every test, so the Sydney zone set in roundStatisticsAndHistory does not leak
        // into later tests.
        TimeZone.setDefault(zone);
    }

    @Test
    public void roundStatisticsAndHistory() throws Exception {
        // A phone set to Sydney
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"));
        playerAPI.addNewPlayerToDatabase(context, "Ann", true);
        // The time is formatted before saving and again after, because the minute can roll over
        // between the save and the check; either string is accepted.
        String before = new SimpleDateFormat("d MMM yyy h:mm a").format(new Date());
        saveRound("Ann", 2);
        saveRound("Ann", 3);

        // Rounds of 36 and 54 give a count of 2, a best of 36 and an average of (36 + 54) / 2 =
        // 45.0.
        PlayerRoundInfo info = playerAPI.loadRoundsForPlayer(context, player("Ann"));
        assertEquals(2, (int) info.getRoundCount());
        assertEquals(36, (int) info.getRoundBest());
        assertEquals(45.0, info.getRoundAvg(), 0.001);
        EditPlayer ann = edit("Ann", "PlayerList");
        assertEquals("45.0", ann.lblAverageScore.getText().toString());

        // Opens the round history, taken with next.
        ann.btnViewRoundsForPlayer(null);
        Activity history = next(ann);
        RecyclerView rounds = history.findViewById(R.id.rv);
        assertEquals(2, rounds.getAdapter().getItemCount());
        // Row 0 holds the 2-stroke round: its hole 18 reads "2" and hole 1 gets the par
        // background.
        View round = row(rounds, 0);
        assertEquals("Tropical Taste", text(round, R.id.txtCourseName));
        // Shown in the phone's own zone, as it was saved
        String shown = text(round, R.id.lblCourseTimeDate);
        assertTrue(shown.equals(before) || shown.equals(new SimpleDateFormat("d MMM yyy h:mm a").format(new Date())));
        assertEquals("2", text(round, R.id.lblHole18Score));
        assertEquals(R.drawable.scorecard_hole_rounded_corner_par,
                shadowOf(round.findViewById(R.id.lblHole1Score).getBackground()).getCreatedFromResId());
    }

    @Test
    public void thePlayerListCountsPlayersPlayingAndSwipesAway() throws Exception {
        playerAPI.addNewPlayerToDatabase(context, "Ann", true);
        playerAPI.addNewPlayerToDatabase(context, "Bob", false);
        saveRound("Bob", 2);
        PlayerListActivity players = start(PlayerListActivity.class);
        RecyclerView list = players.findViewById(R.id.rv);
        // Row 1 is Bob, whose round of 2 strokes a hole totals 36; Ann in row 0 has no round, so
        // her best-score label is hidden.
        assertEquals("36", text(row(list, 1), R.id.lblBestScoreForPlayer));
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.lblBestScoreForPlayer).getVisibility());

        ((Switch) row(list, 0).findViewById(R.id.switchPlayerStatus)).setChecked(true);
        ((Switch) row(list, 1).findViewById(R.id.switchPlayerStatus)).setChecked(true);
        // The label counts the switches that are on: two on gives "2", turning one off gives "1".
        assertEquals("2", players.lblPlayerList.getText().toString());
        ((Switch) row(list, 0).findViewById(R.id.switchPlayerStatus)).setChecked(false);
        assertEquals("1", players.lblPlayerList.getText().toString());

        // Swiping Ann's row only asks; the negative button keeps both rows and the positive one
        // deletes her from list and database.
        swipe(list, 0);
        assertEquals("DELETE PLAYER?", dialogTitle());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list.getAdapter().getItemCount());
        swipe(list, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, count("name=?", "Ann"));

        // Bob is now row 0; his edit button starts the edit screen with his ID as the extra.
        row(list, 0).findViewById(R.id.btnEditPlayer).performClick();
        Intent edit = shadowOf(players).getNextStartedActivity();
        assertEquals(player("Bob").ID, edit.getExtras().get("ID"));
        // Back from the player list goes to the course selector.
        players.onBackPressed();
        assertEquals(CourseselectorActivity.class.getName(), shadowOf(players).getNextStartedActivity().getComponent().getClassName());

        // Zed's row, reached by scrolling, must show its best score.
        assertEquals(View.VISIBLE, lastRowAfterScrolling(PlayerListActivity.class).findViewById(R.id.lblBestScoreForPlayer).getVisibility());
    }

    @Test
    public void startRoundChecksThePlayersFirst() {
        CourseLibraryAPI.getInstance().setSelectedCourseIndex(0);
        PlayerListActivity players = start(PlayerListActivity.class);
        // With no players at all the round is refused with a request for player info.
        players.startRound(null);
        assertEquals("We need your player info!", dialogTitle());

        // Six players, none switched on, get the "Select Players" prompt.
        for (String name : new String[]{"A", "B", "C", "D", "E", "F"}) {
            playerAPI.addNewPlayerToDatabase(context, name, false);
        }
        players.startRound(null);
        assertEquals("Select Players", dialogTitle());

        // The flags are set on the entities directly and getPlayersPlaying is called before each
        // startRound.
        for (PlayerEntity player : playerAPI.playersEntityListAll) {
            player.isPlaying = true;
        }
        playerAPI.getPlayersPlaying();
        players.startRound(null);
        // Six playing players are one over the limit: a warning, and no activity starts.
        assertEquals("Maximum 5 Players", dialogTitle());
        assertNull(shadowOf(players).getNextStartedActivity());

        // With five playing, the round starts on HoleViewController3.
        player("F").isPlaying = false;
        playerAPI.getPlayersPlaying();
        players.startRound(null);
        assertEquals(HoleViewController3.class.getName(), shadowOf(players).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerRoundsListsAddsAndGoesHome() throws Exception {
        playerAPI.addNewPlayerToDatabase(context, "Ann", true);
        saveRound("Ann", 3);
        HomeActivity home = start(HomeActivity.class);
        // The home screen's player rounds button opens PlayerListRounds.
        home.findViewById(R.id.btnPlayerRounds).performClick();
        PlayerListRounds rounds = (PlayerListRounds) next(home);
        RecyclerView list = rounds.findViewById(R.id.rv);
        assertEquals("Ann", text(row(list, 0), R.id.txtCourseName));
        // Ann's best is her one round of 3 strokes a hole, 18 × 3 = 54.
        assertEquals("54", text(row(list, 0), R.id.lblBestScoreForPlayer));

        shadowOf(rounds).clickMenuItem(R.id.addNewPlayer2);
        Activity add = addPlayer(rounds, "Bob", true);
        // Adding from this screen returns to PlayerListRounds.
        assertEquals(PlayerListRounds.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, count(null));

        // Row 0 is Ann; the positive button deletes her.
        swipe(list, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, count("name=?", "Ann"));

        // From this screen startRound opens the hole screen directly.
        rounds.startRound(null);
        assertEquals(HoleViewController3.class.getName(), shadowOf(rounds).getNextStartedActivity().getComponent().getClassName());
        rounds.onBackPressed();
        // Back from PlayerListRounds goes home.
        assertEquals(HomeActivity.class.getName(), shadowOf(rounds).getNextStartedActivity().getComponent().getClassName());

        assertEquals(View.VISIBLE, lastRowAfterScrolling(PlayerListRounds.class).findViewById(R.id.lblBestScoreForPlayer).getVisibility());
    }

    @Test
    public void thePlayersProvider() {
        // Insert returns the new row's URI, used below as a single-row URI.
        Uri ann = context.getContentResolver().insert(PLAYERS, values("Ann", 2));
        context.getContentResolver().insert(PLAYERS, values("Bob", 1));
        context.getContentResolver().insert(PLAYERS, values("Cy", 4));
        // The table URI reports a dir type and a row URI an item type.
        assertEquals("vnd.android.cursor.dir/vnd.example.players", context.getContentResolver().getType(PLAYERS));
        assertEquals("vnd.android.cursor.item/vnd.example.players", context.getContentResolver().getType(ann));

        // starRating > 1 keeps Ann (2) and Cy (4); sorting descending puts Cy first.
        Cursor sorted = context.getContentResolver().query(PLAYERS, null, "starRating>?", new String[]{"1"}, "starRating DESC");
        sorted.moveToFirst();
        assertEquals("Cy", sorted.getString(sorted.getColumnIndex("name")));
        assertEquals(2, sorted.getCount());

        // A row URI reads and changes only its own row, within the caller's selection
        assertEquals(1, context.getContentResolver().query(ann, null, null, null, null).getCount());
        // Ann's row URI combined with name = Bob matches no row, so nothing changes; with name =
        // Ann it updates one.
        assertEquals(0, context.getContentResolver().update(ann, values("Anne", 2), "name=?", new String[]{"Bob"}));
        assertEquals(1, context.getContentResolver().update(ann, values("Anne", 2), "name=?", new String[]{"Ann"}));
        assertEquals(1, count("name=?", "Anne"));
        assertEquals(1, context.getContentResolver().delete(ann, null, null));
        // Ann is gone and Bob, the only rating of 1, is deleted here, leaving Cy as the one row.
        assertEquals(1, context.getContentResolver().delete(PLAYERS, "starRating=?", new String[]{"1"}));
        assertEquals(1, count(null));
    }

    @Test
    public void theRoundsProvider() {
        playerAPI.addNewPlayerToDatabase(context, "Ann", true);
        // Two rounds for Ann, totals 36 and 54, are stored in that order.
        saveRound("Ann", 2);
        saveRound("Ann", 3);
        assertEquals("vnd.android.cursor.item/vnd.example.rounds",
                context.getContentResolver().getType(Uri.withAppendedPath(ROUNDS, "1")));
        // Sorting by totalScore ascending puts the 36 round first.
        Cursor best = context.getContentResolver().query(ROUNDS, null, "playerID=?",
                new String[]{String.valueOf(player("Ann").ID)}, "totalScore");
        best.moveToFirst();
        assertEquals(36, best.getInt(best.getColumnIndex("totalScore")));
        // Row id 2 is the second round saved, the 54 one.
        Cursor second = context.getContentResolver().query(Uri.withAppendedPath(ROUNDS, "2"), null, null, null, null);
        assertEquals(1, second.getCount());
        second.moveToFirst();
        assertEquals(54, second.getInt(second.getColumnIndex("totalScore")));
        ContentValues verified = new ContentValues();
        verified.put("verified", 1);
        // Marking round 2 verified leaves round 1 as the only unverified row, which the next
        // delete removes.
        assertEquals(1, context.getContentResolver().update(Uri.withAppendedPath(ROUNDS, "2"), verified, null, null));
        assertEquals(1, context.getContentResolver().delete(ROUNDS, "verified=?", new String[]{"0"}));
    }

    /**
     * Builds the two columns the provider tests write: a name and a star rating.
     */
    private static ContentValues values(String name, int stars) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("starRating", stars);
        return values;
    }

    @Test
    public void theLookUpHandlersToastMatchingPlayersAndDeleteRowThree() {
        // Added in the order casey, Bob, Cy.
        for (String name : new String[]{"casey", "Bob", "Cy"}) {
            playerAPI.addNewPlayerToDatabase(context, name, false);
        }
        start(PlayerListActivity.class).onClickRetrieveStudents(null);
        assertEquals("1, casey, 1", ShadowToast.getTextOfLatestToast());
        start(PlayerListRounds.class).onClickRetrieveStudents(null);
        // PlayerListRounds's look-up adds one toast, two in all.
        assertEquals(2, ShadowToast.shownToastCount());
        // The final scores screen's look-up takes every player
        playerAPI.playersEntityPlaying.add(player("Bob"));
        start(FinalScoresActivity.class).onClickRetrieveStudents(null);
        // Three more toasts, one per player, bring the count to five.
        assertEquals(5, ShadowToast.shownToastCount());

        // testDeletePlayer removes the row with _id 3; two players remain and casey is still among
        // them.
        start(PlayerViewControllerActivity.class).testDeletePlayer(null);
        assertEquals(0, count("_id=?", "3"));
        assertEquals(2, count(null));
        assertFalse(count("name=?", "casey") == 0);
    }
}
