/*
 * newInstance stores the hole number in the fragment's arguments, and onCreateView reads it back
 * and fetches that Hole from the course that CourseLibraryAPI has selected. It then sets the pro
 * tip text and loads the detail image, plus the overlay image when the hole has one. Each image is
 * found as a drawable resource by its file name and loaded through Glide.
 */
package com.ixritra.adventuregolf.awesome;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The detail page of one hole of the selected course: its large image with overlay, and its pro tip.
 */
public class fHoleDetail extends Fragment {

    public static fHoleDetail newInstance(int holeNumber) {

        fHoleDetail myFragment = new fHoleDetail();

        Bundle args = new Bundle();
        args.putInt("myHoleNumber", holeNumber);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fholedetail, container, false);

        // The hole number defaults to 0 if the argument is missing; what hole 0 means is up to
        // getHole.
        Hole hole = CourseLibraryAPI.getInstance().getSelectedCourse().getHole(getArguments().getInt("myHoleNumber", 0));

        TextView proTip = (TextView) view.findViewById(R.id.txtProTip);
        proTip.setText(hole.proTip);

        loadImage(hole.detailImage, (ImageView) view.findViewById(R.id.imageViewDetail));
        // The overlay is optional; with none, its ImageView keeps whatever the layout gives it.
        if (hole.detailOverlayImage != null) {
            loadImage(hole.detailOverlayImage, (ImageView) view.findViewById(R.id.imageViewDetailOverlay));
        }

        return view;
    }

    // Image names carry ".png", which the drawable's resource name drops
    private void loadImage(String imageFileName, ImageView into) {
        // Drops the last four characters, so "hole3.png" becomes "hole3".
        String imageName = imageFileName.substring(0, imageFileName.length() - 4);
        // getIdentifier returns 0 when no drawable has that name.
        int resID = getResources().getIdentifier(imageName, "drawable", "com.ixritra.adventuregolf.awesome");
        Glide
                .with(getContext())
                .load(resID)
                .into(into);
    }
}
