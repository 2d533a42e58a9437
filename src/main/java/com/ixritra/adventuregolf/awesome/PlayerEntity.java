/*
 * Keeps one golfer's stroke count and strokes-relative-to-par for each of 18 holes, plus the
 * totals and orderings built from them. setScoreForHole writes a hole's strokes and works out its
 * par difference from the course currently selected in the CourseLibraryAPI singleton.
 * setHolesPlayed is a separate call that tracks how far into the round the player is, and
 * totalScorePar sums par differences over only that many holes. A stroke count of 0 stands for an
 * unplayed hole. Players sort naturally by total strokes, and the nested comparator sorts them by
 * strokes on a single hole chosen through holeForTeeOrderSort.
 */
package com.ixritra.adventuregolf.awesome;

import java.util.Comparator;

public class PlayerEntity implements Comparable<PlayerEntity>
{
    public Integer ID;
    public String name;
    public Integer starRating;
    public boolean isPlaying = false;
    public boolean isSelf = false;

    /**
     * Strokes taken on each hole, 1 to 18. The value 0 means the hole has no score yet:
     * hasCompletedRound tests for it and resetScores restores it.
     */
    public Integer 	hole1Score = 0;
    public Integer 	hole2Score = 0;
    public Integer 	hole3Score = 0;
    public Integer 	hole4Score = 0;
    public Integer 	hole5Score = 0;
    public Integer 	hole6Score = 0;
    public Integer 	hole7Score = 0;
    public Integer 	hole8Score = 0;
    public Integer 	hole9Score = 0;
    public Integer 	hole10Score = 0;
    public Integer 	hole11Score = 0;
    public Integer 	hole12Score = 0;
    public Integer 	hole13Score = 0;
    public Integer 	hole14Score = 0;
    public Integer 	hole15Score = 0;
    public Integer 	hole16Score = 0;
    public Integer 	hole17Score = 0;
    public Integer 	hole18Score = 0;

    /**
     * Strokes minus the course par for each hole, filled in by setScoreForHole. For example, 5
     * strokes on a par 4 stores +1 and 2 strokes on a par 3 stores -1. These stay 0 until a score
     * is written.
     */
    public Integer 	hole1ParScore = 0;
    public Integer 	hole2ParScore = 0;
    public Integer 	hole3ParScore = 0;
    public Integer 	hole4ParScore = 0;
    public Integer 	hole5ParScore = 0;
    public Integer 	hole6ParScore = 0;
    public Integer 	hole7ParScore = 0;
    public Integer 	hole8ParScore = 0;
    public Integer 	hole9ParScore = 0;
    public Integer 	hole10ParScore = 0;
    public Integer 	hole11ParScore = 0;
    public Integer 	hole12ParScore = 0;
    public Integer 	hole13ParScore = 0;
    public Integer 	hole14ParScore = 0;
    public Integer 	hole15ParScore = 0;
    public Integer 	hole16ParScore = 0;
    public Integer 	hole17ParScore = 0;
    public Integer 	hole18ParScore = 0;

    /**
     * Highest hole reached, as kept by setHolesPlayed. totalScorePar uses it to decide how many
     * leading holes to add up.
     */
    public Integer 	holesPlayed = 0;

    /**
     * Hole number that PlayerEntityByTeeOrder reads when it compares players. Set it before
     * sorting with that comparator.
     */
    public Integer holeForTeeOrderSort = 0;

    public Integer getHoleForTeeOrderSort() {
        return holeForTeeOrderSort;
    }

    public void setHoleForTeeOrderSort(Integer holeForTeeOrderSort) {
        this.holeForTeeOrderSort = holeForTeeOrderSort;
    }

    public PlayerEntity() {}
    public PlayerEntity(String startName)
    {
        name = startName;
    }

    /**
     * Orders players by total strokes from lowest to highest, so sorting a list puts the lowest
     * total first. Players with equal totals compare as 0.
     */
    @Override
    public int compareTo(PlayerEntity p)
    {
        return totalScore() > p.totalScore() ? 1
                : totalScore() < p.totalScore() ? -1 : 0;
    }

