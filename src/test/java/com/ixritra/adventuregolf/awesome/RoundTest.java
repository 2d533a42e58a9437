/*
 * Drives the app's screens through a whole golf round and checks what each one shows.
 * startMiniMagmaRound seeds two players, selects course 1 and opens the hole screen. score,
 * rowName and holeNumber then read or change the hole page the outer pager is on, through its
 * registered fragment. The tests share the player and course singletons, so each one sets the
 * player list and the selected course before it reads them. The last three tests call the player
 * model directly, without any screen.
 */
package com.ixritra.adventuregolf.awesome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Choosing a course, playing its 18 holes, the score card, final scores and saving them, and the
 * rules pages.
 */
public class RoundTest extends AppTest {

    /**
     * Course singleton; its selected index is shared with the activities, so setting it here
     * decides the course the screens show.
     */
    private final CourseLibraryAPI courses = CourseLibraryAPI.getInstance();

    /**
     * Reads a TextView's text under the given view as a String, so it can be compared with
     * assertEquals.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Title of the most recently shown AlertDialog; a title left over from an earlier dialog is
     * read again unless ShadowAlertDialog is reset.
     */
    static String dialogTitle() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /**
     * Ann and Bob, both playing, on Mini Magma.
     */
    private HoleViewController3 startMiniMagmaRound() throws Exception {
        // Ann is added first and Bob second, which is the row order the score helpers rely on (row
        // 0 Ann, row 1 Bob).
        playerAPI.addNewPlayerToDatabase(context, "Ann", true);
        playerAPI.addNewPlayerToDatabase(context, "Bob", false);
        for (PlayerEntity player : playerAPI.playersEntityListAll) {
            player.isPlaying = true;
        }
        // Called only after every isPlaying flag is set, so the playing list is rebuilt with both
        // players.
        playerAPI.getPlayersPlaying();
        // Index 1 is Mini Magma, as teeOffListsTheCoursesAndATapChoosesOne confirms by tapping row
        // 1.
        courses.setSelectedCourseIndex(1);
        PlayerListActivity players = start(PlayerListActivity.class);
        // The click handler is called directly with a null view instead of tapping a button.
        players.startRound(null);
        return (HoleViewController3) next(players);
    }

    private static fHole currentHole(HoleViewController3 holes) {
        CustomViewPager pager = holes.findViewById(R.id.pager);
        // The outer pager's current item picks the registered fragment, so this follows any page
        // change made earlier in a test.
        return (fHole) ((SmartFragmentStatePagerAdapter) pager.getAdapter()).getRegisteredFragment(pager.getCurrentItem());
    }

    /**
     * Moves the current hole's sliders, one stroke count per player in the order shown.
     */
    private static View score(HoleViewController3 holes, int... strokes) {
        View page = currentHole(holes).getMyFHoleInfo().getView();
        RecyclerView rows = page.findViewById(R.id.rvPlayersScoreForHole);
        // strokes[i] goes to row i; with fewer values than rows, the later rows keep their
        // sliders, as in score(holes, 3), which leaves Bob unscored.
        for (int i = 0; i < strokes.length; i++) {
            ((SeekBar) row(rows, i).findViewById(R.id.theScoreSlider)).setProgress(strokes[i]);
        }
        // Returned so the caller can click that page's footer buttons.
        return page;
    }

    private static String rowName(HoleViewController3 holes, int position) {
        RecyclerView rows = currentHole(holes).getMyFHoleInfo().getView().findViewById(R.id.rvPlayersScoreForHole);
        return text(row(rows, position), R.id.txtCourseName);
    }

    private int holeNumber(HoleViewController3 holes) {
        return currentHole(holes).getMyFHoleInfo().fhole.number;
    }

