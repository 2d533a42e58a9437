/*
 * Runs a round on the selected course as a horizontal pager of eighteen hole pages. Each page is
 * an fHole whose own inner pager switches between a summary page (0) and a detail page (1). The
 * hole fragments call back through the listener interfaces this activity implements: inner page
 * changes lock or unlock outer swiping, footer buttons open the rules, leaderboard or selfie
 * screens, and next/previous requests go through gotoNextHoleIfValid and gotoPreviousHole. Moving
 * forward depends on checkScores, which asks PlayerAPI whether every player has scored the hole.
 * The page change listener keeps mCurrentPosition, holes played, tee order, hole animations, the
 * title and the next-hole menu label in step with the page on screen.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class HoleViewController3 extends FragmentActivity implements
        fHole.fHoleFragmentPageSelected, fHoleInfo.thumbnailListener,
        fHoleInfo.fHoleInfoCallBack, fHoleInfo.advanceNextHoleListener,fHoleInfo.previousHoleListener,
        fHoleInfo.footerRulesListener,fHoleInfo.footerLeaderboardListener, fHoleInfo.footerSelfieListener,
        RVadapter_scoreForHole.AdapterCallback

{

    /**
     * Outer pager with one page per hole, where page p shows hole p+1; its paging is switched off
     * while a hole shows its detail page.
     */
    private CustomViewPager vpPager;

    /**
     * Keeps the fragments it has created registered by position, so the current hole and its
     * neighbours can be looked up by pager index.
     */
    private SmartFragmentStatePagerAdapter adapterViewPager;
    /**
     * Menu kept from onCreateOptionsMenu so the page listener can relabel the next-hole item; it
     * stays null until the options menu has been created.
     */
    private Menu menu;

    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Zero-based index of the last selected page, used to tell forward swipes from backward ones;
     * it starts at 0, the first hole.
     */
    int mCurrentPosition;

    /**
     * Set true when the player confirms quitting in the back-press dialog and false when they
     * decline.
     */
    private boolean validationPassed;

    /**
     * Course chosen before this screen; its selfieHoleNo decides on which hole the selfie prompt
     * appears.
     */
    GolfCourse myGolfCourse;
    Hole theHole;

    Context mContext = this;

    /**
     * Records whether the selfie prompt has already been shown, so the automatic prompts appear at
     * most once per activity instance.
     */
    Boolean boSelfieAlert = false;
    /**
     * Turns on the selfie-spot rules; while false, the selfie button goes straight to the camera
     * screen.
     */
    Boolean boSelfiePoints = false;

    /**
     * Called when a hole's inner pager changes page. On the detail page (1), outer swiping is
     * locked so horizontal gestures stay with the inner pager; back on the summary page (0) it is
     * restored. Other values leave paging as it is.
     */
    @Override
    public void theFragmentPageSelected(int thePageSelected) {
        if (thePageSelected == 1) {
            vpPager.setPagingEnabled(false);

        }

        if (thePageSelected == 0) {
            vpPager.setPagingEnabled(true);

        }

    }

    /**
     * Opens the detail page of the hole on screen by moving that fragment's inner pager to page 1,
     * with animation; the argument is ignored.
     */
    @Override
    public void thumbnailClicked(int f) {
        fHole myCurrentFrag = (fHole) adapterViewPager.getRegisteredFragment(vpPager.getCurrentItem());
        myCurrentFrag.vpPager.setCurrentItem(1, true);
    }

    /**
     * Acts only for hole 1. It runs the first-hole animation on the fragment currently shown
     * rather than on f. If selfie points are on and the selfie hole is 1, it also shows the selfie
     * prompt unless it has already appeared.
     */
    @Override
    public void callBackFromfHoleInfo(fHoleInfo f) {

        if (f.fhole.number == 1) {
            fHole myCurrentFrag = (fHole) adapterViewPager.getRegisteredFragment(vpPager.getCurrentItem());
            fHoleInfo myfHoleFrag = myCurrentFrag.getMyFHoleInfo();
            myfHoleFrag.animateVeryFirstHole(1);
            if (boSelfiePoints == true && myGolfCourse.selfieHoleNo == 1) {
                if (boSelfieAlert == false) {
                    showSelfieDialog();
                }
            }

        }
    }

    /**
     * Writes the score reported by the score list adapter into the lblScoreForHole label of this
     * activity's layout.
     */
    @Override
    public void onMethodCallback(int scoreForHole) {

            TextView myScore = (TextView) findViewById(R.id.lblScoreForHole);
            myScore.setText(String.valueOf(scoreForHole));

    }

    /**
     * The class implements fHoleInfo's interfaces of the same names, not these nested ones.
     */
    public interface advanceNextHoleListener {
        void onNextHole(short intHoleNo);
    }

    public interface previousHoleListener {
        void onPreviousHole(int intHoleNo);
    }

    public interface footerRulesListener {
        void seeTheRules();
    }

    public interface footerLeaderboardListener {
        void seeTheLeadeboard();
    }

    public interface footerSelfieListener {
        void seeTheSelfie(int intHoleNo);
    }


    /**
     * Does nothing unless selfie points are enabled. "Selfie" opens the camera screen through
     * showSelfieController, and "Cancel" only dismisses. boSelfieAlert is set as soon as the
     * dialog is shown, so the automatic prompts in checkScores and callBackFromfHoleInfo do not
     * repeat it even if the player cancelled.
     */
    public void showSelfieDialog() {

        if (boSelfiePoints == true) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Selfie Time!!" );

            alertDialogBuilder
                    .setMessage("Now is a great time to take a Selfie at our Selfie Spot!")
                    .setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id) {
                        }
                    })

                    .setPositiveButton("Selfie", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    showSelfieController();
                                }
                            }
                    );

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
            boSelfieAlert = true;
        }
    }

    /**
     * Non-cancelable notice naming the course's selfie hole, shown when the selfie button is
     * pressed on any other hole; OK only dismisses it.
     */
    public void showSelfieNegativeDialog() {

        if (boSelfiePoints == true) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Selfie Point");

            alertDialogBuilder
                    .setMessage("The selfie point for this course is hole number " + myGolfCourse.selfieHoleNo + ". Please wait till then to keep the game moving, thank you !!")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            }
                    );

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        }
    }

    /**
     * Returns whether every player has a score for intHoleNo. show() does not wait for the alert,
     * so the result is returned at once and the caller decides on navigation while the alert is
     * still open.
     */
    public boolean checkScores(int intHoleNo) {
        boolean isScored;
        PlayerAPI playerAPI = PlayerAPI.getInstance(this);

         //Ensure that every player has scored for this hole before moving to the next one!
        isScored = playerAPI.checkHolesScored(intHoleNo);

        if (isScored == false) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Scores missing!");

            alertDialogBuilder
                    .setMessage("Hey you need to enter all the scores before you can go to the next hole!")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            }
                    );

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();

        }

        // Prompts for a selfie one hole ahead of the selfie spot. For example, with selfieHoleNo
        // 7, completing hole 6 with all scores entered shows the prompt as the player moves on to
        // hole 7, unless it was already shown.
        if ((isScored == true) && (intHoleNo == myGolfCourse.selfieHoleNo - 1) && (boSelfiePoints == true)) {
            if (boSelfieAlert == false) {
                showSelfieDialog();
            }
        }

       return isScored;

    }

    /**
     * From hole 1 it returns to the player list screen. Higher holes step the outer pager back one
     * page with animation. Values below 1 do nothing.
     */
    public void gotoPreviousHole(int intHoleNo){

        if (intHoleNo == 1) {
            Intent intent = new Intent(this, PlayerListActivity.class );
            startActivity(intent);
        }

        if (intHoleNo > 1) {
            vpPager.setCurrentItem (vpPager.getCurrentItem() - 1, true);
        }


    }

    /**
     * intHoleNo is the hole being left. Once it is fully scored, holes 1–17 move the pager forward
     * one page, which in turn fires onPageSelected and its checks. Hole 18 opens the scorecard
     * instead. Hole numbers above 18 do nothing.
     */
    public void gotoNextHoleIfValid(int intHoleNo){
        boolean isScored;

        isScored = checkScores(intHoleNo);

        if (isScored == true ){
            if (intHoleNo < 18) {
                vpPager.setCurrentItem(vpPager.getCurrentItem() + 1, true);
            }
            if (intHoleNo == 18) {
                // goto the leaderboard activity
                Intent intent = new Intent(this, ScoreCardActivity.class);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onNextHole(int intHoleNo) {
        gotoNextHoleIfValid(intHoleNo);
    }

    @Override
    public void onPreviousHole(int intHoleNo) {
        gotoPreviousHole(intHoleNo);
    }

    @Override
    public void seeTheRules() {
       Intent intent = new Intent(this, RulesAndScoresController.class );
        startActivity(intent);

    }

    @Override
    public void seeTheLeaderboard() {
        Intent intent = new Intent(this, ScoreCardActivity.class);
        startActivity(intent);

    }

    /**
     * With selfie points on, the selfie button prompts only on the course's selfie hole and
     * otherwise explains which hole to wait for. With them off, it opens the camera screen
     * directly. Neither branch changes boSelfiePoints, so only one of the two ifs runs.
     */
    @Override
    public void seeTheSelfie(int intHoleNo) {
        if (boSelfiePoints == true) {
            if (intHoleNo == myGolfCourse.selfieHoleNo) {
                showSelfieDialog();
            } else {
                showSelfieNegativeDialog();
            }
        }
        if (boSelfiePoints == false) {
            showSelfieController();
        }
    }


    public void showSelfieController() {
        Intent intent = new Intent(this, PhotoViewController.class);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        System.out.println("in onCreate of the HoleViewController3");

        // Check here for selected course details
        CourseLibraryAPI courseLibrary = CourseLibraryAPI.getInstance();
        // The selected course is stored before the layout and pager exist, so fragment callbacks
        // made during setup can already read selfieHoleNo.
        myGolfCourse =  courseLibrary.getSelectedCourse();



        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hole_view_controller3);

        vpPager  = (CustomViewPager) findViewById(R.id.pager);
        // Keeps one hole page on each side of the current one alive, which are the neighbours
        // whose animations onPageSelected stops.
        vpPager.setOffscreenPageLimit(1);

        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);

        mPageChangeListener = new ViewPager.OnPageChangeListener() {

                    public void onPageScrollStateChanged(int state) {
                    }

                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Fetched before any bounce-back below; the tee-order and animation steps
                        // further down act on this fragment.
                        fHole myCurrentFrag = (fHole) adapterViewPager.getRegisteredFragment(vpPager.getCurrentItem());

                        //determine if we are scrolling forwards or backwards
                        boolean forwards = false;
                        // Direction comes from comparing the new page with the previous one. For
                        // example, moving from page 2 to page 3 gives forwards = true and calls
                        // checkScores(3), where 3 is the number of the hole just left.
                        if (position > mCurrentPosition ) {
                            forwards = true;
                        }

                        mCurrentPosition=position;

                        // check for scores if moving forwards
                            boolean isScored =false;

                             if (forwards == true){
                                 // ensure that every player has scored
                                 isScored =  checkScores(position);
                             }

                            if (forwards == false) {
                                isScored = true;
                            }

                             // if the scores are not given ensure we go back to the previous hole
                             if (isScored == false) {
                                 // mCurrentPosition already equals position here, so minus one is
                                 // the page the player came from. The pager snaps back to it
                                 // without animation.
                                 vpPager.setCurrentItem( mCurrentPosition - 1 );
                             }

                        PlayerAPI playerAPI = PlayerAPI.getInstance(mContext);
                        // only move onto the next hole if that player has played the hole
                        if (isScored == true) {
                            // The value recorded is the zero-based page index, which equals the
                            // number of holes before the current one; reaching page 3 (hole 4)
                            // records 3.
                            mCurrentPosition = position;
                            playerAPI.setHolesPlayed(mCurrentPosition);
                        }

                        fHoleInfo myfHoleFrag = myCurrentFrag.getMyFHoleInfo();

                        // sort the tee order for the current hole
                        playerAPI.sortPlayersPlayingTeeOrder(myfHoleFrag.fhole.number - 1);

                        myfHoleFrag.animateHole(myfHoleFrag.fhole.number);
                        // stop the animation on the neighbouring holes
                        fHole myNextFrag = (fHole) adapterViewPager.getRegisteredFragment(vpPager.getCurrentItem() + 1);
                        // A neighbour may not exist, for example before the first page or after
                        // the last. Any exception from that lookup is swallowed so the rest of the
                        // page change still runs.
                        try {
                            fHoleInfo myNextfHoleFrag = myNextFrag.getMyFHoleInfo();
                            myNextfHoleFrag.removeAnimation();
                        } catch (Exception nullPointerException) {
                            // do nothing
                        }

                        fHole myPrevFrag =  (fHole) adapterViewPager.getRegisteredFragment(vpPager.getCurrentItem() -1);
                        try {
                            fHoleInfo myPrevfHoleFrag = myPrevFrag.getMyFHoleInfo();
                            myPrevfHoleFrag.removeAnimation();
                        } catch (Exception nullPointerException) {
                            // do nothing
                        }


                         ActionBar actionBar = getActionBar();
                         // The title uses the one-based hole number, so page 0 shows HOLE 1.
                         actionBar.setTitle("HOLE " + String.valueOf(mCurrentPosition + 1));
                         actionBar.setDisplayHomeAsUpEnabled(true);


                        // This uses the menu saved by onCreateOptionsMenu, so it relies on the
                        // options menu having been created before the first page change.
                        MenuItem nextHoleMenuItem = HoleViewController3.this.menu.findItem(R.id.action_nextHole);

                        // Pages 0–16 label the button with the following hole, so page 16 shows
                        // HOLE 18. Page 17, the last hole, shows FINISH, which matches
                        // gotoNextHoleIfValid opening the scorecard after hole 18.
                        if (mCurrentPosition <= 16) {
                            nextHoleMenuItem.setTitle("HOLE " + String.valueOf(mCurrentPosition + 2));
                        }

                        if (mCurrentPosition > 16) {
                            nextHoleMenuItem.setTitle("FINISH");
                        }

                    }

                };

                vpPager.addOnPageChangeListener(mPageChangeListener);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Back is routed through a non-cancelable confirmation, and super.onBackPressed is not called,
     * so the screen is left only through YES. YES clears player state with PlayerAPI.reset and
     * opens the player list; NO just closes the dialog.
     */
    @Override
    public void onBackPressed(){
        //use this to validate that they are really wanted to leave this screen.


        validationPassed = false;

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Quit Game?");

        alertDialogBuilder
                .setMessage("Do you really want to leave this game?")
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        validationPassed = true;

                        PlayerAPI playerAPI = PlayerAPI.getInstance(HoleViewController3.this);
                        playerAPI.reset();

                        Intent intent = new Intent(HoleViewController3.this, PlayerListActivity.class);
                        startActivity(intent);


                    }
                });

        alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // if this button is clicked, just close
                // the dialog box and let the game continue
                validationPassed=false;
            }
        });

            // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu reference is saved here for later relabelling by the page listener.
        getMenuInflater().inflate(R.menu.menu_holecontroller_actions, menu);
        this.menu = menu;

        ActionBar actionBar = getActionBar();
        // Sets the title and next label for hole 1, because the page listener only runs on a page
        // change and the first page is shown without one.
        actionBar.setTitle("HOLE " + String.valueOf(1)) ;
        actionBar.setDisplayHomeAsUpEnabled(true);

        MenuItem nextHoleMenuItem = menu.findItem(R.id.action_nextHole);
        nextHoleMenuItem.setTitle("HOLE " + String.valueOf(1 + 1));


        return true;
    }

        /**
         * Reads both the outer page (which hole) and the hole's inner page (summary 0 or detail 1)
         * before acting.
         */
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {


            fHole myCurrentFrag;
            int myDetailFlag;
            boolean returnVal = true;
            myCurrentFrag = (fHole) adapterViewPager.getRegisteredFragment(vpPager.getCurrentItem());
            myDetailFlag = myCurrentFrag.vpPager.getCurrentItem();




                switch (item.getItemId()) {
                    case android.R.id.home:
                        // On the summary page, Up goes back one hole, or calls finish on the first
                        // hole. On the detail page, it first returns to the summary page.
                        if (myDetailFlag == 0) {
                            if (vpPager.getCurrentItem() == 0 ) { finish();}
                            vpPager.setCurrentItem (vpPager.getCurrentItem() - 1, true);
                        }
                        if (myDetailFlag == 1) {
                            myCurrentFrag.vpPager.setCurrentItem(0);
                        }

                        break;

                    case R.id.action_rules:
                        Intent intent = new Intent(this, RulesAndScoresController.class);
                        startActivity(intent);

                        break;

                    case R.id.action_leaderboard:
                        intent = new Intent(this, ScoreCardActivity.class);
                        startActivity(intent);

                        break;

                    // Passes the one-based hole number, so page 4 checks hole 5. From the detail
                    // page, the inner pager is reset to the summary page before advancing.
                    case R.id.action_nextHole:
                        if (myDetailFlag == 0) {
                            gotoNextHoleIfValid(vpPager.getCurrentItem() + 1);
                        }
                        if (myDetailFlag == 1) {
                            myCurrentFrag.vpPager.setCurrentItem( 0);
                            gotoNextHoleIfValid(vpPager.getCurrentItem() + 1);
                        }

                    break;

                    default:
                        returnVal = super.onOptionsItemSelected(item);
                        break;
                }


                return returnVal;

        }

    // END of action bar handling



        public static class MyPagerAdapter extends SmartFragmentStatePagerAdapter {
            /**
             * Eighteen pages, one per hole; getItem maps position p to an fHole for hole p+1, and
             * any unlisted position returns null.
             */
            private static int NUM_ITEMS = 18;

            public MyPagerAdapter(FragmentManager fragmentManager) {
                super(fragmentManager);
            }

            // Returns total number of pages
            @Override
            public int getCount() {
                return NUM_ITEMS;
            }

            // Returns the fragment to display for that page
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                switch (position) {
                    case 0: fragment  = fHole.newInstance(1);
                        break;
                    case 1: fragment  = fHole.newInstance(2);
                        break;
                    case 2: fragment  = fHole.newInstance(3);
                        break;
                    case 3: fragment  = fHole.newInstance(4);
                        break;
                    case 4: fragment  = fHole.newInstance(5);
                        break;
                    case 5: fragment  = fHole.newInstance(6);
                        break;
                    case 6: fragment  = fHole.newInstance(7);
                        break;
                    case 7: fragment  = fHole.newInstance(8);
                        break;
                    case 8: fragment  = fHole.newInstance(9);
                        break;
                    case 9: fragment  = fHole.newInstance(10);
                        break;
                    case 10: fragment  = fHole.newInstance(11);
                        break;
                    case 11: fragment  = fHole.newInstance(12);
                        break;
                    case 12: fragment  = fHole.newInstance(13);
                        break;
                    case 13: fragment  = fHole.newInstance(14);
                        break;
                    case 14: fragment  = fHole.newInstance(15);
                        break;
                    case 15: fragment  = fHole.newInstance(16);
                        break;
                    case 16: fragment  = fHole.newInstance(17);
                        break;
                    case 17: fragment  = fHole.newInstance(18);
                        break;
                    case 18: fragment  = fHole.newInstance(18);
                        break;
                    default: return null;
                }

                return fragment;

            }

        }

}