    /**
     * Returns true only when all 18 stroke fields are nonzero. One hole left at 0 makes the whole
     * round count as unfinished, whatever holesPlayed says.
     */
    public boolean hasCompletedRound()
    {
        boolean boFinished = true;

        if (hole1Score == 0) boFinished = false;
        if (hole2Score == 0) boFinished = false;
        if (hole3Score == 0) boFinished = false;
        if (hole4Score == 0) boFinished = false;
        if (hole5Score == 0) boFinished = false;
        if (hole6Score == 0) boFinished = false;
        if (hole7Score == 0) boFinished = false;
        if (hole8Score == 0) boFinished = false;
        if (hole9Score == 0) boFinished = false;
        if (hole10Score == 0) boFinished = false;
        if (hole11Score == 0) boFinished = false;
        if (hole12Score == 0) boFinished = false;
        if (hole13Score == 0) boFinished = false;
        if (hole14Score == 0) boFinished = false;
        if (hole15Score == 0) boFinished = false;
        if (hole16Score == 0) boFinished = false;
        if (hole17Score == 0) boFinished = false;
        if (hole18Score == 0) boFinished = false;

        return boFinished;
    }

    /**
     * Clears every stroke count, every par difference and the holes-played counter. The player
     * object, its name and its flags stay as they are, so the same object can start a new round.
     */
    public void resetScores()
    {
        holesPlayed = 0;
        hole1Score = 0; hole1ParScore = 0;
        hole2Score = 0; hole2ParScore = 0;
        hole3Score = 0; hole3ParScore = 0;
        hole4Score = 0; hole4ParScore = 0;
        hole5Score = 0; hole5ParScore = 0;
        hole6Score = 0; hole6ParScore = 0;
        hole7Score = 0; hole7ParScore = 0;
        hole8Score = 0; hole8ParScore = 0;
        hole9Score = 0; hole9ParScore = 0;
        hole10Score = 0; hole10ParScore = 0;
        hole11Score = 0; hole11ParScore = 0;
        hole12Score = 0; hole12ParScore = 0;
        hole13Score = 0; hole13ParScore = 0;
        hole14Score = 0; hole14ParScore = 0;
        hole15Score = 0; hole15ParScore = 0;
        hole16Score = 0; hole16ParScore = 0;
        hole17Score = 0; hole17ParScore = 0;
        hole18Score = 0; hole18ParScore = 0;
    }

    /**
     * Adds the raw strokes of all 18 holes. Unplayed holes add 0, so partway through a round this
     * is the total so far. For example, scores of 3, 4 and 2 on the first three holes and nothing
     * else give 9.
     */
    public Integer totalScore()
    {
        Integer theScore = hole1Score + hole2Score + hole3Score + hole4Score +
                hole5Score + hole6Score + hole7Score + hole8Score +
                hole9Score + hole10Score + hole11Score + hole12Score +
                hole13Score + hole14Score + hole15Score + hole16Score +
                hole17Score + hole18Score;
        return theScore;
    }

