/*
 * Stand-in for the Backendless SDK and its server, which can't be had here. See the README.
 */
package com.backendless;

import com.backendless.exceptions.BackendlessException;

/**
 * Sign-in. The accounts are the BackendlessUser rows saved through Backendless.Persistence, with
 * the properties "email" and "password".
 */
public final class UserService {

    private BackendlessUser currentUser;

    UserService() {
    }

    /**
     * Makes the account with this email and password the current user. The login lasts for the
     * life of the process, whatever stayLoggedIn says.
     */
    public synchronized BackendlessUser login(String login, String password, boolean stayLoggedIn) {
        for (BackendlessUser account : Backendless.Persistence.all(BackendlessUser.class)) {
            if (login.equals(account.getProperty("email")) && password.equals(account.getProperty("password"))) {
                currentUser = account;
                return account;
            }
        }
        throw new BackendlessException("3003", "Invalid login or password.");
    }

    public synchronized BackendlessUser CurrentUser() {
        return currentUser;
    }

    public synchronized boolean isValidLogin() {
        return currentUser != null;
    }

    public synchronized void logout() {
        currentUser = null;
    }

    /**
     * Stores the user's properties in its account row.
     */
    public BackendlessUser update(BackendlessUser user) {
        return Backendless.Persistence.save(user);
    }
}
