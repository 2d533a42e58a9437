/*
 * Builds a fixed catalogue of three mini-golf courses with eighteen holes each and shares it
 * through one instance of the class. The private constructor fills in the three GolfCourse objects
 * made by the field initialisers with literal par, colour, text and star-rating values. It then
 * builds every Hole with its text, image file names, a path array and a path duration, attaches
 * the holes to their course in play order and puts the courses in a list. Callers get the instance
 * from getInstance, then read the list, pick a course by index with setSelectedCourseIndex before
 * calling getSelectedCourse, or look up a course image by name. setSelectedCourseIndex is the only
 * method that changes state after construction.
 */
package com.ixritra.adventuregolf.awesome;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the whole catalogue in one object. The constructor is private and the only instance is
 * made by the static field below, so every caller of getInstance shares the same course list and
 * the same selected index.
 */
public class CourseLibraryAPI {

    /**
     * @return the selectedCourseIndex
     */
    public Integer getSelectedCourseIndex() {
        return selectedCourseIndex;
    }


    /**
     * @param selectedCourseIndex the selectedCourseIndex to set
     */
    public void setSelectedCourseIndex(Integer selectedCourseIndex) {
        this.selectedCourseIndex = selectedCourseIndex;
    }

    public String Mike;

    /**
     * Instance field initialisers run before the constructor body, so course1, course2 and course3
     * already exist when the constructor assigns their fields. The string passed here is only what
     * the GolfCourse constructor receives; the library itself keeps no separate name.
     */
    GolfCourse course1 = new GolfCourse("Tropical Taste");
       
    GolfCourse course2 = new GolfCourse("Mini Magma");

    GolfCourse course3 = new GolfCourse("Adventure Golf");

    /**
     * Stays null until the end of the constructor, where it is replaced by a new list of the three
     * courses. No code in this class assigns it again afterwards.
     */
    ArrayList<GolfCourse> courses;
    /**
     * Boxed Integer rather than int, so its starting value is null, not 0. That is why
     * getSelectedCourse cannot be called before an index has been set.
     */
    private Integer selectedCourseIndex;
    
        /**
         * Created eagerly when the class is initialised. The JVM does that once, so the
         * constructor and all of its hole set-up run a single time, before getInstance can hand
         * out the object.
         */
        private static CourseLibraryAPI singleton = new CourseLibraryAPI();

