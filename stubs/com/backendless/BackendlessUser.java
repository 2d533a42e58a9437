/*
 * Stand-in for the Backendless SDK and its server, which can't be had here. See the README.
 */
package com.backendless;

import java.util.HashMap;
import java.util.Map;

/**
 * A user account: a map of named properties ("email", "password", "name", ...).
 */
public class BackendlessUser {

    final Map<String, Object> properties = new HashMap<>();

    public String getObjectId() {
        return (String) properties.get("objectId");
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }
}
