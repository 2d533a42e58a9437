package com.ixritra.adventuregolf.awesome;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a hole's path as a white line that grows along its length. An ObjectAnimator drives the
 * "phase" property from 1 to 0, and each step moves the dash offset.
 */
public class AnimateLine extends View {

    Path path;
    float length;
    Paint paint2;
    float myViewWidth;
    float myViewHeight;

    // ATTRIBUTES - START
    private boolean mShowText = false;
    // ATTRIBUTES - END

    private boolean boAnimate=false;
    int animationDuration = 3000;
    int animationDelay = 1000;
    /**
     * ObjectAnimator finds setPhase by the name "phase", so renaming that method stops the
     * animation. Going from 1.0 to 0.0 reveals the line from nothing to the full path.
     */
    ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase",  1.0f,0.0f);
    private Hole hole;




    // IF YOU ADD THE VIEW TO A LAYOUT - START
    public AnimateLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // get the attributes specified in attrs.xml using the name we included
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AnimateLine, 0, 0);
        try {
            // get the show-text flag from the styled attributes
            mShowText = typedArray.getBoolean(R.styleable.AnimateLine_showText, false);//false is default
        } finally {
            typedArray.recycle();
        }

        // do other initialization stuff
        init();
    }
    // IF YOU ADD THE VIEW TO A LAYOUT - END


    // IF THE VIEW IS ONLY CREATED PROGRAMMATICALLY - START
    public AnimateLine(Context context, Hole hole) {
        super(context);
        this.hole=hole;
        init();
    }
    // IF THE VIEW IS ONLY CREATED PROGRAMMATICALLY - END

    // SET THE HOLE VALUE - START
    public void setHole(Hole thehole){
        this.hole=thehole;
    }
    // SET THE HOLE VALUE - END



    // called for both types of views - START
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Keeps a 3:4 width-to-height shape, so a width of 600 gives a height of 799.
        int height = (int) (width*1.33333);
        setMeasuredDimension(width,height);
    }
    // called for both types of views - END





    public void animateStart(boolean Start){


        myViewWidth = getWidth();
        // Hole coordinates live in an 886 x 1181 space, so the height keeps that ratio; a width of
        // 443 gives 590.5.
        myViewHeight = ((myViewWidth/886)*1181);

        //inits the paint
        paint2 = new Paint();
        paint2.setColor(Color.WHITE);
        paint2.setStrokeWidth(4);
        // Views wider than 800 px get an 8 px stroke, and narrower ones get 4 px.
        if(myViewWidth>800){
            paint2.setStrokeWidth(8);
        }
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setAntiAlias(true);

        //inits the path
        path = new Path();
        float x;
        float y;
        float x2;
        float y2;
        // Values are read as holePath[i], holePath[i+1] x,y pairs, so the array holds an even
        // count of ints.
        int [] holePath=hole.holePath1;
        for (int i=0;i<holePath.length;i++){
            if (i==0){
                x=holePath[i];
                y=holePath[i+1];
                // Scales from the reference space to the view; x = 443 on a 600-wide view lands at
                // 300.
                x=((x/886)*myViewWidth);
                y=((y/1181)*myViewHeight);
                path.moveTo(x, y);
            }
            // Even indices above 1 start every later pair, because pair 0 was already used by
            // moveTo and odd indices are y values.
            if (i>1 && (i % 2)==0){
                x2=holePath[i];
                y2=holePath[i+1];
                x2=((x2/886)*myViewWidth);
                y2=((y2/1181)*myViewHeight);
                path.lineTo(x2, y2);
            }
        }
        //create a PathMeasure to measure the Path
        PathMeasure measure = new PathMeasure(path, false);
        length = measure.getLength();
        float[] intervals = new float[]{length, length};
        animator.setDuration(animationDuration);
        animator.setStartDelay(animationDelay);
        animator.removeAllListeners();
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animator.start();
    }

    public void init() {

    }



    // called from the ObjectAnimator - START
    public void setPhase(float phase) {
        // Needs animateStart to have set paint2 and length first.
        paint2.setPathEffect(createPathEffect(length, phase, 0.0f));
        invalidate();//will calll onDraw
    }
    // called from the ObjectAnimator - END

    // called from the setPhase method - START
    private static PathEffect createPathEffect(float pathLength, float phase, float offset) {
        // Dash on for the full length, then off for the same length. With length 500 and phase 0.4
        // the offset is 200, so 300 px of the path show.
        return new DashPathEffect(new float[] { pathLength, pathLength },
                Math.max(phase * pathLength, offset));
    }
    // called from the setPhase method - END


    public void letsStopAnimate(){
        // Clearing boAnimate makes onDraw skip the path, and the 1 ms timings end the animator
        // almost at once.
        animationDuration=1;
        animationDelay=1;
        animator.setDuration(animationDuration);
        animator.setStartDelay(animationDelay);
        boAnimate=false;
        animateStart(boAnimate);
    }


    public void letsAnimate(boolean letsAnimate){



        if (letsAnimate){
            // The cast binds before the multiply, so a duration of 2.5 s becomes 2000 ms.
            animator.setDuration((long)hole.holePath1Duration*1000);
            animator.setStartDelay(1500);
        }
        if (!letsAnimate) {
            animator.setDuration(1);
            animator.setStartDelay(0);
        }
        // animateStart applies these two to the animator, so they keep the timings set above.
        animationDuration = (int) animator.getDuration();
        animationDelay = (int) animator.getStartDelay();
        boAnimate=letsAnimate;
        animateStart(boAnimate);
    }

    /**
     * Only sets timings and the flag. The path is built and the animator started on the next
     * onDraw, because myViewWidth is still 0.
     */
    public void letsAnimateVeryFirstHole(boolean boGo){


        if (boGo){
            animator.setDuration((long)hole.holePath1Duration*2000);
            animator.setStartDelay(3000);
        }
        if (!boGo) {
            animator.setDuration(1);
            animator.setStartDelay(0);
        }
        animationDuration = (int) animator.getDuration();
        animationDelay = (int) animator.getStartDelay();
        boAnimate=true;
    }

    // called from Layout creation - START
    protected void onDraw(Canvas canvas) {
        if(boAnimate){
            super.onDraw(canvas);
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            // myViewWidth stays 0 until animateStart runs, so the first draw with boAnimate set
            // builds the path and starts the animator.
            if(myViewWidth<1){
                animateStart(boAnimate);
            }
            else if (boAnimate){
                canvas.drawPath(path, paint2);
            }
        }

    }
    // called from Layout creation - END


}