        /**
         * Returns the same object on every call. There is no lazy creation and no locking here,
         * because the static initialiser has already built the instance.
         */
        public static CourseLibraryAPI getInstance() {
            return singleton;
        }
        
       
    /**
     * Sets up all fixed data in one pass: course-level fields first, then every Hole object, and
     * at the end the holes arrays and the course list. Holes are only stored in local variables
     * until the arrays near the end are built. A hole added above but left out of those arrays
     * never reaches a course.
     */
    private CourseLibraryAPI() {

        // Par is a literal for each course; it is not computed from the par values of the holes
        // set below. If hole pars change, these values stay as written unless edited by hand.
        course1.Par = 36;
        course2.Par = 36;
        course3.Par = 40;

        // Literal hole numbers, one for each course. Each value lies within 1 to 18, the range of
        // the number fields given to that course's holes below.
        course1.selfieHoleNo = 5;
        course2.selfieHoleNo = 4; 
        course3.selfieHoleNo = 10;
        
        // The three difficulty fields are set here and set again to the same values a few lines
        // further down.
        course1.difficulty = "";
        course2.difficulty = "";
        course3.difficulty = "";
        // Each course gets a short and a long text. Course-level text sits on GolfCourse, while
        // the text for each hole is set separately on its Hole.
        course1.shortDescription = "Tropical adventure golf";
        course1.longDescription = "Enjoy a taste of the tropics as you navigate around the demo island!";
        course2.shortDescription = "A test of nerve!";
        course2.longDescription = "Volcanoes and even the odd dinosaur will test your concentration to the limits!";
        course3.shortDescription = "The biggest and most challenging";
        course3.longDescription = "Florida style Adventure Golf with landscaped gardens, 7 waterfalls and 38 fountains!";
        
        // Colours are written as hash-prefixed six-digit hex strings in the usual red, green, blue
        // order, e.g. "#88AD00" for course1.
        course1.courseColor = "#88AD00";
        course2.courseColor = "#FF9D00";
        course3.courseColor = "#FFCD00";
        course1.difficulty = "";
        course2.difficulty = "";
        course3.difficulty = "";
        
        // Five score values per course that get smaller from rating1 to rating5 (200, 26, 18, 9,
        // 0). All three courses use exactly the same five numbers, so changing one course's values
        // leaves the other two as they are.
        course1.scoreForStarRating1 = 200;
        course1.scoreForStarRating2 = 26;
        course1.scoreForStarRating3 = 18;
        course1.scoreForStarRating4 = 9;
        course1.scoreForStarRating5 = 0;
        
        course2.scoreForStarRating1 = 200;
        course2.scoreForStarRating2 = 26;
        course2.scoreForStarRating3 = 18;
        course2.scoreForStarRating4 = 9;
        course2.scoreForStarRating5 = 0;
        
        course3.scoreForStarRating1 = 200;
        course3.scoreForStarRating2 = 26;
        course3.scoreForStarRating3 = 18;
        course3.scoreForStarRating4 = 9;
        course3.scoreForStarRating5 = 0;

        // Each hole is made the same way: construct it with its title, then assign number, text,
        // par, image names, path and duration as plain field writes. Because these are simple
        // stores, their order within one hole makes no difference.
        Hole hole1 = new Hole("Cast Off");
        // The number matches the hole's 1-based position in its course's holes array further down
        // (hole1 first, hole18 last). If holes are reordered in that array, the numbers have to be
        // changed to match.
        hole1.number = 1;
        hole1.description = "Tricky start! Use the slope on the right or if you are feeling brave aim tight to the left of the rock and let the contours do the rest.";
        hole1.par = 2;
        // Image names follow one pattern per picture: the base name for the detail image, a "t"
        // suffix for the thumbnail, and "o" or "to" for the detail and thumbnail overlays. For
        // example, c1h1.png, c1h1t.png, c1h1o.png and c1h1to.png.
        hole1.thumbnail = "c1h1t.png";
        hole1.thumbnailOverlayImage = "c1h1to.png";
        hole1.detailImage = "c1h1.png";
        hole1.detailOverlayImage = "c1h1o.png";
        // Here proTip repeats the description word for word, as it does for most holes. hole6,
        // c2hole5, c2hole7 and c2hole13 are the ones whose tip differs from or extends the
        // description.
        hole1.proTip = "Tricky start! Use the slope on the right or if you are feeling brave aim tight to the left of the rock and let the contours do the rest.";
        // The path is one flat int array written one pair of values per line, so its length is
        // even; hole1 holds 12 pairs, 24 ints. The order of the pairs is kept exactly as listed,
        // and nothing in this class reads or checks these values.
        hole1.holePath1 = new int[]{358,1033
            ,386,823
            ,408,661
            ,417,602
            ,432,549
            ,442,499
            ,447,458
            ,451,412
            ,449,349
            ,442,318
            ,431,288
            ,409,225
        };        
        // A duration of 3.0 is the value for most holes. The exceptions are hole7 and c3hole16 at
        // 2.0, c2hole3 at 4.0, and c3hole10 and c3hole18 at 5.0.
        hole1.holePath1Duration = 3.0;

        // The image files for this hole carry the number 3 (c1h3), not 2. Image file numbers in
        // course1 do not follow the hole numbers, so the file for a hole must be looked up here
        // rather than derived from its number.
        Hole hole2 = new Hole("Tunnel of Death");
        hole2.number = 2;
        hole2.description = "Through the corridor of death, do not get caught high and dry stuck on the hill – Ace in the locker!";
        hole2.par = 2;
        hole2.thumbnail = "c1h3t.png";
        hole2.detailImage = "c1h3.png";
        hole2.proTip = "Through the corridor of death, do not get caught high and dry stuck on the hill – Ace in the locker!";
        // A short path of four pairs. The path length varies widely between holes, from two pairs
        // up to several dozen.
        hole2.holePath1 = new int[]{
            515,1067
            , 443,538
            , 420,427
            , 374,233
        };
        hole2.holePath1Duration = 3.0;

        // The overlay names are assigned after the path and duration. Since these are independent
        // field writes, moving them earlier would change nothing. Holes that never get these two
        // fields keep whatever default Hole gives them.
        hole2.detailOverlayImage = "c1h3o.png";
        hole2.thumbnailOverlayImage = "c1h3to.png";

        // Uses the c1h5 image set. The same title, text, images and path appear again for hole16.
        Hole hole3 = new Hole("Streaming Golf");
        hole3.number = 3;
        hole3.description = "Use the water with care mateys! Safer play is the bottom half of the bank, 2 is a solid score here.";
        hole3.par = 2;
        hole3.thumbnail = "c1h5t.png";
        hole3.detailImage = "c1h5.png";
        hole3.proTip = "Use the water with care mateys! Safer play is the bottom half of the bank, 2 is a solid score here.";
        hole3.holePath1 = new int[]{
        308,934
            , 279,660
            , 276,601
            , 282,545
            , 287,523
            , 296,503
            , 304,490
            , 319,471
            , 333,456
            , 356,445
            , 651,417
        };
        hole3.holePath1Duration = 3.0;

        // One of the six holes with par 3; the others are hole18, c2hole7, c2hole9, c2hole15 and
        // c2hole16. Every other hole, and every hole of course3, has par 2.
        Hole hole4 = new Hole("Rocky Road");
        hole4.number = 4;
        hole4.description = "Follow the route on the map and aim to end up near the hole, do not miss the rock or a nasty 6 is going to ruin your card!";
        hole4.par = 3;
        hole4.thumbnail = "c1h7t.png";
        hole4.detailImage = "c1h7.png";
        hole4.proTip = "Follow the route on the map and aim to end up near the hole, do not miss the rock or a nasty 6 is going to ruin your card!";
        // Three pairs, 6 ints. hole18 and c2hole15 hold exactly the same six values in their own
        // separate arrays.
        hole4.holePath1 = new int[]{
        669,1064
            , 711,421
            , 234,426
        };
        hole4.holePath1Duration = 3.0;

        // Uses the c1h9 image set and sets no overlay images.
        Hole hole5 = new Hole("Pond Life");
        hole5.number = 5;
        hole5.description = "Aim to the right and watch the ball come back towards the hole as it climbs the ridge. Ace Ahoy!!";
        hole5.par = 2;
        hole5.thumbnail = "c1h9t.png";
        hole5.detailImage = "c1h9.png";
        hole5.proTip = "Aim to the right and watch the ball come back towards the hole as it climbs the ridge. Ace Ahoy!!";
        // A long path of 32 pairs, written as one pair per line like the others; the final pair is
        // on the same line as the closing brace.
        hole5.holePath1 = new int[]{
        598,1046
            , 598,934
            , 597,888
            , 596,857
            , 595,833
            , 594,809
            , 593,792
            , 592,776
            , 591,760
            , 590,747
            , 589,733
            , 588,720
            , 587,708
            , 586,697
            , 584,678
            , 582,662
            , 579,638
            , 577,621
            , 573,594
            , 570,573
            , 566,554
            , 560,527
            , 555,508
            , 549,488
            , 543,472
            , 537,456
            , 530,442
            , 521,428
            , 511,415
            , 494,395
            , 456,351
            , 418,304};
        hole5.holePath1Duration = 3.0;

        // The proTip here is a short line that differs from the description, unlike most holes
        // where the two strings are the same.
        Hole hole6 = new Hole("Eye of Needle");
        hole6.number = 6;
        hole6.description = "Thread the needle to a hole in one, but fail and face the difficult task of catching those who made it.";
        hole6.par = 2;
        hole6.thumbnail = "c1h8t.png";
        hole6.detailImage = "c1h8.png";
        hole6.proTip = "Thread it firmly straight down the centre.";
        // Only a start pair and an end pair. Many holes, including most of course3, give just
        // these two pairs.
        hole6.holePath1 = new int[]{
        660,1060
            , 397,190
        };
        hole6.holePath1Duration = 3.0;

        // Uses the c1h11 images and, unlike most holes, also sets both overlay images.
        Hole hole7 = new Hole("Down Below");
        hole7.number = 7;
        hole7.description = "Dead weight up the hill, if the ball drops in the top hole it will be close to another Ace!";
        hole7.par = 2;
        hole7.thumbnail = "c1h11t.png";
        hole7.detailImage = "c1h11.png";
        hole7.proTip = "Dead weight up the hill, if the ball drops in the top hole it will be close to another Ace!";
        hole7.holePath1 = new int[]{187,1010
            , 176,540
            , 594,492
        };
        // 2.0, shorter than the usual 3.0; c3hole16 is the only other hole with this value.
        hole7.holePath1Duration = 2.0;

        hole7.detailOverlayImage = "c1h11o.png";
        hole7.thumbnailOverlayImage = "c1h11to.png";

        // Sets all four image names. The same title, images and path values appear again for
        // hole17, and the path values also appear for c2hole8.
        Hole hole8 = new Hole("Soggy Volcano");
        hole8.number = 8;
        hole8.description = "Be brave and play through the volcanoe and you will be rewarded. Or play it safe and aim left of the volcanoe.";
        hole8.par = 2;
        hole8.thumbnail = "c1h6t.png";
        hole8.detailImage = "c1h6.png";
        hole8.detailOverlayImage = "c1h6o.png";
        hole8.thumbnailOverlayImage = "c1h6to.png";
        hole8.proTip = "Be brave and play through the volcanoe and you will be rewarded. Or play it safe and aim left of the volcanoe.";
        hole8.holePath1 = new int[]{633,1035
            , 635,1005
            , 637,975
            , 639,945
            , 641,914
            , 642,884
            , 643,854
            , 644,823
            , 645,793
            , 646,733
            , 646,703
            , 645,663
            , 644,629
            , 643,599
            , 641,569
            , 638,539
            , 635,509
            , 630,477
            , 624,443
            , 616,413
            , 605,383
            , 595,363
            , 588,353
            , 578,341
            , 567,331
            , 557,322
            , 537,308
            , 517,296
            , 497,287
            , 477,278
            , 447,267
            , 417,258
            , 386,250
            , 355,244
            , 315,238
            , 285,235
            , 253,233
        };hole8.holePath1Duration = 3.0;

        // Uses the c1h4 image set; hole15 repeats this hole's title, text, images and path.
        Hole hole9 = new Hole("The Wrecker");
        hole9.number = 9;
        hole9.description = "Tough hole to sink in one - take a 2 on this one and move on. Play to the right around the volcanoe.";
        hole9.par = 2;
        hole9.thumbnail = "c1h4t.png";
        hole9.detailImage = "c1h4.png";
        hole9.proTip = "Tough hole to sink in one - take a 2 on this one and move on. Play to the right around the volcanoe.";
        hole9.holePath1 = new int[]{618,1051
            , 682,444
            , 682,416
            , 681,403
            , 677,387
            , 673,371
            , 668,359
            , 660,344
            , 650,329
            , 636,313
            , 611,295
            , 584,283
            , 553,275
            , 327,252
        }; 
        hole9.holePath1Duration = 3.0;

        // Uses the c1h10 image set and sets no overlay images.
        Hole hole10 = new Hole("Golden Rocks");
        hole10.number = 10;
        hole10.description = "Another tough hole. Follow the line and use the bank on the right and you will find your treasure.";
        hole10.par = 2;
        hole10.thumbnail = "c1h10t.png";
        hole10.detailImage = "c1h10.png";
        hole10.proTip = "Another tough hole. Follow the line and use the bank on the right and you will find your treasure.";
        hole10.holePath1 = new int[]{
        730,852
        , 748,395
        , 748,374
        , 741,354
        , 729,336
        , 711,322
        , 692,314
        , 664,312
        , 647,317
        , 622,333
        , 223,661
        }; 
        hole10.holePath1Duration = 3.0;

        // The description and proTip end with a trailing space, while hole13's otherwise matching
        // text does not; string comparisons between the two would therefore not match.
        Hole hole11 = new Hole("Lost Treasure");
        hole11.number = 11;
        hole11.description = "Play up the ramp to the left and round. Follow this line and you will avoid the golden columns guarding the hole. ";
        hole11.par = 2;
        hole11.thumbnail = "c1h2t.png";
        hole11.detailImage = "c1h2.png";

        hole11.detailOverlayImage = "c1h2o.png";
        hole11.thumbnailOverlayImage = "c1h2to.png";
        hole11.proTip = "Play up the ramp to the left and round. Follow this line and you will avoid the golden columns guarding the hole. ";
        hole11.holePath1 = new int[]{209,884
            , 189,448
            , 198,428
            , 211,411
            , 230,390
            , 254,371
            , 265,367
            , 277,367
            , 289,369
            , 316,385
            , 355,417
            , 409,469
            , 452,513
            , 511,576
            , 557,626
            , 604,677
            , 639,715
        }; 
        hole11.holePath1Duration = 3.0;



        // Same title, images and path values as hole1, but the text leaves out hole1's opening
        // words. It is a separate Hole with its own array, so editing hole1 leaves this hole
        // unchanged; both must be edited to keep them the same.
        Hole hole12 = new Hole("Cast Off");
        hole12.number = 12;
        hole12.description = "Use the slope on the right or if you are feeling brave aim tight to the left of the rock and let the contours do the rest.";
        hole12.par = 2;
        hole12.thumbnail = "c1h1t.png";
        hole12.thumbnailOverlayImage = "c1h1to.png";
        hole12.detailImage = "c1h1.png";
        hole12.detailOverlayImage = "c1h1o.png";
        hole12.proTip = "Use the slope on the right or if you are feeling brave aim tight to the left of the rock and let the contours do the rest.";
        hole12.holePath1 = new int[]{358,1033
            , 386,823
            , 408,661
            , 417,602
            , 432,549
            , 442,499
            , 447,458
            , 451,412
            , 449,349
            , 442,318
            , 431,288
            , 409,225
        };  
        hole12.holePath1Duration = 3.0;

        // Repeats hole11's title, images and path in a new object and a new array; the text
        // differs only by hole11's trailing space.
        Hole hole13 = new Hole("Lost Treasure");
        hole13.number = 13;
        hole13.description = "Play up the ramp to the left and round. Follow this line and you will avoid the golden columns guarding the hole.";
        hole13.par = 2;
        hole13.thumbnail = "c1h2t.png";
        hole13.detailImage = "c1h2.png";
        hole13.detailOverlayImage = "c1h2o.png";
        hole13.thumbnailOverlayImage = "c1h2to.png";
        hole13.proTip = "Play up the ramp to the left and round. Follow this line and you will avoid the golden columns guarding the hole.";
        hole13.holePath1 = new int[]{209,884
            , 189,448
            , 198,428
            , 211,411
            , 230,390
            , 254,371
            , 265,367
            , 277,367
            , 289,369
            , 316,385
            , 355,417
            , 409,469
            , 452,513
            , 511,576
            , 557,626
            , 604,677
            , 639,715
        };
        hole13.holePath1Duration = 3.0;

        // Repeats hole2's title, text, images, overlays and path as separate objects, so changes
        // to hole2 are not carried over here.
        Hole hole14 = new Hole("Tunnel of Death");
        hole14.number = 14;
        hole14.description = "Through the corridor of death, do not get caught high and dry stuck on the hill – Ace in the locker!";
        hole14.par = 2;
        hole14.thumbnail = "c1h3t.png";
        hole14.detailImage = "c1h3.png";
        hole14.proTip = "Through the corridor of death, do not get caught high and dry stuck on the hill – Ace in the locker!";
        hole14.holePath1 = new int[]{
        515,1067
            , 443,538
            , 420,427
            , 374,233};
        hole14.holePath1Duration = 3.0;
        hole14.detailOverlayImage = "c1h3o.png";
        hole14.thumbnailOverlayImage = "c1h3to.png";

        // Repeats hole9's title, text, images and path. Like the other repeats in this course, it
        // is built from fresh literals rather than by copying hole9.
        Hole hole15 = new Hole("The Wrecker");
        hole15.number = 15;
        hole15.description = "Tough hole to sink in one - take a 2 on this one and move on. Play to the right around the volcanoe.";
        hole15.par = 2;
        hole15.thumbnail = "c1h4t.png";
        hole15.detailImage = "c1h4.png";
        hole15.proTip = "Tough hole to sink in one - take a 2 on this one and move on. Play to the right around the volcanoe.";
        hole15.holePath1 = new int[]{618,1051
            , 682,444
            , 682,416
            , 681,403
            , 677,387
            , 673,371
            , 668,359
            , 660,344
            , 650,329
            , 636,313
            , 611,295
            , 584,283
            , 553,275
            , 327,252
        }; 
        hole15.holePath1Duration = 3.0;

        // Repeats hole3's title, text, images and path as separate objects.
        Hole hole16 = new Hole("Streaming Golf");
        hole16.number = 16;
        hole16.description = "Use the water with care mateys! Safer play is the bottom half of the bank, 2 is a solid score here.";
        hole16.par = 2;
        hole16.thumbnail = "c1h5t.png";
        hole16.detailImage = "c1h5.png";
        hole16.proTip = "Use the water with care mateys! Safer play is the bottom half of the bank, 2 is a solid score here.";
        hole16.holePath1 = new int[]{
        308,934
            , 279,660
            , 276,601
            , 282,545
            , 287,523
            , 296,503
            , 304,490
            , 319,471
            , 333,456
            , 356,445
            , 651,417
        };
        hole16.holePath1Duration = 3.0;

        // Repeats hole8's title, text, images, overlays and path values in a new array.
        Hole hole17 = new Hole("Soggy Volcano");
        hole17.number = 17;
        hole17.description = "Be brave and play through the volcanoe and you will be rewarded. Or play it safe and aim left of the volcanoe.";
        hole17.par = 2;
        hole17.thumbnail = "c1h6t.png";
        hole17.detailImage = "c1h6.png";
        hole17.detailOverlayImage = "c1h6o.png";
        hole17.thumbnailOverlayImage = "c1h6to.png";
        hole17.proTip = "Be brave and play through the volcanoe and you will be rewarded. Or play it safe and aim left of the volcanoe.";
        hole17.holePath1 = new int[]{633,1035
                , 635,1005
                , 637,975
                , 639,945
                , 641,914
                , 642,884
                , 643,854
                , 644,823
                , 645,793
                , 646,733
                , 646,703
                , 645,663
                , 644,629
                , 643,599
                , 641,569
                , 638,539
                , 635,509
                , 630,477
                , 624,443
                , 616,413
                , 605,383
                , 595,363
                , 588,353
                , 578,341
                , 567,331
                , 557,322
                , 537,308
                , 517,296
                , 497,287
                , 477,278
                , 447,267
                , 417,258
                , 386,250
                , 355,244
                , 315,238
                , 285,235
                , 253,233
        };hole17.holePath1Duration = 3.0;

        // Repeats hole4, including par 3. This makes it the second par-3 hole of course1.
        Hole hole18 = new Hole("Rocky Road");
        hole18.number = 18;
        hole18.description = "Follow the route on the map and aim to end up near the hole, do not miss the rock or a nasty 6 is going to ruin your card!";
        hole18.par = 3;
        hole18.thumbnail = "c1h7t.png";
        hole18.detailImage = "c1h7.png";
        hole18.proTip = "Follow the route on the map and aim to end up near the hole, do not miss the rock or a nasty 6 is going to ruin your card!";
        hole18.holePath1 = new int[]{
        669,1064
            , 711,421
            , 234,426
        };
        hole18.holePath1Duration = 3.0;



        // The c2 prefix marks the holes that go into course2's array at the end of the
        // constructor. Their numbers restart at 1, so the number is only unique within one course.
        Hole c2hole1 = new Hole("Launch");
        c2hole1.number = 1;
        c2hole1.description = "Hardest course, hardest hole. Be brave and take the tigers line or play to the right of the rock? Take 2 on this hole and be happy!";
        c2hole1.par = 2;
        c2hole1.thumbnail = "c2h1t.png";
        c2hole1.detailImage = "c2h1.png";
        c2hole1.proTip = "Hardest course, hardest hole. Be brave and take the tigers line or play to the right of the rock? Take 2 on this hole and be happy!";
        // A two-pair path: one start pair and one end pair.
        c2hole1.holePath1 = new int[]{
        302,1077
            , 468,238
        };
        c2hole1.holePath1Duration = 3.0;


        Hole c2hole2 = new Hole("The Climber");
        c2hole2.number = 2;
        c2hole2.description = "You could nail your first ace here, judge the pace right or the ball will be back at your feet!";
        c2hole2.par = 2;
        c2hole2.thumbnail = "c2h2t.png";
        c2hole2.detailImage = "c2h2.png";
        c2hole2.proTip = "You could nail your first ace here, judge the pace right or the ball will be back at your feet!";
        c2hole2.holePath1 = new int[]{350,1052
            , 470,235
        };
        c2hole2.holePath1Duration = 3.0;

        Hole c2hole3 = new Hole("Dog Leg");
        c2hole3.number = 3;
        c2hole3.description = "Follow the route on the map, this hole is a sure fire two if you do!";
        c2hole3.par = 2;
        c2hole3.thumbnail = "c2h3t.png";
        c2hole3.detailImage = "c2h3.png";
        c2hole3.proTip = "Follow the route on the map, this hole is a sure fire two if you do!";
        // A long path written one pair per line. Its duration below is 4.0, the only hole with
        // that value.
        c2hole3.holePath1 = new int[]{110,767
            , 112,750
            , 113,731
            , 114,720
            , 115,708
            , 116,698
            , 117,690
            , 118,680
            , 119,670
            , 120,660
            , 122,649
            , 123,637
            , 125,627
            , 126,617
            , 128,605
            , 129,596
            , 131,585
            , 133,574
            , 135,564
            , 137,553
            , 139,544
            , 141,534
            , 142,529
            , 144,521
            , 147,510
            , 149,502
            , 152,491
            , 155,482
            , 158,473
            , 160,467
            , 163,459
            , 167,450
            , 171,442
            , 174,438
            , 177,433
            , 181,427
            , 185,422
            , 191,416
            , 196,410
            , 200,406
            , 205,401
            , 210,396
            , 215,392
            , 221,387
            , 227,382
            , 233,377
            , 242,371
            , 248,367
            , 255,363
            , 264,358
            , 272,354
            , 281,350
            , 288,347
            , 297,343
            , 304,340
            , 313,337
            , 324,333
            , 334,330
            , 349,326
            , 360,324
            , 370,323
            , 380,322
            , 394,321
            , 413,320
            , 430,321
            , 443,323
            , 463,325
            , 475,327
            , 486,329
            , 496,332
            , 506,335
            , 520,340
            , 534,347
            , 545,353
            , 555,359
            , 564,364
            , 576,371
            , 586,377
            , 605,388
            , 619,396
            , 633,404
            , 650,414
            , 666,423
            , 679,430
            , 690,436
            , 701,441
            , 716,448
        };
        // 4.0, longer than the usual 3.0 and used for no other hole.
        c2hole3.holePath1Duration = 4.0;


        Hole c2hole4 = new Hole("Behind the Rock");
        c2hole4.number = 4;
        c2hole4.description = "Very tricky hole, avoid the trap at the back right of the hole. Use the slope and let the ball trundle down to the hole. Mark down a 2 and move on.";
        c2hole4.par = 2;
        c2hole4.thumbnail = "c2h4t.png";
        c2hole4.detailImage = "c2h4.png";
        c2hole4.proTip = "Very tricky hole, avoid the trap at the back right of the hole. Use the slope and let the ball trundle down to the hole. Mark down a 2 and move on.";
        c2hole4.holePath1 = new int[]{708,1050
            , 704,1024
            , 700,1004
            , 697,986
            , 693,965
            , 690,948
            , 686,927
            , 682,905
            , 678,884
            , 674,863
            , 670,842
            , 666,821
            , 662,800
            , 658,780
            , 654,760
            , 650,740
            , 646,720
            , 641,699
            , 637,679
            , 632,657
            , 627,636
            , 622,614
            , 617,592
            , 612,572
            , 607,552
            , 602,532
            , 596,512
            , 590,492
            , 584,472
            , 577,453
            , 572,442
            , 568,433
            , 562,423
            , 554,413
            , 549,407
            , 543,401
            , 537,395
            , 528,387
            , 518,379
            , 508,371
            , 498,364
            , 488,357
            , 477,350
            , 468,344
            , 457,338
            , 447,332
            , 436,326
            , 416,316
            , 396,306
            , 377,297
            , 355,287
            , 336,279
            , 316,271
            , 296,264
            , 278,258
            , 263,255
        };
        c2hole4.holePath1Duration = 3.0;

        Hole c2hole5 = new Hole("High Road");
        c2hole5.number = 5;
        c2hole5.description = "Your second ace of the day is waiting for you right here.  Once again judging the pace is vital, do not hit over the chute that takes the ball to the hole!";
        c2hole5.par = 2;
        c2hole5.thumbnail = "c2h5t.png";
        c2hole5.detailImage = "c2h5.png";
        // The proTip is the description plus an extra closing sentence, so the two fields are not
        // interchangeable for this hole.
        c2hole5.proTip = "Your second ace of the day is waiting for you right here.  Once again judging the pace is vital, do not hit over the chute that takes the ball to the hole! Come on, you’ve got this one";
        c2hole5.holePath1 = new int[]{712,1054
            , 675,821
            , 670,790
            , 665,760
            , 660,730
            , 654,700
            , 649,670
            , 643,640
            , 637,609
            , 631,578
            , 625,550
            , 621,530
            , 616,509
            , 614,499
            , 612,490
            , 609,479
            , 606,468
            , 603,457
            , 600,447
            , 596,435
            , 592,425
            , 587,415
            , 582,409
            , 572,409
            , 552,412
            , 522,419
            , 492,426
            , 460,434
            , 430,442
            , 400,450
            , 370,458
            , 333,470};
        c2hole5.holePath1Duration = 3.0;

        Hole c2hole6 = new Hole("Narrow Target");
        c2hole6.number = 6;
        c2hole6.description = " Use the bank on the right, two is a solid score on this hole.";
        c2hole6.par = 2;
        c2hole6.thumbnail = "c2h6t.png";
        c2hole6.detailImage = "c2h6.png";
        c2hole6.proTip = " Use the bank on the right, two is a solid score on this hole.";
        c2hole6.holePath1 = new int[]{761,1046
            , 753,1015
            , 745,984
            , 737,954
            , 729,924
            , 720,894
            , 711,863
            , 701,832
            , 691,801
            , 681,772
            , 671,743
            , 660,714
            , 648,684
            , 636,655
            , 623,626
            , 613,606
            , 603,586
            , 593,567
            , 581,547
            , 568,526
            , 553,506
            , 538,486
            , 521,466
            , 504,446
            , 485,426
            , 465,405
            , 445,386
            , 425,367
            , 403,347
            , 379,327
            , 359,310
            , 334,290
            , 306,269
            , 287,255
            , 256,235};
        c2hole6.holePath1Duration = 3.0;


        Hole c2hole7 = new Hole("The Mountain");
        c2hole7.number = 7;
        c2hole7.description = "Tricky hole, aim for the hole at the top of the slope. You need to just make sure you have enough power to make it up the hill. Two is great.";
        // Par 3, while the proTip text calls two a great score. The par value is what is stored,
        // whatever the text says.
        c2hole7.par = 3;
        c2hole7.thumbnail = "c2h7t.png";
        c2hole7.detailImage = "c2h7.png";
        c2hole7.proTip = "Tricky hole, aim for the hole at the top of the slope. You need to just make sure you have enough power to make it up the hill. Two is great, we did tell you it was the hardest course!";
        c2hole7.holePath1 = new int[]{
        166,972
            , 171,384
            , 626,346
        };
        c2hole7.holePath1Duration = 3.0;
        // Overlays are set for this hole; in course2, only this hole and c2hole9 get them.
        c2hole7.detailOverlayImage = "c2h7o.png";
        c2hole7.thumbnailOverlayImage = "c2h7to.png";

        // The title matches course1's hole8 and the path values are the same as hole8's, but the
        // images are c2h8 and the text is different.
        Hole c2hole8 = new Hole("Soggy Volcano");
        c2hole8.number = 8;
        c2hole8.description = "You’re about to meet our Tiki poles – did they get you? Back to the golf… use the slope on the right and when hitting your second try not to hit too hard.";
        c2hole8.par = 2;
        c2hole8.thumbnail = "c2h8t.png";
        c2hole8.detailImage = "c2h8.png";
        c2hole8.proTip = "You’re about to meet our Tiki poles – did they get you? Back to the golf… use the slope on the right and when hitting your second try not to hit too hard.";
        c2hole8.holePath1 = new int[]{633,1035
                , 635,1005
                , 637,975
                , 639,945
                , 641,914
                , 642,884
                , 643,854
                , 644,823
                , 645,793
                , 646,733
                , 646,703
                , 645,663
                , 644,629
                , 643,599
                , 641,569
                , 638,539
                , 635,509
                , 630,477
                , 624,443
                , 616,413
                , 605,383
                , 595,363
                , 588,353
                , 578,341
                , 567,331
                , 557,322
                , 537,308
                , 517,296
                , 497,287
                , 477,278
                , 447,267
                , 417,258
                , 386,250
                , 355,244
                , 315,238
                , 285,235
                , 253,233
        };c2hole8.holePath1Duration = 3.0;

        Hole c2hole9 = new Hole("The Tunnels");
        c2hole9.number = 9;
        c2hole9.description = "Ace number 3 is calling!! Up the slope and into the first hole and you’ll be very unlucky if the ball doesn’t drop into the hole on the lower level.";
        // Par 3 for this hole, one of four par-3 holes in course2.
        c2hole9.par = 3;
        c2hole9.thumbnail = "c2h9t.png";
        c2hole9.detailImage = "c2h9.png";
        c2hole9.proTip = "Ace number 3 is calling!! Up the slope and into the first hole and you’ll be very unlucky if the ball doesn’t drop into the hole on the lower level.";
        c2hole9.holePath1 = new int[]{211,933
            , 207,488
            , 599,447
        };
        c2hole9.holePath1Duration = 3.0;
        // These overlay names carry an extra "2" before the extension (c2h9o2.png, c2h9to2.png),
        // so they do not follow the pattern of the other overlay names.
        c2hole9.detailOverlayImage = "c2h9o2.png";
        c2hole9.thumbnailOverlayImage = "c2h9to2.png";

        Hole c2hole10 = new Hole("Not so Easy");
        c2hole10.number = 10;
        c2hole10.description = "Looks simple right? Wrong! Big break from right to left here! You do not want to be stuck behind the rock!";
        c2hole10.par = 2;
        c2hole10.thumbnail = "c2h10t.png";
        c2hole10.detailImage = "c2h10.png";
        c2hole10.proTip = "Looks simple right? Wrong! Big break from right to left here! You do not want to be stuck behind the rock!";
        c2hole10.holePath1 = new int[]{386,987
            , 399,957
            , 413,927
            , 426,897
            , 439,867
            , 452,837
            , 464,807
            , 477,776
            , 489,745
            , 501,713
            , 512,683
            , 522,652
            , 531,621
            , 538,591
            , 544,561
            , 549,531
            , 554,501
            , 558,471
            , 562,441
            , 566,411
            , 569,381
            , 572,351
            , 575,321
            , 577,291
            , 579,261
        };
        c2hole10.holePath1Duration = 3.0;

        Hole c2hole11 = new Hole("Misty Cave");
        c2hole11.number = 11;
        c2hole11.description = "It looks a long way away but it is possible that Ace number 4 is about to drop… straight and true is all you have to do!";
        c2hole11.par = 2;
        c2hole11.thumbnail = "c2h11t.png";
        c2hole11.detailImage = "c2h11.png";
        c2hole11.proTip = "It looks a long way away but it is possible that Ace number 4 is about to drop… straight and true is all you have to do!";
        c2hole11.holePath1 = new int[]{425,1063
            , 392,254
        };
        c2hole11.holePath1Duration = 3.0;



        Hole c2hole12 = new Hole("Follow the Curve");
        c2hole12.number = 12;
        c2hole12.description = "Take a 2 on this hole, only the very best will make this shot! Use the large curved ramp and aim to get down near the hole!";
        c2hole12.par = 2;
        c2hole12.thumbnail = "c2h12t.png";
        c2hole12.detailImage = "c2h12.png";
        c2hole12.proTip = "Take a 2 on this hole, only the very best will make this shot! Use the large curved ramp and aim to get down near the hole!";
        c2hole12.holePath1 = new int[]{158,837
            , 161,807
            , 164,777
            , 168,747
            , 171,717
            , 175,687
            , 180,657
            , 184,627
            , 190,596
            , 195,566
            , 201,536
            , 207,506
            , 214,476
            , 222,445
            , 231,414
            , 240,384
            , 250,354
            , 262,324
            , 275,294
            , 292,264
            , 306,244
            , 323,224
            , 333,214
            , 346,205
            , 356,199
            , 366,194
            , 376,190
            , 386,187
            , 397,184
            , 407,182
            , 417,181
            , 427,180
            , 437,181
            , 449,182
            , 468,185
            , 489,191
            , 509,198
            , 529,207
            , 549,217
            , 569,229
            , 589,242
            , 609,257
            , 630,274
            , 651,293
            , 666,308
        };
        c2hole12.holePath1Duration = 3.0;



        Hole c2hole13 = new Hole("Puddle of Death");
        c2hole13.number = 13;
        c2hole13.description = "New challenge for 2015. Take on the bridge if you are brave enough? Miss it and it’s a one shot penalty lifting out of the water!";
        c2hole13.par = 2;
        c2hole13.thumbnail = "c2h13t.png";
        c2hole13.detailImage = "c2h13.png";
        c2hole13.proTip = "New challenge for 2015. Take on the bridge if you are brave enough? Miss it and it’s a one shot penalty lifting out of the water! If you are winning why risk it? Play up, take a 2!";
        c2hole13.holePath1 = new int[]{514,1065
            , 294,184
        };
        c2hole13.holePath1Duration = 3.0;


        Hole c2hole14 = new Hole("Riverside");
        c2hole14.number = 14;
        c2hole14.description = "New for 2015 as well, line is a tough one to call here, you are on your own!";
        c2hole14.par = 2;
        c2hole14.thumbnail = "c2h14t.png";
        c2hole14.detailImage = "c2h14.png";
        c2hole14.proTip = "New for 2015 as well, line is a tough one to call here, you are on your own!";
        c2hole14.holePath1 = new int[]{656,1054
            , 299,127
        };
        c2hole14.holePath1Duration = 3.0;

        // The text and path values are the same as hole4's in course1, while the title and the
        // c2h15 images belong to this hole. Par is 3, as for hole4.
        Hole c2hole15 = new Hole("Fountain Corner");
        c2hole15.number = 15;
        c2hole15.description = "Follow the route on the map and aim to end up near the hole, do not miss the rock or a nasty 6 is going to ruin your card!";
        c2hole15.par = 3;
        c2hole15.thumbnail = "c2h15t.png";
        c2hole15.detailImage = "c2h15.png";
        c2hole15.proTip = "Follow the route on the map and aim to end up near the hole, do not miss the rock or a nasty 6 is going to ruin your card!";
        c2hole15.holePath1 = new int[]{669,1064
            , 711,421
            , 234,426
        };
        c2hole15.holePath1Duration = 3.0;

        Hole c2hole16 = new Hole("Tikki Corner");
        c2hole16.number = 16;
        c2hole16.description = "Our tiki’s are saying goodbye now, use the rock and once again take a 2 – hope you have kept up with the scoring?";
        // Par 3; with c2hole7, c2hole9 and c2hole15 this gives course2 four par-3 holes.
        c2hole16.par = 3;
        c2hole16.thumbnail = "c2h16t.png";
        c2hole16.detailImage = "c2h16.png";
        c2hole16.proTip = "Our tiki’s are saying goodbye now, use the rock and once again take a 2 – hope you have kept up with the scoring?";
        c2hole16.holePath1 = new int[]{227,957
            , 253,363
            , 638,361
        };
        c2hole16.holePath1Duration = 3.0;





        Hole c2hole17 = new Hole("A Bridge Too Far");
        c2hole17.number = 17;
        c2hole17.description = "Not too hard!!! Aim straight and allow for the speed of the ball as it travels down the ramp, this could be Ace number 5.";
        c2hole17.par = 2;
        c2hole17.thumbnail = "c2h17t.png";
        c2hole17.detailImage = "c2h17.png";
        c2hole17.proTip = "Not too hard!!! Aim straight and allow for the speed of the ball as it travels down the ramp, this could be Ace number 5.";
        c2hole17.holePath1 = new int[]{468,1059
            , 467,222
        };
        c2hole17.holePath1Duration = 3.0;

        Hole c2hole18 = new Hole("Rapid Decay");
        c2hole18.number = 18;
        c2hole18.description = "Finish in style – Get the ball rolling, no need to whack it! Ace number 6 in the locker and you have just beaten our course record!";
        c2hole18.par = 2;
        c2hole18.thumbnail = "c2h18t.png";
        c2hole18.detailImage = "c2h18.png";
        c2hole18.proTip = "Finish in style – Get the ball rolling, no need to whack it! Ace number 6 in the locker and you have just beaten our course record!";
        c2hole18.holePath1 = new int[]{452,1051
            , 426,208
        };
        c2hole18.holePath1Duration = 3.0;






        // The c3 prefix marks course3's holes. Every one of them has par 2, and most have only two
        // path pairs.
        Hole c3hole1 = new Hole("Easy Does It");
        c3hole1.number = 1;
        c3hole1.description = "An easy hole to get you going.  Just aim straight and don’t try to hit it too hard. Ace number 1 in the bag.";
        c3hole1.par = 2;
        c3hole1.thumbnail = "c3h1t.png";
        c3hole1.detailImage = "c3h1.png";
        c3hole1.proTip = "An easy hole to get you going.  Just aim straight and don’t try to hit it too hard. Ace number 1 in the bag.";
        c3hole1.holePath1 = new int[]{363,1069
            , 429,224
        };
        c3hole1.holePath1Duration = 3.0;

        Hole c3hole2 = new Hole("Leap of Faith");
        c3hole2.number = 2;
        c3hole2.description = "The key to this hole is to make sure you hit it harder than you think to get up the ramp. There is a tricky downhill putt waiting the other side if you finish above the hole!";
        c3hole2.par = 2;
        c3hole2.thumbnail = "c3h2t.png";
        c3hole2.detailImage = "c3h2.png";
        c3hole2.proTip = "The key to this hole is to make sure you hit it harder than you think to get up the ramp. There is a tricky downhill putt waiting the other side if you finish above the hole!";
        c3hole2.holePath1 = new int[]{447,1073
            , 444,248
        };
        c3hole2.holePath1Duration = 3.0;

        // Only this hole, c3hole11 and c3hole17 in course3 set overlay images.
        c3hole2.detailOverlayImage = "c3h2o.png";
        c3hole2.thumbnailOverlayImage = "c3h2to.png";

        Hole c3hole3 = new Hole("Left or Right");
        c3hole3.number = 3;
        c3hole3.description = "Hitting the ball to the left of the middle partition is best as it will keep the ball away from the trap.";
        c3hole3.par = 2;
        c3hole3.thumbnail = "c3h3t.png";
        c3hole3.detailImage = "c3h3.png";
        c3hole3.proTip = "Hitting the ball to the left of the middle partition is best as it will keep the ball away from the trap.";
        // A longer path written one pair per line; most other course3 holes have just two pairs.
        c3hole3.holePath1 = new int[]{437,1089
            , 428,1049
            , 419,1009
            , 410,968
            , 399,916
            , 389,867
            , 381,827
            , 371,776
            , 362,726
            , 357,696
            , 354,676
            , 351,656
            , 350,646
            , 349,636
            , 349,626
            , 350,614
            , 351,603
            , 352,593
            , 355,573
            , 361,541
            , 370,499
            , 380,457
            , 390,417
            , 401,376
            , 413,333
            , 422,302
            , 433,263
            , 440,237
        };
        c3hole3.holePath1Duration = 3.0;

        Hole c3hole4 = new Hole("Hill Climb");
        c3hole4.number = 4;
        c3hole4.description = "As the name suggest this hole is slightly up hill so will need a nice firm hit to reach the hole.  Ace number 2 nailed!";
        c3hole4.par = 2;
        c3hole4.thumbnail = "c3h4t.png";
        c3hole4.detailImage = "c3h4.png";
        c3hole4.proTip = "As the name suggest this hole is slightly up hill so will need a nice firm hit to reach the hole.  Ace number 2 nailed!";
        c3hole4.holePath1 = new int[]{442,1090
            , 438,312
        };
        c3hole4.holePath1Duration = 3.0;

        Hole c3hole5 = new Hole("Windmill");
        c3hole5.number = 5;
        c3hole5.description = "Be careful to avoid the sails.  If you hit a sail then your ball will be rebounded back.  If you manage to avoid the sails then a firm straight hit should work.";
        c3hole5.par = 2;
        c3hole5.thumbnail = "c3h5t.png";
        c3hole5.detailImage = "c3h5.png";
        c3hole5.proTip = "Be careful to avoid the sails.  If you hit a sail then your ball will be rebounded back.  If you manage to avoid the sails then a firm straight hit should work.";
        c3hole5.holePath1 = new int[]{443,1087
            , 443,227
        };
        c3hole5.holePath1Duration = 3.0;


        Hole c3hole6 = new Hole("A ridge too far");
        c3hole6.number = 6;
        c3hole6.description = "Be careful not to over hit on this hole as the back trap is waiting for you.  Short of the hole is not a bad option. Judge it right and ace number 3 will be marked on your scorecard.";
        c3hole6.par = 2;
        c3hole6.thumbnail = "c3h6t.png";
        c3hole6.detailImage = "c3h6.png";
        c3hole6.proTip = "Be careful not to over hit on this hole as the back trap is waiting for you.  Short of the hole is not a bad option. Judge it right and ace number 3 will be marked on your scorecard.";
        c3hole6.holePath1 = new int[]{443,1075
            , 443,268
        };
        c3hole6.holePath1Duration = 3.0;


        Hole c3hole7 = new Hole("Ramp -a-gogo");
        c3hole7.number = 7;
        c3hole7.description = "Like the second, make sure you hit slightly harder than you think to reach the hole at the top of the ramp. Alternatively follow the app route and aim for a good rebound!";
        c3hole7.par = 2;
        c3hole7.thumbnail = "c3h7t.png";
        c3hole7.detailImage = "c3h7.png";
        c3hole7.proTip = "Like the second, make sure you hit slightly harder than you think to reach the hole at the top of the ramp. Alternatively follow the app route and aim for a good rebound!";
        // A path of 22 pairs, written one per line like the rest.
        c3hole7.holePath1 = new int[]{449,1071
            , 441,1029
            , 434,989
            , 427,949
            , 420,909
            , 413,869
            , 406,829
            , 399,789
            , 392,747
            , 384,697
            , 376,647
            , 370,607
            , 365,567
            , 363,547
            , 364,538
            , 368,518
            , 378,487
            , 390,456
            , 403,425
            , 416,395
            , 434,355
            , 448,321
        };
        c3hole7.holePath1Duration = 3.0;


        Hole c3hole8 = new Hole("Watermill");
        c3hole8.number = 8;
        c3hole8.description = "Timing is everything on this hole.  Wait for a white blade to reach the bottom and then hit it straight and firm.";
        c3hole8.par = 2;
        c3hole8.thumbnail = "c3h8t.png";
        c3hole8.detailImage = "c3h8.png";
        c3hole8.proTip = "Timing is everything on this hole.  Wait for a white blade to reach the bottom and then hit it straight and firm.";
        c3hole8.holePath1 = new int[]{503,1070
            , 503,316
        };
        c3hole8.holePath1Duration = 3.0;

        Hole c3hole9 = new Hole("Over the bump");
        c3hole9.number = 9;
        c3hole9.description = "One of the simpler holes.  Up and over the bump, nice and straight and the rest is easy – Ace number 4 in the locker.";
        c3hole9.par = 2;
        c3hole9.thumbnail = "c3h9t.png";
        c3hole9.detailImage = "c3h9.png";
        c3hole9.proTip = "One of the simpler holes.  Up and over the bump, nice and straight and the rest is easy – Ace number 4 in the locker.";
        c3hole9.holePath1 = new int[]{449,1090
            , 449,280
        };
        c3hole9.holePath1Duration = 3.0;

        Hole c3hole10 = new Hole("Deluxe Corner");
        c3hole10.number = 10;
        c3hole10.description = "Probably the trickiest hole on this course.  Look for the double rebound, 2 is a very good score on this hole.";
        c3hole10.par = 2;
        c3hole10.thumbnail = "c3h10t.png";
        c3hole10.detailImage = "c3h10.png";
        c3hole10.proTip = "Probably the trickiest hole on this course.  Look for the double rebound, 2 is a very good score on this hole.";
        // A longer path that runs up and then back across; its duration below is 5.0.
        c3hole10.holePath1 = new int[]{445,1092
            , 429,1042
            , 414,992
            , 399,941
            , 385,891
            , 372,841
            , 361,792
            , 355,752
            , 364,713
            , 397,632
            , 435,551
            , 473,472
            , 513,390
            , 553,308
            , 591,227
            , 608,187
            , 611,175
            , 612,169
            , 602,167
            , 582,169
            , 562,172
            , 522,181
            , 482,191
            , 422,208
            , 342,231
            , 310,241
        };
        // 5.0, the largest duration in the catalogue; c3hole18 is the only other hole with this
        // value.
        c3hole10.holePath1Duration = 5.0;

        Hole c3hole11 = new Hole("Cenotaph");
        c3hole11.number = 11;
        c3hole11.description = "The ability to hit the ball dead straight is what’s being tested here. This hole is longer than you think!";
        c3hole11.par = 2;
        c3hole11.thumbnail = "c3h11t.png";
        c3hole11.detailImage = "c3h11.png";
        c3hole11.proTip = "The ability to hit the ball dead straight is what’s being tested here. This hole is longer than you think!";
        c3hole11.holePath1 = new int[]{437,1098
            , 434,173
        };
        c3hole11.holePath1Duration = 3.0;
        c3hole11.detailOverlayImage = "c3h11o.png";
        c3hole11.thumbnailOverlayImage = "c3h11to.png";

        Hole c3hole12 = new Hole("A bunker too far");
        c3hole12.number = 12;
        c3hole12.description = "Managed to hit the last one straight? Just do it again... Ace number 5, is the course record under threat?";
        c3hole12.par = 2;
        c3hole12.thumbnail = "c3h12t.png";
        c3hole12.detailImage = "c3h12.png";
        c3hole12.proTip = "Managed to hit the last one straight? Just do it again... Ace number 5, is the course record under threat?";
        c3hole12.holePath1 = new int[]{432,1079
            , 432,319
        };
        c3hole12.holePath1Duration = 3.0;


        Hole c3hole13 = new Hole("Long and winding Road");
        c3hole13.number = 13;
        c3hole13.description = "Do not be fooled, this hole isn’t straight! Aim to hit close to the left hand edge and the ball will break back towards the hole.";
        c3hole13.par = 2;
        c3hole13.thumbnail = "c3h13t.png";
        c3hole13.detailImage = "c3h13.png";
        c3hole13.proTip = "Do not be fooled, this hole isn’t straight! Aim to hit close to the left hand edge and the ball will break back towards the hole.";
        c3hole13.holePath1 = new int[]{423,1092
            , 418,1052
            , 402,925
            , 391,847
            , 387,817
            , 385,800
            , 383,780
            , 380,751
            , 378,719
            , 377,684
            , 377,645
            , 377,609
            , 378,575
            , 379,550
            , 382,517
            , 386,478
            , 390,444
            , 394,414
            , 401,365
            , 410,317
            , 420,267
            , 432,219
            , 446,178
        };
        c3hole13.holePath1Duration = 3.0;

        // The title string is used as it stands; nothing in this class uses hole titles as keys,
        // so the spelling has no effect on any lookup here.
        Hole c3hole14 = new Hole("Plateua");
        c3hole14.number = 14;
        c3hole14.description = "Up and over, up and over. If you are unable to stop the ball on the plateau near the hole be sure to leave an easy second shot.";
        c3hole14.par = 2;
        c3hole14.thumbnail = "c3h14t.png";
        c3hole14.detailImage = "c3h14.png";
        c3hole14.proTip = "Up and over, up and over. If you are unable to stop the ball on the plateau near the hole be sure to leave an easy second shot.";
        c3hole14.holePath1 = new int[]{444,1094
            , 440,283
        };
        c3hole14.holePath1Duration = 3.0;


        Hole c3hole15 = new Hole("The Ditch");
        c3hole15.number = 15;
        c3hole15.description = "Not too hard, an uphill second shot is much easier than a downhill one!";
        c3hole15.par = 2;
        c3hole15.thumbnail = "c3h15t.png";
        c3hole15.detailImage = "c3h15.png";
        c3hole15.proTip = "Not too hard, an uphill second shot is much easier than a downhill one!";
        c3hole15.holePath1 = new int[]{444,1039
            , 447,280
        };
        c3hole15.holePath1Duration = 3.0;


        Hole c3hole16 = new Hole("The giveaway");
        c3hole16.number = 16;
        c3hole16.description = "Ace number 6 here, judge the speed right and you’ll mark a one on the scorecard.";
        c3hole16.par = 2;
        c3hole16.thumbnail = "c3h16t.png";
        c3hole16.detailImage = "c3h16.png";
        c3hole16.proTip = "Ace number 6 here, judge the speed right and you’ll mark a one on the scorecard.";
        c3hole16.holePath1 = new int[]{446,870
            , 449,267
        };
        // 2.0, the same short duration as hole7 in course1.
        c3hole16.holePath1Duration = 2.0;

        Hole c3hole17 = new Hole("Lighthouse");
        c3hole17.number = 17;
        c3hole17.description = "Tricky hole, aim straight and take a two on this hole.";
        c3hole17.par = 2;
        c3hole17.thumbnail = "c3h17t.png";
        c3hole17.detailImage = "c3h17.png";
        c3hole17.proTip = "Tricky hole, aim straight and take a two on this hole.";
        c3hole17.holePath1 = new int[]{434,1090
            , 439,293
        };
        c3hole17.holePath1Duration = 3.0;

        c3hole17.detailOverlayImage = "c3h17o.png";
        c3hole17.thumbnailOverlayImage = "c3h17to.png";

        Hole c3hole18 = new Hole("Rampathon");
        c3hole18.number = 18;
        c3hole18.description = "The final hole and you'll need a bit of luck to finish your round here! Play up the ramp and hope... Ace number 7 and a score just short of the course record – well played!!";
        c3hole18.par = 2;
        c3hole18.thumbnail = "c3h18t.png";
        c3hole18.detailImage = "c3h18.png";
        c3hole18.proTip = "The final hole and you'll need a bit of luck to finish your round here! Play up the ramp and hope... Ace number 7 and a score just short of the course record – well played!!";
        // The longest path in course3; it turns back on itself, as the x values fall and then rise
        // again.
        c3hole18.holePath1 = new int[]{215,938
            , 217,874
            , 219,813
            , 221,752
            , 223,692
            , 225,632
            , 227,565
            , 229,485
            , 230,425
            , 230,387
            , 229,351
            , 226,347
            , 220,343
            , 203,338
            , 183,336
            , 154,336
            , 144,338
            , 137,340
            , 131,344
            , 129,356
            , 127,386
            , 126,403
            , 127,433
            , 128,443
            , 130,454
            , 132,460
            , 135,465
            , 138,467
            , 148,468
            , 171,469
            , 194,469
            , 239,468
            , 269,467
            , 317,465
            , 357,463
            , 402,461
            , 457,458
            , 514,455
            , 562,452
            , 590,450
        };
        // 5.0, matching c3hole10.
        c3hole18.holePath1Duration = 5.0;








        // Course image names have no file extension, unlike the hole images. These values are what
        // getImageForCourse returns, e.g. "adventuregolf" for course3.
        course1.imageName = "course1image";
        course2.imageName = "course2image";
        course3.imageName = "adventuregolf";
        // The roll-over image names follow a button_courseN pattern, with N matching the course
        // variable.
        course1.rollOverImage = "button_course1";
        course2.rollOverImage = "button_course2";
        course3.rollOverImage = "button_course3";
        // Builds each course's play order. Index i of the array holds the hole whose number is i +
        // 1, e.g. index 0 holds hole1. Holes made above but not listed here would belong to no
        // course.
        course1.holes = new Hole[] { hole1, hole2, hole3, hole4, hole5, hole6, hole7, hole8, hole9, hole10, hole11, hole12, hole13, hole14, hole15, hole16, hole17, hole18 };
        // course2 gets its own array of the c2 holes; no Hole object is shared between courses.
        course2.holes = new Hole[] { c2hole1, c2hole2, c2hole3, c2hole4, c2hole5, c2hole6, c2hole7, c2hole8, c2hole9, c2hole10, c2hole11, c2hole12, c2hole13, c2hole14, c2hole15, c2hole16, c2hole17, c2hole18 };
        // course3's array is filled the same way, from c3hole1 to c3hole18.
        course3.holes = new Hole[] { c3hole1, c3hole2, c3hole3, c3hole4, c3hole5, c3hole6, c3hole7, c3hole8, c3hole9, c3hole10, c3hole11, c3hole12, c3hole13, c3hole14, c3hole15, c3hole16, c3hole17, c3hole18 };

        // The order of the add calls fixes each course's index: course1 is 0, course2 is 1 and
        // course3 is 2. These are the values getSelectedCourse expects in selectedCourseIndex.
        courses = new ArrayList<GolfCourse>();
        courses.add(course1);
        courses.add(course2);
        courses.add(course3);

    }
    