    /**
     * Sums the par differences of holes 1 through holesPlayed. The holeNo argument does not affect
     * the result. If holesPlayed is 0 or outside 1..18, no branch matches and the result is 0. For
     * example, holesPlayed 3 with differences +1, 0 and -1 gives 0.
     */
    public Integer totalScorePar(Integer holeNo)
    {
        Integer theScore = 0;

        // The branches test different values of holesPlayed, so at most one of them assigns
        // theScore.
        if (holesPlayed == 1) theScore = hole1ParScore;
        if (holesPlayed == 2) theScore = hole1ParScore+hole2ParScore;
        if (holesPlayed == 3) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore;
        if (holesPlayed == 4) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore;
        if (holesPlayed == 5) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore+hole5ParScore;
        if (holesPlayed == 6) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore+hole5ParScore +
                hole6ParScore;
        if (holesPlayed == 7) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore+hole5ParScore +
                hole6ParScore+hole7ParScore;
        if (holesPlayed == 8) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore+hole5ParScore +
                hole6ParScore+hole7ParScore+hole8ParScore;
        if (holesPlayed == 9) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore+hole5ParScore +
                hole6ParScore+hole7ParScore+hole8ParScore+hole9ParScore;
        if (holesPlayed == 10) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore+hole5ParScore +
                hole6ParScore+hole7ParScore+hole8ParScore+hole9ParScore +
                hole10ParScore;
        if (holesPlayed == 11) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore+hole5ParScore +
                hole6ParScore+hole7ParScore+hole8ParScore+hole9ParScore +
                hole10ParScore+hole11ParScore;
        if (holesPlayed == 12) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore+hole5ParScore +
                hole6ParScore+hole7ParScore+hole8ParScore+hole9ParScore +
                hole10ParScore+hole11ParScore+hole12ParScore;
        if (holesPlayed == 13) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore+hole5ParScore +
                hole6ParScore+hole7ParScore+hole8ParScore+hole9ParScore +
                hole10ParScore+hole11ParScore+hole12ParScore+hole13ParScore;
        if (holesPlayed == 14) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore+hole5ParScore +
                hole6ParScore+hole7ParScore+hole8ParScore+hole9ParScore +
                hole10ParScore+hole11ParScore+hole12ParScore+hole13ParScore +
                hole14ParScore;
        if (holesPlayed == 15) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore+hole5ParScore +
                hole6ParScore+hole7ParScore+hole8ParScore+hole9ParScore +
                hole10ParScore+hole11ParScore+hole12ParScore+hole13ParScore +
                hole14ParScore+hole15ParScore;
        if (holesPlayed == 16) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore+hole5ParScore +
                hole6ParScore+hole7ParScore+hole8ParScore+hole9ParScore +
                hole10ParScore+hole11ParScore+hole12ParScore+hole13ParScore +
                hole14ParScore+hole15ParScore+hole16ParScore;
        if (holesPlayed == 17) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore+hole5ParScore +
                hole6ParScore+hole7ParScore+hole8ParScore+hole9ParScore +
                hole10ParScore+hole11ParScore+hole12ParScore+hole13ParScore +
                hole14ParScore+hole15ParScore+hole16ParScore+hole17ParScore;
        if (holesPlayed == 18) theScore = hole1ParScore+hole2ParScore +
                hole3ParScore+hole4ParScore+hole5ParScore +
                hole6ParScore+hole7ParScore+hole8ParScore+hole9ParScore +
                hole10ParScore+hole11ParScore+hole12ParScore+hole13ParScore +
                hole14ParScore+hole15ParScore+hole16ParScore+hole17ParScore +
                hole18ParScore;

        return theScore;
    }

    /**
     * Keeps holesPlayed in step with score entry and must be called alongside setScoreForHole,
     * because that method does not touch the counter.
     */
    public void setHolesPlayed(Integer holeNo,Integer score)
    {
        // A positive score on a hole beyond the current mark moves the mark up to that hole. For
        // example, with holesPlayed 4, a call with (6, 3) sets it to 6, and a call with (2, 3)
        // leaves it at 4.
        if (holeNo > holesPlayed && score > 0) holesPlayed = holeNo;
        // A zero score, meaning a score was cleared, lowers the counter by one whatever holeNo is.
        // From 6, a call with (2, 0) gives 5.
        if (score == 0)
        {
            holesPlayed = holesPlayed - 1;
            // Clamps at zero so that clearing scores again and again cannot push the counter
            // negative.
            if (holesPlayed < 0) holesPlayed = 0;
        }
    }

