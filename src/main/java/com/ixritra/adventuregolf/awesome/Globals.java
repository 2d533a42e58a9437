package com.ixritra.adventuregolf.awesome;

/**
 * Lazily created single holder for the camera ID, shared across the process.
 */
public class Globals {
    // This class saves CAMERA ID into global variable
    private String theCameraID;


    // a private variable provides static access to the single instance
    private static Globals instance;

    // Constructor is "private" to ensure a single instance is ever created
    private Globals() {}

    public void setCameraID(String setCameraID) {theCameraID = setCameraID;}

    /**
     * Returns null until setCameraID has been called.
     */
    public String getCameraID() {return theCameraID;}

    // creates the single instance if it hasn't been created already
    // synchronized means only one thread at a time can call this
    public static synchronized Globals getInstance() {
        if(instance == null) {
            instance = new Globals();
        }
        return instance;
    }

}
