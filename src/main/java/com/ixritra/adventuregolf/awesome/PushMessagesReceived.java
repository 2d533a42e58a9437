package com.ixritra.adventuregolf.awesome;

/**
 * Backendless record that this device received, or read, the push message messageID.
 */
public class PushMessagesReceived {

    String objectId;
    String messageID;
    String deviceID;

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
}
