package com.ixritra.adventuregolf.awesome;

import java.io.Serializable;
import java.util.Date;

/**
 * Backendless record of points won (positive) or spent (negative) on the loyalty card whose owner's
 * objectId is LoyaltyCardID. expiryType is "NONE" or "" (never expires), "DURATION" (expiryDuration
 * days after created) or "DATE" (on expiryDate).
 */
public class LoyaltyPoints implements Serializable {

    String objectId;
    Date created;
    String LoyaltyCardID;
    int loyaltyPointValue;
    String loyaltyPointType;
    String longDescription;
    String expiryType;
    int expiryDuration;
    Date expiryDate;

    public Date getCreated() {
        return created;
    }

    public int getLoyaltyPointValue() {
        return loyaltyPointValue;
    }

    public String getLoyaltyPointType() {
        return loyaltyPointType;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getExpiryType() {
        return expiryType;
    }

    public int getExpiryDuration() {
        return expiryDuration;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }
}
