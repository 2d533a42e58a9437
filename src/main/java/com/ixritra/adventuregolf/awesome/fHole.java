package com.ixritra.adventuregolf.awesome;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The page for one hole: an inner pager whose page 0 is the hole's fHoleInfo and page 1 its
 * fHoleDetail. The inner pager is not swiped; the host pages it and hears of each page change.
 */
public class fHole extends Fragment {

    public CustomViewPager vpPager;
    private fHoleFragmentPageSelected pageListener;

    public interface fHoleFragmentPageSelected {
        void theFragmentPageSelected(int position);
    }

    public static fHole newInstance(int holeNumber) {

        fHole myFragment = new fHole();

        Bundle args = new Bundle();
        args.putInt("myHoleNumber", holeNumber);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        pageListener = (fHoleFragmentPageSelected) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fhole, container, false);

        vpPager = (CustomViewPager) view.findViewById(R.id.holePager);
        vpPager.setPagingEnabled(false);
        vpPager.setAdapter(new fHoleInfo.MyPagerAdapter(getChildFragmentManager(), getArguments().getInt("myHoleNumber", 0)));
        vpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageListener.theFragmentPageSelected(position);
            }
        });

        return view;
    }

    /**
     * The hole's page-0 fHoleInfo, or null before the inner pager has made it.
     */
    public fHoleInfo getMyFHoleInfo() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof fHoleInfo) {
                return (fHoleInfo) fragment;
            }
        }
        return null;
    }
}