    @Test
    public void teeOffListsTheCoursesAndATapChoosesOne() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.btnTeeOff).performClick();
        Activity selector = next(home);
        RecyclerView list = selector.findViewById(R.id.rv);

        // Three courses are listed, and row 1 is the one tapped below.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("The biggest and most challenging", text(row(list, 2), R.id.txtShortDescription));
        View magma = row(list, 1);
        assertEquals("A test of nerve!", text(magma, R.id.txtShortDescription));
        assertEquals("Par 36", text(magma, R.id.txtPar));
        // ColorDrawable.getColor returns ARGB, so the alpha byte is part of the expected value.
        assertEquals(0xFFFF9D00, ((ColorDrawable) magma.findViewById(R.id.viewCoursePanel).getBackground()).getColor());
        assertNotNull(((android.widget.ImageView) magma.findViewById(R.id.imgCourse)).getDrawable());

        // Tapping the course image, not the whole row, selects the course and starts the player
        // list.
        magma.findViewById(R.id.imgCourse).performClick();
        assertEquals("Mini Magma", courses.getSelectedCourse().name);
        assertTrue(next(selector) instanceof PlayerListActivity);
    }

    @Test
    public void eachCourseHasItsOwnHoles() {
        assertEquals("Cast Off", courses.getCourses().get(0).getHole(1).name);
        assertEquals("Launch", courses.getCourses().get(1).getHole(1).name);
        assertEquals("Rapid Decay", courses.getCourses().get(1).getHole(18).name);
        assertEquals("Rampathon", courses.getCourses().get(2).getHole(18).name);
        // Returns a drawable name made from the course name.
        assertEquals("adventuregolf", courses.getImageForCourse("Adventure Golf"));
    }

    @Test
    public void aHoleShowsItsCourseAndTakesEachPlayersScore() throws Exception {
        HoleViewController3 holes = startMiniMagmaRound();
        View page = currentHole(holes).getMyFHoleInfo().getView();
        assertEquals("Launch", text(page, R.id.textViewHoleTitle));
        assertEquals("Par 2", text(page, R.id.myHolePar));
        assertEquals("HOLE 1", holes.getActionBar().getTitle());
        RecyclerView rows = page.findViewById(R.id.rvPlayersScoreForHole);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Launch is par 2, so Bob's 3 is one over ("+ 1", over-par colour) and Ann's 1 is one
        // under ("-1", under-par colour); the positive case is written with a space.
        score(holes, 1, 3);
        View bob = row(rows, 1);
        assertEquals("3", text(bob, R.id.lblScoreForHole));
        assertEquals("3", text(bob, R.id.lblPlayerScore));
        assertEquals("+ 1", text(bob, R.id.lblPlayerPar));
        assertEquals(context.getColor(R.color.colorOverPar), ((TextView) bob.findViewById(R.id.lblScoreForHole)).getCurrentTextColor());
        View ann = row(rows, 0);
        assertEquals("-1", text(ann, R.id.lblPlayerPar));
        assertEquals(context.getColor(R.color.colorUnderPar), ((TextView) ann.findViewById(R.id.lblPlayerPar)).getCurrentTextColor());

        page.findViewById(R.id.btnFooterSelfie).performClick();
        assertTrue(next(holes) instanceof PhotoViewController);
    }

    @Test
    public void nextHoleWaitsForEveryScoreAndTeesOffByThePreviousHole() throws Exception {
        HoleViewController3 holes = startMiniMagmaRound();
        // Only Ann's row is set, so the next-hole tap must raise the missing-scores dialog and
        // stay on hole 1.
        View page = score(holes, 3);
        page.findViewById(R.id.btnFooterNextHole).performClick();
        assertEquals("Scores missing!", dialogTitle());
        assertEquals(1, holeNumber(holes));

        score(holes, 3, 2);
        page.findViewById(R.id.btnFooterNextHole).performClick();
        // The hole number is read only after the queued tasks have run, since the page change
        // follows the click.
        runTasks();
        assertEquals(2, holeNumber(holes));
        assertEquals("The Climber", text(currentHole(holes).getMyFHoleInfo().getView(), R.id.textViewHoleTitle));
        assertEquals("HOLE 2", holes.getActionBar().getTitle());
        // On hole 1 Bob took 2 strokes and Ann 3, so Bob's lower score puts him in row 0 for hole
        // 2.
        assertEquals("Bob", rowName(holes, 0));

        // A swipe on to hole 3 with hole 2 unscored is sent back
        ((CustomViewPager) holes.findViewById(R.id.pager)).setCurrentItem(2);
        runTasks();
        assertEquals("Scores missing!", dialogTitle());
        assertEquals(2, holeNumber(holes));

        // The menu's next-hole item checks the same way
        ShadowAlertDialog.reset();
        shadowOf(holes).clickMenuItem(R.id.action_nextHole);
        assertEquals("Scores missing!", dialogTitle());
        score(holes, 2, 2);
        shadowOf(holes).clickMenuItem(R.id.action_nextHole);
        runTasks();
        assertEquals(3, holeNumber(holes));
        // Hole 3's path takes its own 4 seconds, after the 1.5 s delay of a new hole
        AnimateLine path = currentHole(holes).getMyFHoleInfo().getView().findViewById(R.id.thumbnailView);
        assertEquals(4000, path.animator.getDuration());
        assertEquals(1500, path.animator.getStartDelay());

        // Going back needs no scores, so the previous-hole button moves straight to hole 2.
        currentHole(holes).getMyFHoleInfo().getView().findViewById(R.id.btnFooterPreviousHole).performClick();
        runTasks();
        assertEquals(2, holeNumber(holes));
    }

    @Test
    public void theThumbnailOpensTheHoleDetailUntilUp() throws Exception {
        HoleViewController3 holes = startMiniMagmaRound();
        fHole hole = currentHole(holes);
        hole.getMyFHoleInfo().getView().findViewById(R.id.imageViewHole).performClick();
        runTasks();
        // The thumbnail moves the hole's inner pager from item 0 to item 1, the detail page.
        assertEquals(1, hole.vpPager.getCurrentItem());
        View detail = null;
        // The detail view is found by type among the child fragments; if no fHoleDetail is
        // present, detail stays null and text() fails.
        for (android.support.v4.app.Fragment page : hole.getChildFragmentManager().getFragments()) {
            if (page instanceof fHoleDetail) {
                detail = page.getView();
            }
        }
        assertEquals(courses.getSelectedCourse().getHole(1).proTip, text(detail, R.id.txtProTip));

        // Outer paging is locked: a swipe does not reach the next hole
        CustomViewPager pager = holes.findViewById(R.id.pager);
        // A down event at (10, 10) is not intercepted, so the outer pager never starts a swipe
        // while the detail is open.
        assertFalse(pager.onInterceptTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0)));

        // android.R.id.home is the action bar's up item; it returns the inner pager to page 0 and
        // leaves the outer pager on hole 1.
        shadowOf(holes).clickMenuItem(android.R.id.home);
        runTasks();
        assertEquals(0, hole.vpPager.getCurrentItem());
        assertEquals(1, holeNumber(holes));
    }

    @Test
    public void backAsksBeforeQuittingTheGame() throws Exception {
        HoleViewController3 holes = startMiniMagmaRound();
        // Scores are entered first, so the zero total after quitting shows that they were cleared.
        score(holes, 4, 4);
        holes.onBackPressed();
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit Game?", dialogTitle());
        // The positive button confirms the quit; the player list is the next activity started.
        quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runTasks();
        assertEquals(PlayerListActivity.class.getName(), shadowOf(holes).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, (int) playerAPI.playersEntityPlaying.get(0).totalScore());
    }

    @Test
    public void eighteenHolesEndInTheScoreCardFinalScoresAndSavedRounds() throws Exception {
        HoleViewController3 holes = startMiniMagmaRound();
        for (int hole = 1; hole <= 18; hole++) {
            // Par for every hole, but a hole in one for Bob on the last
            int par = courses.getSelectedCourse().getHole(hole).par;
            // Hole 18 differs only in Bob's stroke count, so his total is one under the summed
            // pars (card -1); since he took 1 there, hole 18 is par 2.
            View page = hole < 18 ? score(holes, par, par) : score(holes, par, 1);
            page.findViewById(R.id.btnFooterNextHole).performClick();
            runTasks();
        }
        Activity card = next(holes);
        assertTrue(card instanceof ScoreCardActivity);
        View first = row((RecyclerView) card.findViewById(R.id.rv), 0);
        assertEquals("Bob", text(first, R.id.txtCourseName));
        assertEquals("39", text(first, R.id.lblThePlayerTotalScore));
        assertEquals("-1", text(first, R.id.lblThePlayerTotalParScore));
        assertEquals("1", text(first, R.id.lblHole18Score));
        // The cell backgrounds are compared by the drawable resource they were inflated from: par
        // on hole 1, under par on hole 18.
        assertEquals(shadowOf(first.findViewById(R.id.lblHole1Score).getBackground()).getCreatedFromResId(),
                R.drawable.scorecard_hole_rounded_corner_par);
        assertEquals(shadowOf(first.findViewById(R.id.lblHole18Score).getBackground()).getCreatedFromResId(),
                R.drawable.scorecard_hole_rounded_corner_under_par);

        card.findViewById(R.id.btnFinalScores).performClick();
        Activity scores = next(card);
        assertEquals("Bob wins. Bob buys the ice creams!", text(scores.getWindow().getDecorView(), R.id.lblTheFinish));
        View winner = row((RecyclerView) scores.findViewById(R.id.rv), 0);
        assertEquals("Star rating improved!", text(winner, R.id.lblPlayerImprovement));
        assertEquals("New Best Score!", text(winner, R.id.lblBestScoreMessage));

        shadowOf(scores).clickMenuItem(R.id.menuSaveExit);
        Activity saved = next(scores);
        Intent home = shadowOf(saved).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The game's screens above the home screen close, so Back can't save the round again
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The playing list's total is back to 0 after saving, while the saved rounds are read from
        // the database below.
        assertEquals(0, (int) playerAPI.playersEntityPlaying.get(0).totalScore());
        // Reloaded from storage, so the star ratings and rounds checked next are the saved values,
        // not the in-memory ones.
        playerAPI.loadPlayers(context);
        PlayerEntity bob = playerAPI.playersEntityListAll.get(1);
        assertEquals(5, (int) bob.starRating);
        assertEquals(39, (int) playerAPI.loadRoundsForPlayer(context, bob).getRoundBest());
        assertEquals("Mini Magma", playerAPI.getRoundsForPlayer(context, bob).get(0).courseName);
        PlayerEntity ann = playerAPI.playersEntityListAll.get(0);
        // Ann has exactly one saved round, so the save wrote one row per player.
        assertEquals(1, (int) playerAPI.loadRoundsForPlayer(context, ann).getRoundCount());
        assertEquals(5, (int) ann.starRating);
    }

    @Test
    public void theScoreCardOffersFinalScoresOnlyOnceEveryoneHasFinished() throws Exception {
        HoleViewController3 holes = startMiniMagmaRound();
        // Only hole 1 is scored, so the round is unfinished and the final-scores button is hidden.
        score(holes, 2, 2);
        shadowOf(holes).clickMenuItem(R.id.action_leaderboard);
        Activity card = next(holes);
        assertEquals(View.GONE, card.findViewById(R.id.btnFinalScores).getVisibility());
    }

    @Test
    public void theRulesPageWithTheirButtons() throws Exception {
        HoleViewController3 holes = startMiniMagmaRound();
        currentHole(holes).getMyFHoleInfo().getView().findViewById(R.id.btnFooterRules).performClick();
        RulesAndScoresController rules = (RulesAndScoresController) next(holes);
        CustomViewPager pager = rules.findViewById(R.id.pager);
        assertEquals("RULES OF PLAY", rules.getActionBar().getTitle());

        rules.findViewById(R.id.btnNext).performClick();
        runTasks();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("HOW TO SCORE", rules.getActionBar().getTitle());
        // onNextRule and onPrevRule are the same handlers the buttons use, called directly; each
        // page change is read after runTasks.
        rules.onNextRule();
        runTasks();
        assertEquals("GOLFING TERMS", rules.getActionBar().getTitle());
        rules.onPrevRule();
        runTasks();
        assertEquals("HOW TO SCORE", rules.getActionBar().getTitle());
    }

    @Test
    public void savedStarsRiseToTheBestThresholdMetAndNeverDrop() throws Exception {
        playerAPI.addNewPlayerToDatabase(context, "Ann", true);
        playerAPI.addNewPlayerToDatabase(context, "Bob", false);
        courses.setSelectedCourseIndex(0);
        for (PlayerEntity player : playerAPI.playersEntityListAll) {
            player.isPlaying = true;
            // Ten over par: the third threshold (18) is the best one met
            for (int hole = 1; hole <= 18; hole++) {
                // Holes 1 to 10 get one stroke over par and holes 11 to 18 get par, so each player
                // ends ten over.
                int strokes = courses.getSelectedCourse().getHole(hole).par + (hole <= 10 ? 1 : 0);
                player.setScoreForHole(hole, strokes);
                player.setHolesPlayed(hole, strokes);
            }
        }
        playerAPI.getPlayersPlaying();
        // Bob's rating is set above the 3 that ten over earns, so the reloaded 4 shows that saving
        // keeps the higher rating.
        playerAPI.playersEntityListAll.get(1).starRating = 4;
        // SaveScores is started on its own, with no round screens before it, and it saves the
        // scores set above.
        start(SaveScores.class);

        playerAPI.loadPlayers(context);
        assertEquals(3, (int) playerAPI.playersEntityListAll.get(0).starRating);
        assertEquals(4, (int) playerAPI.playersEntityListAll.get(1).starRating);
    }

    @Test
    public void scoresAreCheckedForThePlayersPlayingOnly() {
        PlayerEntity ann = new PlayerEntity("Ann");
        PlayerEntity bob = new PlayerEntity("Bob");
        playerAPI.playersEntityListAll.add(ann);
        playerAPI.playersEntityListAll.add(bob);
        ann.isPlaying = true;
        // Only Ann is flagged, so the playing list holds Ann alone and Bob's empty card is never
        // checked.
        playerAPI.getPlayersPlaying();
        courses.setSelectedCourseIndex(0);

        assertFalse(playerAPI.checkHolesScored(1));
        ann.setScoreForHole(1, 2);
        // One score from Ann is enough for hole 1, because Bob is not in the playing list.
        assertTrue(playerAPI.checkHolesScored(1));
        // Hole 1 is the only hole scored, so the round is not finished.
        assertFalse(playerAPI.checkPlayersFinished());
    }

    @Test
    public void parTotalsCountTheHolesPlayedSoFar() {
        courses.setSelectedCourseIndex(0);
        PlayerEntity ann = new PlayerEntity("Ann");
        ann.setScoreForHole(1, 4);
        ann.setHolesPlayed(1, 4);
        ann.setScoreForHole(2, 1);
        ann.setHolesPlayed(2, 1);
        // The asserts give pars of 2 and 2: strokes 4 + 1 = 5 against par 4 is +1.
        assertEquals(1, (int) ann.totalScorePar(2));

        // Taking a score back to 0 drops the hole from the par total
        ann.setScoreForHole(2, 0);
        ann.setHolesPlayed(2, 0);
        // With hole 2 set back to 0, only hole 1 counts: 4 strokes against par 2 is +2, and the
        // total falls to 4.
        assertEquals(2, (int) ann.totalScorePar(2));
        assertEquals(4, (int) ann.totalScore());
    }
}
