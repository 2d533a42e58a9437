package com.ixritra.adventuregolf.awesome;

import java.util.Date;

/**
 * Backendless record of one device: its push UUID, OS and version, and when the app last started.
 */
public class DeviceInfo {

    private String objectId;
    private String UUID;
    private String version;
    private String OS;
    private Date loggedIn;

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOS() {
        return OS;
    }

    public void setOS(String OS) {
        this.OS = OS;
    }

    public Date getLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(Date loggedIn) {
        this.loggedIn = loggedIn;
    }
}
