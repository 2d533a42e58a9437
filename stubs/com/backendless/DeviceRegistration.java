/*
 * Stand-in for the Backendless SDK and its server, which can't be had here. See the README.
 */
package com.backendless;

/**
 * This device's registration for push messages.
 */
public class DeviceRegistration {

    private final String deviceId;

    DeviceRegistration(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
