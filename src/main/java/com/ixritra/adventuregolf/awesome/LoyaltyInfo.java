/*
 * Detail screen for loyalty points, driven entirely by intent extras. When the boolean "Summary"
 * is true it shows the "TotalPoints" int as today's balance. Otherwise it reads a LoyaltyPoints
 * object under "MyLoyaltyPoint" and shows its type, description, value, creation date and expiry.
 * With no extras, every label keeps its layout text.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

public class LoyaltyInfo extends Activity {

    TextView lblBookingType;
    TextView lblDateOfBooking;
    TextView lblLoyaltyWon;
    TextView lblRewardPoints;
    TextView lblBookingDescription;
    TextView lblLoyaltyLongDescription;
    TextView lblExpires;
    TextView lblLoyaltyExpires;
    LoyaltyPoints myLoyaltyPoint;
    

    /**
     * Only enables the up arrow; no menu resource is inflated.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        return true;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_info);

        System.out.println("0");
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        System.out.println("1");
        lblBookingType = (TextView) findViewById(R.id.LoyaltyInfolblBookingType);
        lblDateOfBooking = (TextView) findViewById(R.id.loyaltyInfolblDateOfBooking);
        lblLoyaltyWon = (TextView) findViewById(R.id.loyaltyInfoLblLoyaltyWon);
        lblRewardPoints = (TextView) findViewById(R.id.LoyaltyInfolblRewardPoints);
        lblBookingDescription = (TextView) findViewById(R.id.loyaltyInfolblBookingDescription);
        lblLoyaltyLongDescription = (TextView) findViewById(R.id.loyaltyInfolblLoyaltyLongDescription);
        lblExpires = (TextView) findViewById(R.id.loyaltyInfolblExpires);
        lblLoyaltyExpires = (TextView) findViewById(R.id.loyaltyInfolblLoyaltyExpires);


        System.out.println("2");
        if (extras != null) {
            System.out.println("3");
            // Bundle.getBoolean returns false for a missing key, so an absent "Summary" takes the
            // single-entry path below.
            Boolean boSummary = extras.getBoolean("Summary");
            System.out.println("4");
            if (boSummary) {
                // A missing "TotalPoints" key reads as 0.
                int totalPoints = extras.getInt("TotalPoints");
                lblDateOfBooking.setText("Today");
                lblLoyaltyWon.setText("BALANCE");
                lblBookingDescription.setText("Summary");
                lblLoyaltyLongDescription.setText("You have this many points available to spend today");
                lblExpires.setText("");
                lblLoyaltyExpires.setText("");
                lblRewardPoints.setText(String.valueOf(totalPoints));
                lblRewardPoints.setBackgroundResource(R.drawable.shape_loyalty_blue_large);
            }
            if (!boSummary) {
                System.out.println("5");

                // The caller is expected to put a LoyaltyPoints under this key; the cast fails for
                // any other serialisable type.
                myLoyaltyPoint = (LoyaltyPoints) extras.getSerializable("MyLoyaltyPoint");

                System.out.println("6");
                Date date = myLoyaltyPoint.getCreated();
                System.out.println("7");
                // Medium date format that follows the device locale.
                java.text.DateFormat dateFormat = android.text.format.DateFormat.getMediumDateFormat(this);
                System.out.println("8");
                String dateCreated = dateFormat.format(date);
                System.out.println("9");
                lblBookingDescription.setText(myLoyaltyPoint.getLoyaltyPointType());
                lblLoyaltyLongDescription.setText(myLoyaltyPoint.getLongDescription());
                System.out.println("10");
                String priceString = String.valueOf(myLoyaltyPoint.getLoyaltyPointValue());
                lblRewardPoints.setText(priceString);
                lblBookingType.setText("Reward Info");
                // A positive value shows as won in green and a negative one as spent in orange.
                // For example, -50 gives "spent on <date>", an orange shape and "SPENT". Zero
                // matches neither branch, so those labels keep their layout text.
                if (myLoyaltyPoint.getLoyaltyPointValue() > 0) {
                    System.out.println("11");
                    lblDateOfBooking.setText("won on " + dateCreated);
                    lblRewardPoints.setBackgroundResource(R.drawable.shape_loyalty_green_large);
                    System.out.println("12");
                    lblLoyaltyWon.setText("WON");
                }
                if (myLoyaltyPoint.getLoyaltyPointValue() < 0) {
                    lblDateOfBooking.setText("spent on " + dateCreated);
                    System.out.println("13");
                    lblRewardPoints.setBackgroundResource(R.drawable.shape_loyalty_orange_large);
                    lblLoyaltyWon.setText("SPENT");
                    System.out.println("14");
                }
                // Defaults to NEVER and is overwritten only for the "DURATION" and "DATE" expiry
                // types.
                lblLoyaltyExpires.setText("NEVER");
                if (myLoyaltyPoint.getExpiryType().equals("DURATION") || myLoyaltyPoint.getExpiryType().equals("DATE")) {
                    BackEndAPI myBackend = BackEndAPI.getInstance(this);
                    // The backend computes the day count. A negative result such as -3 shows "-3
                    // days", dims the points to 40% opacity and sets the label to "EXPIRED".
                    long days = myBackend.daysRemainingInReward(myLoyaltyPoint);
                    lblLoyaltyExpires.setText(String.valueOf(days)+ " days");
                    if (days < 0) {
                        lblRewardPoints.setAlpha(0.4f);
                        lblExpires.setText("EXPIRED");
                    }
                }


            }
        }

    }


}
