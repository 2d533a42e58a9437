/*
 * Shows the first rules page from the frag_rule1 layout and forwards its next and previous buttons
 * to the host activity. onAttach casts the activity to the two nested listener interfaces, and the
 * click handlers built in onCreateView call them, so attaching must come before any tap. The
 * fragment keeps no rule state; which page follows is left to the activity.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class fRule1 extends Fragment {

    Button btnNextRule;
    Button btnPrevRule;
    private advanceNextRuleListener listener;
    private previousRuleListener listener2;

    /**
     * These interfaces are nested in fRule1, so they are separate types from the same-named ones
     * in fRule2 and fRule3, and the activity must implement each class's own pair.
     */
    public interface advanceNextRuleListener {
        public void onNextRule();
    }

    public interface previousRuleListener {
        public void onPrevRule();
    }

    private LayoutInflater inflater;


    public static fRule1 newInstance(int holeNumber) {

        fRule1 myFragment = new fRule1();


        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts share one try block, so an activity missing either interface fails on attach
        // rather than on a later click.
        try {
            listener = (advanceNextRuleListener) activity;
            listener2 = (previousRuleListener) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement advanceNextHoleListener");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_rule1, container, false);

        btnNextRule = (Button) view.findViewById(R.id.btnNext);
        // Each tap only calls the activity. Nothing here checks whether a next or previous rule
        // exists, so the activity handles both ends of the sequence.
        btnNextRule.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onNextRule();
            }
        });

        btnPrevRule = (Button) view.findViewById(R.id.btnPrev);
        btnPrevRule.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener2.onPrevRule();
            }
        });

        return view;
    }

}
