/*
 * Compound view that inflates the hole_and_par layout into itself when it is built from XML, and
 * can hold a Hole given through setHole or the code constructor.
 */
package com.ixritra.adventuregolf.awesome;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class holeAndParDisplay  extends LinearLayout{

    private Hole hole;

    public void setHole(Hole hole)
    {
        this.hole=hole;
    }

    /**
     * Stores the hole but does not inflate hole_and_par, so a view made this way starts with no
     * children.
     */
    public holeAndParDisplay(Context context, Hole holeObj) {
        super(context);
        this.hole= holeObj;
        init();
    }


    public holeAndParDisplay(Context context, AttributeSet attr) {
        super(context, attr);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hole_and_par, this, true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void init() {

    }

}
