/*
 * Holds one finished round for one player: the course, its par, the player's id, eighteen hole
 * scores, eighteen hole par values, stored totals and a verified flag. The three-argument
 * constructor builds a round by copying a PlayerEntity's per-hole values and asking that player
 * for its totals. compareTo ranks rounds by getTotalScore(), which adds up the eighteen hole
 * scores each time it is called instead of reading the stored totalScore field. resetScores()
 * clears the per-hole values only.
 */
package com.ixritra.adventuregolf.awesome;

public class RoundsEntity implements Comparable<RoundsEntity>

{
    public String courseName;
    public Integer coursePar;
    public Integer PlayerID;
    public String theDateTime;
    /**
     * Starts false, and the copying constructor sets it to false again, so every new round begins
     * unverified.
     */
    public boolean verified = false;

    /**
     * Boxed Integers that start at 0; a field later set to null makes getTotalScore() throw a
     * NullPointerException when it unboxes it.
     */
    public Integer hole1Score = 0;
    public Integer hole2Score = 0;
    public Integer hole3Score = 0;
    public Integer hole4Score = 0;
    public Integer hole5Score = 0;
    public Integer hole6Score = 0;
    public Integer hole7Score = 0;
    public Integer hole8Score = 0;
    public Integer hole9Score = 0;
    public Integer hole10Score = 0;
    public Integer hole11Score = 0;
    public Integer hole12Score = 0;
    public Integer hole13Score = 0;
    public Integer hole14Score = 0;
    public Integer hole15Score = 0;
    public Integer hole16Score = 0;
    public Integer hole17Score = 0;
    public Integer hole18Score = 0;

    public Integer hole1ParScore = 0;
    public Integer hole2ParScore = 0;
    public Integer hole3ParScore = 0;
    public Integer hole4ParScore = 0;
    public Integer hole5ParScore = 0;
    public Integer hole6ParScore = 0;
    public Integer hole7ParScore = 0;
    public Integer hole8ParScore = 0;
    public Integer hole9ParScore = 0;
    public Integer hole10ParScore = 0;
    public Integer hole11ParScore = 0;
    public Integer hole12ParScore = 0;
    public Integer hole13ParScore = 0;
    public Integer hole14ParScore = 0;
    public Integer hole15ParScore = 0;
    public Integer hole16ParScore = 0;
    public Integer hole17ParScore = 0;
    public Integer hole18ParScore = 0;

    /**
     * Filled by the copying constructor from the player's own totals, not from getTotalScore();
     * resetScores() leaves both of these fields unchanged.
     */
    public Integer totalScore = 0;
    public Integer totalParScore = 0;

    public Integer ID;

    /**
     * Leaves courseName, coursePar, PlayerID, theDateTime and ID null and all hole values at 0,
     * for callers that set the fields one by one.
     */
    public RoundsEntity()
    {

    }

