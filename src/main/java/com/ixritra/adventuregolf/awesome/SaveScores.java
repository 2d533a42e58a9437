package com.ixritra.adventuregolf.awesome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stores the finished round of every player playing, and any star rating it improved, then clears
 * the scores and goes home.
 */
public class SaveScores extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PlayerAPI playerAPI = PlayerAPI.getInstance(this);
        GolfCourse theGolfCourse = CourseLibraryAPI.getInstance().getSelectedCourse();
        // The final scores screen's thresholds: the highest one met is the round's rating
        Integer[] scoreForStarRating = {theGolfCourse.scoreForStarRating1, theGolfCourse.scoreForStarRating2,
                theGolfCourse.scoreForStarRating3, theGolfCourse.scoreForStarRating4, theGolfCourse.scoreForStarRating5};

        for (PlayerEntity thePlayer : playerAPI.playersEntityPlaying) {
            playerAPI.addNewPlayerRoundToDatabase(this, theGolfCourse.name, theGolfCourse.Par, thePlayer);

            for (int stars = 1; stars <= 5; stars++) {
                if (thePlayer.totalScorePar(18) <= scoreForStarRating[stars - 1] && stars > thePlayer.starRating) {
                    thePlayer.starRating = stars;
                }
            }
            playerAPI.updatePlayerToDatabase(this, thePlayer);
        }

        playerAPI.reset();

        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
