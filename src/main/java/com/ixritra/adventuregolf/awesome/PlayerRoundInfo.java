/*
 * A plain holder for one player's round statistics: a count, a best, a best par value and an
 * average. RVadapter_FinalScores reads its count and best from the value that
 * PlayerAPI.loadRoundsForPlayer returns.
 */
package com.ixritra.adventuregolf.awesome;

public class PlayerRoundInfo {

    /**
     * The three Integer fields are null until their setters run, while roundAvg is a primitive
     * double and starts at 0.0.
     */
    private Integer roundCount;
    private Integer roundBest;
    private Integer roundBestPar;
    private double roundAvg;

    public Integer getRoundCount() {
        return roundCount;
    }

    public void setRoundCount(Integer roundCount) {
        this.roundCount = roundCount;
    }

    public Integer getRoundBest() {
        return roundBest;
    }

    public void setRoundBest(Integer roundBest) {
        this.roundBest = roundBest;
    }

    public Integer getRoundBestPar() {
        return roundBestPar;
    }

    public void setRoundBestPar(Integer roundBestPar) {
        this.roundBestPar = roundBestPar;
    }

    public double getRoundAvg() {
        return roundAvg;
    }

    public void setRoundAvg(double roundAvg) {
        this.roundAvg = roundAvg;
    }

}
