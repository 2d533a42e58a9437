/*
 * Shows the third rules page from the frag_rule3 layout and hands its next and previous taps to
 * the host activity. In onAttach the activity is cast to the two interfaces nested here, and the
 * handlers set in onCreateView call them, so attaching has to happen first. The page holds no
 * state about rule order; moving between pages is up to the activity.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class fRule3 extends Fragment {

    Button btnNextRule;
    Button btnPrevRule;

    private advanceNextRuleListener listener;
    private previousRuleListener listener2;

    /**
     * Declared inside fRule3, so the activity must implement this pair too, apart from the
     * matching interfaces of fRule1 and fRule2.
     */
    public interface advanceNextRuleListener {
        public void onNextRule();
    }

    public interface previousRuleListener {
        public void onPrevRule();
    }

    private LayoutInflater inflater;


    public static fRule3 newInstance(int holeNumber) {

        fRule3 myFragment = new fRule3();


        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts sit in one try block, so if the activity lacks either interface, attaching
        // fails at once instead of a click failing later.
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

        View view = inflater.inflate(R.layout.frag_rule3, container, false);

        btnNextRule = (Button) view.findViewById(R.id.btnNext);
        // The handlers only forward the tap; limits such as there being no page after the last
        // rule are left to the activity.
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