     /**
      * The player's ID becomes PlayerID and each hole field is copied one to one, so thePlayer
      * must not be null. theDateTime and ID stay null here.
      */
     public RoundsEntity(String theCourseName, Integer theCoursePar, PlayerEntity thePlayer)
     {
         courseName = theCourseName;
         coursePar = theCoursePar;
         PlayerID = thePlayer.ID;

         hole1Score = thePlayer.hole1Score;
         hole2Score = thePlayer.hole2Score;
         hole3Score = thePlayer.hole3Score;
         hole4Score = thePlayer.hole4Score;
         hole5Score = thePlayer.hole5Score;
         hole6Score = thePlayer.hole6Score;
         hole7Score = thePlayer.hole7Score;
         hole8Score = thePlayer.hole8Score;
         hole9Score = thePlayer.hole9Score;
         hole10Score = thePlayer.hole10Score;
         hole11Score = thePlayer.hole11Score;
         hole12Score = thePlayer.hole12Score;
         hole13Score = thePlayer.hole13Score;
         hole14Score = thePlayer.hole14Score;
         hole15Score = thePlayer.hole15Score;
         hole16Score = thePlayer.hole16Score;
         hole17Score = thePlayer.hole17Score;
         hole18Score = thePlayer.hole18Score;

         hole1ParScore = thePlayer.hole1ParScore;
         hole2ParScore = thePlayer.hole2ParScore;
         hole3ParScore = thePlayer.hole3ParScore;
         hole4ParScore = thePlayer.hole4ParScore;
         hole5ParScore = thePlayer.hole5ParScore;
         hole6ParScore = thePlayer.hole6ParScore;
         hole7ParScore = thePlayer.hole7ParScore;
         hole8ParScore = thePlayer.hole8ParScore;
         hole9ParScore = thePlayer.hole9ParScore;
         hole10ParScore = thePlayer.hole10ParScore;
         hole11ParScore = thePlayer.hole11ParScore;
         hole12ParScore = thePlayer.hole12ParScore;
         hole13ParScore = thePlayer.hole13ParScore;
         hole14ParScore = thePlayer.hole14ParScore;
         hole15ParScore = thePlayer.hole15ParScore;
         hole16ParScore = thePlayer.hole16ParScore;
         hole17ParScore = thePlayer.hole17ParScore;
         hole18ParScore = thePlayer.hole18ParScore;

         totalScore = thePlayer.totalScore();
         // The argument 18 matches the eighteen hole fields this class keeps.
         totalParScore = thePlayer.totalScorePar(18);
         verified = false;
     }

    /**
     * Orders by the summed hole scores, so sorting a list puts the lowest total first. Example:
     * totals 40 and 45 give -1, so the 40 round comes first; equal totals give 0.
     */
    public int compareTo(RoundsEntity p)
    {
       if (  this.getTotalScore() > p.getTotalScore())
        {
            return 1;
        }
        else if (this.getTotalScore() < p.getTotalScore())
        {
            return -1;
        }
        else
        {
            return  0;
        }
    }

    /**
     * Zeroes the score and par of each of the eighteen holes, but courseName, PlayerID,
     * totalScore, totalParScore and verified keep their values.
     */
    public void resetScores()
    {
        hole1Score = 0;
        hole1ParScore = 0;

        hole2Score = 0;
        hole2ParScore = 0;

        hole3Score = 0;
        hole3ParScore = 0;

        hole4Score = 0;
        hole4ParScore = 0;

        hole5Score = 0;
        hole5ParScore = 0;

        hole6Score = 0;
        hole6ParScore = 0;

        hole7Score = 0;
        hole7ParScore = 0;

        hole8Score = 0;
        hole8ParScore = 0;

        hole9Score = 0;
        hole9ParScore = 0;

        hole10Score = 0;
        hole10ParScore = 0;

        hole11Score = 0;
        hole11ParScore = 0;

        hole12Score = 0;
        hole12ParScore = 0;

        hole13Score = 0;
        hole13ParScore = 0;

        hole14Score = 0;
        hole14ParScore = 0;

        hole15Score = 0;
        hole15ParScore = 0;

        hole16Score = 0;
        hole16ParScore = 0;

        hole17Score = 0;
        hole17ParScore = 0;

        hole18Score = 0;
        hole18ParScore = 0;

    }

    /**
     * Starts from hole 1 and adds holes 2 to 18 in turn; eighteen holes of 2 strokes each give 36.
     * Holes still at 0 add nothing.
     */
    public Integer getTotalScore()
    {

        Integer theScore = hole1Score;

        theScore += hole2Score;
        theScore += hole3Score;
        theScore += hole4Score;
        theScore += hole5Score;
        theScore += hole6Score;
        theScore += hole7Score;
        theScore += hole8Score;
        theScore += hole9Score;
        theScore += hole10Score;
        theScore += hole11Score;
        theScore += hole12Score;
        theScore += hole13Score;
        theScore += hole14Score;
        theScore += hole15Score;
        theScore += hole16Score;
        theScore += hole17Score;
        theScore += hole18Score;

        return theScore;
    }


}
