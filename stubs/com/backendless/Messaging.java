/*
 * Stand-in for the Backendless SDK and its server, which can't be had here. See the README.
 */
package com.backendless;

import com.backendless.exceptions.BackendlessException;

import java.util.UUID;

/**
 * Push registration: the device gets one id for the life of the process.
 */
public final class Messaging {

    private DeviceRegistration registration;

    Messaging() {
    }

    public synchronized void registerDevice(String senderId) {
        if (registration == null) {
            registration = new DeviceRegistration(UUID.randomUUID().toString());
        }
    }

    public synchronized DeviceRegistration getDeviceRegistration() {
        if (registration == null) {
            throw new BackendlessException("5000", "Device is not registered");
        }
        return registration;
    }
}