    /**
     * Returns the list field itself, not a copy. Every caller shares the same ArrayList, so
     * adding, removing or reordering through it also changes what getSelectedCourse and
     * getImageForCourse see.
     */
    public List<GolfCourse> getCourses() {
        return courses;
    }

   public GolfCourse getSelectedCourse() {
       // selectedCourseIndex starts as null, so calling this before setSelectedCourseIndex throws
       // a NullPointerException when the Integer is unboxed. After that, the index must lie in
       // 0..courses.size()-1, which is 0 to 2 with the three courses added in the constructor;
       // otherwise get throws an IndexOutOfBoundsException.
       return (courses.get(selectedCourseIndex));
   }

    /**
     * Looks up a course by the name field of each course and returns that course's imageName. If
     * nothing matches, it returns the starting value of myImageName.
     */
    public String getImageForCourse(String golfCourseName) {
        String myImageName = "";

        // The loop does not stop at the first match and goes through all three courses. If two
        // courses ever had the same name, the image of the later one in the list would be
        // returned.
        for (GolfCourse myGolfCourse : courses){
            // Calls equals on the argument, so a null name throws a NullPointerException even
            // before any course is compared. The match is exact and case-sensitive.
            if (golfCourseName.equals(myGolfCourse.name)){
                myImageName = myGolfCourse.imageName;
            }
        }
        // Returns the last matching imageName seen. For example, a name equal to course2's name
        // field returns "course2image".
        return myImageName;
    }

}
