/*
 * Shows the second rules page from the frag_rule2 layout and passes its next and previous button
 * taps to the host activity. onAttach casts the activity to this class's two listener interfaces,
 * and onCreateView wires the buttons to them, so the casts must succeed before the page can react.
 * No rule state is kept here; the activity picks the page to move to.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class fRule2 extends Fragment {

    Button btnNextRule;
    Button btnPrevRule;
    private advanceNextRuleListener listener;
    private previousRuleListener listener2;

    /**
     * Nested in fRule2, these are distinct types from the same-named interfaces in fRule1 and
     * fRule3, so the activity has to implement these as well.
     */
    public interface advanceNextRuleListener {
        public void onNextRule();
    }

    public interface previousRuleListener {
        public void onPrevRule();
    }

    private LayoutInflater inflater;


    public static fRule2 newInstance(int holeNumber) {

        fRule2 myFragment = new fRule2();


        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A single try block covers both casts, so an activity lacking either interface is
        // rejected with a ClassCastException as soon as the fragment attaches.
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

        View view = inflater.inflate(R.layout.frag_rule2, container, false);

        btnNextRule = (Button) view.findViewById(R.id.btnNext);
        // Taps call straight through to the activity, which alone decides what happens at the
        // first or last rule page.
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