    /**
     * Stores the strokes for one hole and the difference from that hole's par on the selected
     * course. A course must already be selected, because its getHole is read for the matching
     * hole. A holeNo outside 1..18 matches no branch and changes nothing.
     */
    public void setScoreForHole(Integer holeNo,Integer value)
    {
        CourseLibraryAPI courseLibrary = CourseLibraryAPI.getInstance();
        GolfCourse myCourse = courseLibrary.getSelectedCourse();

        // The par difference is value minus par. For example, value 4 on a par 3 hole stores +1.
        // Because it is computed once at write time, selecting a different course later does not
        // change stored differences.
        if (holeNo == 1) {hole1Score = value;  hole1ParScore =  value - myCourse.getHole(1).par;}
        if (holeNo == 2) {hole2Score = value;  hole2ParScore =  value - myCourse.getHole(2).par;}
        if (holeNo == 3) {hole3Score = value;  hole3ParScore =  value - myCourse.getHole(3).par;}
        if (holeNo == 4) {hole4Score = value;  hole4ParScore =  value - myCourse.getHole(4).par;}
        if (holeNo == 5) {hole5Score = value;  hole5ParScore =  value - myCourse.getHole(5).par;}
        if (holeNo == 6) {hole6Score = value;  hole6ParScore =  value - myCourse.getHole(6).par;}
        if (holeNo == 7) {hole7Score = value;  hole7ParScore =  value - myCourse.getHole(7).par;}
        if (holeNo == 8) {hole8Score = value;  hole8ParScore =  value - myCourse.getHole(8).par;}
        if (holeNo == 9) {hole9Score = value;  hole9ParScore =  value - myCourse.getHole(9).par;}
        if (holeNo == 10) {hole10Score = value;  hole10ParScore =  value - myCourse.getHole(10).par;}
        if (holeNo == 11) {hole11Score = value;  hole11ParScore =  value - myCourse.getHole(11).par;}
        if (holeNo == 12) {hole12Score = value;  hole12ParScore =  value - myCourse.getHole(12).par;}
        if (holeNo == 13) {hole13Score = value;  hole13ParScore =  value - myCourse.getHole(13).par;}
        if (holeNo == 14) {hole14Score = value;  hole14ParScore =  value - myCourse.getHole(14).par;}
        if (holeNo == 15) {hole15Score = value;  hole15ParScore =  value - myCourse.getHole(15).par;}
        if (holeNo == 16) {hole16Score = value;  hole16ParScore =  value - myCourse.getHole(16).par;}
        if (holeNo == 17) {hole17Score = value;  hole17ParScore =  value - myCourse.getHole(17).par;}
        if (holeNo == 18) {hole18Score = value;  hole18ParScore =  value - myCourse.getHole(18).par;}
    }
    /**
     * Returns the strokes for holeNo. It returns 0 both for an unplayed hole and for a hole number
     * outside 1..18.
     */
    public Integer getScoreForHole(Integer holeNo)
    {
        Integer theScore = 0;
        if (holeNo == 1) theScore = hole1Score;
        if (holeNo == 2) theScore = hole2Score;
        if (holeNo == 3) theScore = hole3Score;
        if (holeNo == 4) theScore = hole4Score;
        if (holeNo == 5) theScore = hole5Score;
        if (holeNo == 6) theScore = hole6Score;
        if (holeNo == 7) theScore = hole7Score;
        if (holeNo == 8) theScore = hole8Score;
        if (holeNo == 9) theScore = hole9Score;
        if (holeNo == 10) theScore = hole10Score;
        if (holeNo == 11) theScore = hole11Score;
        if (holeNo == 12) theScore = hole12Score;
        if (holeNo == 13) theScore = hole13Score;
        if (holeNo == 14) theScore = hole14Score;
        if (holeNo == 15) theScore = hole15Score;
        if (holeNo == 16) theScore = hole16Score;
        if (holeNo == 17) theScore = hole17Score;
        if (holeNo == 18) theScore = hole18Score;
        return theScore;
    }

    /**
     * Same lookup as getScoreForHole but for the stored par difference, taking and returning a
     * primitive int. An unplayed or out-of-range hole gives 0.
     */
    public int getParScoreForHole(int holeNo)
    {
        int theScore = 0;
        if (holeNo == 1) theScore = hole1ParScore;
        if (holeNo == 2) theScore = hole2ParScore;
        if (holeNo == 3) theScore = hole3ParScore;
        if (holeNo == 4) theScore = hole4ParScore;
        if (holeNo == 5) theScore = hole5ParScore;
        if (holeNo == 6) theScore = hole6ParScore;
        if (holeNo == 7) theScore = hole7ParScore;
        if (holeNo == 8) theScore = hole8ParScore;
        if (holeNo == 9) theScore = hole9ParScore;
        if (holeNo == 10) theScore = hole10ParScore;
        if (holeNo == 11) theScore = hole11ParScore;
        if (holeNo == 12) theScore = hole12ParScore;
        if (holeNo == 13) theScore = hole13ParScore;
        if (holeNo == 14) theScore = hole14ParScore;
        if (holeNo == 15) theScore = hole15ParScore;
        if (holeNo == 16) theScore = hole16ParScore;
        if (holeNo == 17) theScore = hole17ParScore;
        if (holeNo == 18) theScore = hole18ParScore;
        return theScore;
    }

    /**
     * Comparator that orders players by strokes on one hole, from lowest to highest.
     */
    public static class PlayerEntityByTeeOrder implements Comparator<PlayerEntity> {
        @Override
        public int compare(PlayerEntity p1, PlayerEntity p2) {
            // The hole number for both lookups comes from the first argument's
            // holeForTeeOrderSort.
            int p1Score = p1.getScoreForHole(p1.holeForTeeOrderSort);
            int p2Score = p2.getScoreForHole(p1.holeForTeeOrderSort);
            // Subtraction gives a negative result when p1 took fewer strokes, so p1 sorts ahead of
            // p2. For example, 2 against 4 returns -2. Equal strokes return 0.
            return p1Score - p2Score;
        }
    }

}
