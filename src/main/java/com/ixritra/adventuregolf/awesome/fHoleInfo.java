/*
 * Shows one hole of the selected course as a page. onCreate reads the hole number from the
 * fragment arguments and fetches the course and hole from CourseLibraryAPI. onCreateView then
 * builds the per-player score list and the footer buttons, and onViewCreated fills in the title,
 * description, number, par and images. Taps on navigation, rules, leaderboard, selfie and
 * thumbnail are forwarded to the host activity through the listener interfaces that onAttach casts
 * from it, so the activity must implement all seven. Once the views are filled, the fragment hands
 * itself to the activity through fHoleInfoCallBack, and MyPagerAdapter pairs this page with a
 * detail page for the same hole.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class fHoleInfo extends Fragment {

    /**
     * Hole index read from the arguments and passed to GolfCourse.getHole; it falls back to 0 when
     * the argument is absent.
     */
    private int myHoleNumber;

    TextView holeName;
    private RecyclerView recyclerView;
    /**
     * Hole shown on this page. onCreate assigns it from the selected course, so it overwrites any
     * value given through setHole before that point.
     */
    public Hole fhole;
    private footerSelfieListener selfieListener;
    private footerLeaderboardListener  leaderboardlistener;
    private footerRulesListener rulesListener;
    private advanceNextHoleListener listener;
    private previousHoleListener listener2;
    private thumbnailListener myThumbnailListener;
    fHoleInfoCallBack mCallBack;
    ImageView myHoleImage;
    ImageView myHoleImageOverlay;

    ImageView myCourseImage;
    TextView myHoleDescription;
    Button btnNextHole;
    Button btnPreviousHole;
    Button btnLeaderboard;
    Button btnRules;
    ImageButton btnSelfie;
    GolfCourse myGolfCourse;
     private boolean IamVisible=false;

    private int holeToAnimate =1;

    public void setHole(Hole hole)
    {
        fhole=hole;
    }
    View thumbnail;

    public interface footerRulesListener {
        void seeTheRules();
    }

    public interface footerLeaderboardListener {
        void seeTheLeaderboard();
    }

    public interface advanceNextHoleListener {
        void onNextHole(int holeNumber);
    }

    public interface previousHoleListener {
        void onPreviousHole(int holeNumber);
    }

    public interface footerSelfieListener {
        void seeTheSelfie(int holeNumber);
    }

    public interface thumbnailListener {
        void thumbnailClicked(int holeNumber);
    }

    public interface fHoleInfoCallBack {
        void callBackFromfHoleInfo(fHoleInfo fhole);
    }


    /**
     * The hole number goes into the arguments bundle rather than a field, so onCreate can read it
     * back when the framework recreates the fragment.
     */
    public static fHoleInfo newInstance(int holeNumber) {

        fHoleInfo myFragment = new fHoleInfo();

        Bundle args = new Bundle();
        args.putInt("myHoleNumber", holeNumber);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myHoleNumber = getArguments().getInt("myHoleNumber", 0);
        CourseLibraryAPI courseLibrary = CourseLibraryAPI.getInstance();

       myGolfCourse = courseLibrary.getSelectedCourse();
        fhole = myGolfCourse.getHole(myHoleNumber);

    }

    /**
     * All seven casts share one try block, so a host activity missing any one interface fails here
     * with a ClassCastException, before any button can be tapped.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (advanceNextHoleListener) activity;
            listener2 = (previousHoleListener) activity;
            rulesListener = (footerRulesListener) activity;
            leaderboardlistener = (footerLeaderboardListener) activity;
            selfieListener = (footerSelfieListener) activity;
            mCallBack = (fHoleInfoCallBack) activity;
            myThumbnailListener = (thumbnailListener) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement advanceNextHoleListener");
        }
    }

    /**
     * Players currently playing, taken from PlayerAPI in onCreateView. getData returns this same
     * list to the score adapter.
     */
    private List<PlayerEntity> playerEntityList;

    public List<PlayerEntity> getData() {
        return playerEntityList;
    }

    private RVadapter_scoreForHole adapter;

    /**
     * Runs after onCreateView, so getView() returns the inflated layout, and fhole and
     * myGolfCourse are already set by onCreate. courseColor must be a string that Color.parseColor
     * accepts, or it throws IllegalArgumentException.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        holeName = (TextView) getView().findViewById(R.id.textViewHoleTitle);
        holeName.setText(fhole.name);
        holeName.setBackgroundColor(Color.parseColor(myGolfCourse.courseColor));

        myHoleDescription = (TextView) getView().findViewById(R.id.txtHoleDescription);
        myHoleDescription.setText(fhole.description);

        myHoleImage = (ImageView) getView().findViewById(R.id.imageViewHole);
        myHoleImageOverlay = (ImageView) getView().findViewById(R.id.imageViewHoleOverlay);

        myCourseImage = (ImageView) getView().findViewById(R.id.myCourseImage);
        String courseImageName = myGolfCourse.imageName;
        // getIdentifier looks up a drawable by name in the app package and returns 0 when no
        // drawable has that name.
        int courseResID = getResources().getIdentifier(courseImageName, "drawable", "com.ixritra.adventuregolf.awesome");
        myCourseImage.setImageResource(courseResID);

        TextView myHoleDisplayNo = (TextView) getView().findViewById(R.id.myHoleNumber);
        myHoleDisplayNo.setText(String.valueOf(fhole.number));
        myHoleDisplayNo.setBackgroundColor(Color.parseColor(myGolfCourse.courseColor));

        TextView myHoleDisplayPar = (TextView) getView().findViewById(R.id.myHolePar);
        myHoleDisplayPar.setText("Par " + fhole.par);

        // Drops the last four characters of the thumbnail name before the lookup, so a
        // 12-character name keeps its first 8. A name shorter than four characters makes substring
        // throw StringIndexOutOfBoundsException.
        String imageName = fhole.thumbnail.substring(0, fhole.thumbnail.length() - 4);
        int resID = getResources().getIdentifier(imageName, "drawable", "com.ixritra.adventuregolf.awesome");
        Glide
                .with( getContext() )
                .load( resID )
                .into( myHoleImage );

        System.out.println("IS THERE AN OVERLAY?");
        // The overlay is optional; when thumbnailOverlayImage is null, the overlay view keeps
        // whatever the layout gives it.
        if(fhole.thumbnailOverlayImage != null )
        {
            System.out.println("YES THERE IS AN OVERLAY?");
            String imageNameOverlay = fhole.thumbnailOverlayImage.substring(0, fhole.thumbnailOverlayImage.length() - 4);
            System.out.println("Imagenameoverlay" + imageNameOverlay);

            int resIDOverlay = getResources().getIdentifier(imageNameOverlay, "drawable", "com.ixritra.adventuregolf.awesome");
            Glide
                    .with( getContext() )
                    .load( resIDOverlay )
                    .into( myHoleImageOverlay );
        }

        // The fragment is handed to the activity last, so any animate call the activity makes in
        // response finds the views and adapter already set up.
        mCallBack.callBackFromfHoleInfo(this);

    }

    /**
     * Stops the line animation on the thumbnail view. The catch also covers getView() returning
     * null once the view no longer exists.
     */
    public void removeAnimation(){
        try {
            AnimateLine myAnimateLine = (AnimateLine) getView().findViewById(R.id.thumbnailView);
            myAnimateLine.letsStopAnimate();
        } catch (Exception e) {
            // failures while stopping the animation are ignored
        }

    }

    /**
     * Starts the AnimateLine animation and refreshes the score list. It needs the view and adapter
     * built in onCreateView, so it must not be called before then.
     */
    public void animateHole(int theHoleNumber)
    {
        AnimateLine myAnimateLine = (AnimateLine) getView().findViewById(R.id.thumbnailView);
        myAnimateLine.letsAnimate(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same steps as animateHole, but calls letsAnimateVeryFirstHole instead of letsAnimate.
     */
    public void animateVeryFirstHole(int theHoleNumber)
    {

        AnimateLine myAnimateLine = (AnimateLine) getView().findViewById(R.id.thumbnailView);
        myAnimateLine.letsAnimateVeryFirstHole(true);
        adapter.notifyDataSetChanged();
    }




    /**
     * Reads fhole and myGolfCourse, so it depends on onCreate having run. It binds the score list,
     * passes the hole to the AnimateLine view, and wires each footer and thumbnail click to the
     * listeners cast in onAttach.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.holeinfo, container, false);

        PlayerAPI playerAPI = PlayerAPI.getInstance(getActivity());
        playerEntityList = playerAPI.playersEntityPlaying;

        recyclerView = (RecyclerView) view.findViewById(R.id.rvPlayersScoreForHole);
        adapter = new RVadapter_scoreForHole(getActivity(), getData());
        adapter.setHole(fhole);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        AnimateLine myAnimateLine = (AnimateLine) view.findViewById(R.id.thumbnailView);
        myAnimateLine.setHole(fhole);

        btnSelfie = (ImageButton) view.findViewById(R.id.btnFooterSelfie);
        btnRules = (Button) view.findViewById(R.id.btnFooterRules);
        btnLeaderboard = (Button) view.findViewById(R.id.btnFooterLeaderboard);

        // The selfie button is made fully opaque only on the course's selfie hole. On other holes
        // it keeps the layout's alpha but still gets the click listener below.
        if(myGolfCourse.selfieHoleNo.equals(fhole.number)) {
            btnSelfie.setAlpha(1f);
        }
        btnRules.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rulesListener.seeTheRules();
            }
        });
        btnLeaderboard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                leaderboardlistener.seeTheLeaderboard();
            }
        });
        btnSelfie.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selfieListener.seeTheSelfie(fhole.number);
            }
        });
        btnNextHole = (Button) view.findViewById(R.id.btnFooterNextHole);

        // Loaded from the app assets and used for the arrow glyph strings on both navigation
        // buttons.
        Typeface fontAwesomeFont = Typeface.createFromAsset(getActivity().getAssets(), "fontawesome-webfont.ttf");

        // arrow before hole 18, FINISH from hole 18 on
        if(fhole.number<18) {
            btnNextHole.setTypeface(fontAwesomeFont);
            btnNextHole.setText(getString(R.string.arrow_right));
            btnNextHole.setTextSize(25);
        } else {
            btnNextHole.setTypeface(Typeface.DEFAULT);
            btnNextHole.setText("FINISH");
            btnNextHole.setTextSize(15);
        }

        btnNextHole.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passes the current hole number and leaves the choice of what comes next to the
                // activity, including from hole 18 on, where the label reads FINISH.
                listener.onNextHole(fhole.number);
            }
        });

        btnPreviousHole = (Button) view.findViewById(R.id.btnFooterPreviousHole);



        // Only holes numbered above 0 get the left-arrow glyph; hole 0 keeps the layout's own
        // label, while text size 25 is applied either way.
        if(fhole.number>0) {
            btnPreviousHole.setTypeface(fontAwesomeFont);
            btnPreviousHole.setText(getString(R.string.arrow_left));
        }
        btnPreviousHole.setTextSize(25);

        btnPreviousHole.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener2.onPreviousHole(fhole.number);
            }
        });

        // The thumbnail field is reused, so after both listeners are set it refers to the overlay
        // view.
        thumbnail = view.findViewById(R.id.imageViewHole);
        thumbnail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both the hole image and its overlay pass this page's hole number.
                myThumbnailListener.thumbnailClicked(fhole.number);
            }
        });

        thumbnail = view.findViewById(R.id.imageViewHoleOverlay);
        thumbnail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myThumbnailListener.thumbnailClicked(fhole.number);
            }
        });

        return view;
    }

    /**
     * Two pages per hole: position 0 is this hole info page and position 1 is the fHoleDetail
     * page, both created with the same hole number. Any other position returns null, and getCount
     * of 2 keeps the pager from requesting one.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {

        private static int NUM_ITEMS = 2;




        private final int holeNumber;

        public MyPagerAdapter(FragmentManager fragmentManager, int holeNumber) {
            super(fragmentManager);
            this.holeNumber = holeNumber;
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {

            Fragment f;

            switch (position) {
                case 0:
                    f = fHoleInfo.newInstance(holeNumber);
                    break;
                case 1:
                    f = fHoleDetail.newInstance(holeNumber);
                    break;
                default:
                    f = null;
                    break;
            }

            return f;
        }
    }

}
