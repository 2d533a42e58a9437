/*
 * Keeps the signed-in user's loyalty-point records, fetched from Backendless, and a total of those
 * still valid. getLoyaltyPoints pages through the user's records newest first into a list, then
 * sums the values of records that never expire or whose expiry, from daysRemainingInReward, has
 * not passed more than a day ago. The total and list are read through the getters after that call.
 * The needsUpdating flag starts true, is cleared when a fetch begins and is set again by
 * setNeedsUpdating or a failed fetch. The other methods wrap Backendless login, logout and session
 * checks. All callers share one instance.
 */
package com.ixritra.adventuregolf.awesome;

import android.content.Context;

import com.backendless.Backendless;
import com.backendless.BackendlessUser;
import com.backendless.exceptions.BackendlessException;
import com.backendless.persistence.DataQueryBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BackEndAPI {

    List<LoyaltyPoints> myLoyaltyPoints;
    /**
     * Created eagerly when the class loads, so getInstance never has to build it.
     */
    private static BackEndAPI singleton = new BackEndAPI();
    private int holesPlayed = 0;
    private int loyaltyPointValue=0;
    /**
     * Starts true so that the first needsUpdating check asks for a fetch.
     */
    private boolean hasChanged=true;
    /**
     * Replaced by a new list on each getLoyaltyPoints call and filled with every fetched record,
     * newest first.
     */
    ArrayList<LoyaltyPoints> myLoyaltyPointsList;


    private BackEndAPI() {
    }

    /**
     * Returns the single shared instance whatever context is passed.
     */
    public static BackEndAPI getInstance(Context context) {
        return singleton;
    }

    public boolean needsUpdating(){
        return hasChanged;
    }

    public void setNeedsUpdating(){
        hasChanged=true;
    }

    public int getLoyaltyPointsValue()
    {
        return this.loyaltyPointValue;

    }

    public List<LoyaltyPoints> returnLoyaltyPointsBackendless()
    {
        return myLoyaltyPoints;
    }
    /**
     * Returns the list built by the last getLoyaltyPoints call, or null before the first call.
     */
    public List<LoyaltyPoints> returnLoyaltyPoints(){
        return myLoyaltyPointsList;
    }


    //get list of all loyalty points for user
    //examine every loyalty point
    // EXPIRY TYPE = DURATION = purchase date + X days
    // EXPIRY TYPE = NONE = never expires
    // EXPIRY TYPE = DATE = date in the future

    public void getLoyaltyPoints() {
        hasChanged=false;
        // Total from the previous fetch, compared with the running total below.
        int existingLoyaltyPointValue=loyaltyPointValue;

        // Records belong to a user when their LoyaltyCardID holds the user's object id. A
        // logged-in user is required: a null current user throws NullPointerException here,
        // outside the BackendlessException catch.
        String whereClause = "LoyaltyCardID = '" + getCurrentUser().getObjectId()+"'";
        DataQueryBuilder dataQuery;
        dataQuery = DataQueryBuilder.create();
        // Pages of 100 from offset 0, newest first. prepareNextPage moves to the next page, so 250
        // records arrive as 100, 100 and 50, and the empty fourth page ends the loop.
        dataQuery.setPageSize(100);
        dataQuery.setOffset(0);
        dataQuery.setWhereClause(whereClause);
        dataQuery.setSortBy("created DESC");
        myLoyaltyPointsList = new ArrayList<LoyaltyPoints>();
        try{

            List<LoyaltyPoints> response = Backendless.Persistence.of(LoyaltyPoints.class).find(dataQuery);
            while (response.size() != 0) {
                System.out.println("response:" + response.size());
                for (LoyaltyPoints loyaltyRecords : response) {
                    myLoyaltyPointsList.add(loyaltyRecords);
                }
                dataQuery.prepareNextPage();
                response = Backendless.Persistence.of(LoyaltyPoints.class).find(dataQuery);
            }
            //add up all the loyalty points
            loyaltyPointValue = 0;
            for (LoyaltyPoints loyaltyRecords: myLoyaltyPointsList){

                // Timed records count while the day count is 0 or more. toDays truncates toward
                // zero, so expiry 10 hours ahead gives 0 and counts, and expiry 10 hours past also
                // gives 0 and still counts. A record drops out only once it gives -1, a full day
                // after expiry.
                if (loyaltyRecords.getExpiryType().equals("DURATION")||loyaltyRecords.getExpiryType().equals("DATE")){
                    if(daysRemainingInReward(loyaltyRecords)>=0){
                        loyaltyPointValue=loyaltyPointValue+loyaltyRecords.getLoyaltyPointValue();
                    }
                }
                // NONE or an empty type never expires, so it always counts. Any other type adds
                // nothing.
                if (loyaltyRecords.getExpiryType().equals("NONE") || loyaltyRecords.getExpiryType().equals("")){
                    loyaltyPointValue = loyaltyPointValue+loyaltyRecords.getLoyaltyPointValue();
                }
                if (loyaltyPointValue == existingLoyaltyPointValue){
                    System.out.println("has changed = false");
                    hasChanged=false;
                }
            }
        } catch (BackendlessException e) {
            System.out.println("Could not get loyalty points");
            // The list and total are incomplete, so the next call fetches them again.
            hasChanged=true;
        }
    }

    /**
     * Whole days from now until expiry. DURATION takes the created date plus getExpiryDuration
     * days. DATE takes the stored expiry date. Example: a DURATION of 30 on a record created 1
     * March at noon expires 31 March at noon, and checking on 21 March at noon gives 10. For any
     * other type c2 holds the time of its creation, just before now, so the result is 0.
     */
    public long daysRemainingInReward(LoyaltyPoints myLoyaltyPoint)
    {
        Date myPurchaseDate;
        myPurchaseDate = myLoyaltyPoint.getCreated();
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        //Check if rule is based on duration
        if (myLoyaltyPoint.getExpiryType().equals("DURATION")){
            c1.setTime(myPurchaseDate);
            c2.setTime(myPurchaseDate);
            // Calendar.add on DAY_OF_YEAR carries into later months and years, so 20 days from 20
            // December lands on 9 January.
            c2.add(Calendar.DAY_OF_YEAR, myLoyaltyPoint.getExpiryDuration());
        }

        //Check if rule is based on calendar date.
        if (myLoyaltyPoint.getExpiryType().equals("DATE")){
            Date myCalculatedDate = myLoyaltyPoint.getExpiryDate();
            c2 = Calendar.getInstance();
            c2.setTime(myCalculatedDate);
        }

        Calendar calCurrent = Calendar.getInstance();
        long milis1 = calCurrent.getTimeInMillis();
        long milis2 = c2.getTimeInMillis();
        long diff = milis2 - milis1;
        long daysLong = TimeUnit.MILLISECONDS.toDays(diff);
        return daysLong;
    }

    public BackendlessUser getCurrentUser() {
        return Backendless.UserService.CurrentUser();
    }

    public String getUserName() {
        return (String) getCurrentUser().getProperty("name");
    }

    /**
     * Returns the strings "SUCCESS" or "FALSE". A null or empty email or password skips the call
     * and gives "FALSE". A BackendlessException from login also gives "FALSE", after its code is
     * printed.
     */
    public String logUserIn(String email, String password) {
        System.out.println("logging user in");
        String result = "FALSE";
        if ((email != null && !email.isEmpty())
                && (password != null && !password.isEmpty())) {
            try {
                System.out.println("yep still here, about to login");
                Backendless.UserService.login(email, password, true);
                System.out.println("still here!");
                System.out.println("BEAPI - SUCCESS");
                result = "SUCCESS";
            } catch (BackendlessException exception) {
                System.out.println("BEAPI - FAIL");
                System.out.println(exception.getCode());
                result = "FALSE";

            }
        }
        System.out.println("logged user in");
        return result;
    }

    /**
     * Returns true only when logout completes without a BackendlessException.
     */
    public boolean logUserOut() {
        boolean success = false;
        try {
            Backendless.UserService.logout();
            success = true;
        } catch (BackendlessException e) {
        }

        return success;
    }

    /**
     * True only when a current user exists and Backendless confirms the login is still valid. Any
     * BackendlessException yields false.
     */
    public boolean isUserLoggedInWithValidToken() {
        boolean isLoggedIn = false;
        try {
            if (Backendless.UserService.CurrentUser() != null) {
                boolean isValidLogin = Backendless.UserService.isValidLogin();

                if (isValidLogin) {isLoggedIn = true;}
            }
        } catch (BackendlessException e) {
        }
        return isLoggedIn;
    }

}
