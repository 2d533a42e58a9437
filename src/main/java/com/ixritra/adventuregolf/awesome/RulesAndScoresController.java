/*
 * Shows the rules screens as three swipeable pages in a CustomViewPager, each page a fragment made
 * by MyPagerAdapter. The rule fragments call onNextRule and onPrevRule through their listener
 * interfaces to move the pager one page, and a page-change listener sets the action bar title for
 * the page now shown. The options menu turns on the action bar's up button, and choosing it closes
 * the activity.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Implements the next and previous listeners of all three rule fragments, so a single pair of
 * methods serves every page.
 */
public class RulesAndScoresController extends FragmentActivity implements

                                                              fRule1.advanceNextRuleListener,
                                                              fRule1.previousRuleListener,
                                                              fRule2.advanceNextRuleListener,
                                                              fRule2.previousRuleListener,
                                                              fRule3.advanceNextRuleListener,
                                                              fRule3.previousRuleListener{


    Context mContext = this;
    private CustomViewPager vpPager;
    private SmartFragmentStatePagerAdapter adapterViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    TextView holeName;
    private Menu menu;
    GolfCourse myGolfCourse;
    Hole theHole;
    int mCurrentPosition;

    /**
     * ViewPager clamps out-of-range positions, so moving back from page 0 or forward from page 2
     * leaves the pager where it is.
     */
    public void onPrevRule() {
        vpPager.setCurrentItem(vpPager.getCurrentItem() - 1, true);
    }

    public void onNextRule() {
        vpPager.setCurrentItem(vpPager.getCurrentItem() + 1, true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules_and_scores_controller);

        vpPager = (CustomViewPager) findViewById(R.id.pager);
        // With one page kept on each side of the current one, all three pages stay alive while the
        // middle page is shown.
        vpPager.setOffscreenPageLimit(1);
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);

        mPageChangeListener = new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageSelected(int position) {

                ActionBar actionBar = getActionBar();

                if (position == 0)
                {
                    actionBar.setTitle("RULES OF PLAY");
                }
                if (position == 1)
                {

                    actionBar.setTitle("HOW TO SCORE");
                }
                if (position == 2)
                {

                    actionBar.setTitle("GOLFING TERMS");
                }
            }
        };


        vpPager.addOnPageChangeListener(mPageChangeListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rules_and_scores_controller, menu);
        // The inflated menu is kept in a field so it can be reached after this callback returns.
        this.menu = menu;
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        // android.R.id.home is the up button turned on in onCreateOptionsMenu; finishing returns
        // to the screen that opened this one.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            handled = true;
        }
        else
        {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    public static class MyPagerAdapter extends SmartFragmentStatePagerAdapter {
        // One page each for the rules of play, scoring and golfing terms
        private static int NUM_ITEMS = 3;

        public MyPagerAdapter(FragmentManager fragmentManager)
        {
            super(fragmentManager);
        }

        @Override
        public int getCount()
        {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position)
        {
            // A position outside 0 to 2 returns null; getCount keeps the pager from asking for
            // one.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment  = fRule1.newInstance(1);
                    break;
                case 1:
                    fragment  = fRule2.newInstance(2);
                    break;
                case 2:
                    fragment  = fRule3.newInstance(3);
                    break;
            }   //end switch
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is built from the zero-based position, so the first page reads "Page 0".
            return "Page " + position;
        }
    }
}
