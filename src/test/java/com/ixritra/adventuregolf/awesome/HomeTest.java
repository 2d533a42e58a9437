/*
 * Each test starts HomeActivity through AppTest's start, which also runs any AsyncTasks it queued,
 * and then checks one path from it. The paths are the buttons shown and where Rules of Play leads,
 * the device's row in the DeviceInfo table, and the way from the settings menu to the privacy
 * policy page. The registration test queries that table through the Backendless client, keyed by
 * this device's push registration ID.
 */
package com.ixritra.adventuregolf.awesome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.backendless.Backendless;
import com.backendless.persistence.DataQueryBuilder;

import org.junit.Test;

import java.util.Date;
import java.util.List;

/**
 * The home screen, this device's registration for push messages, and the settings.
 */
public class HomeTest extends AppTest {

    @Test
    public void theHomeScreenShowsItsButtons() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        for (int id : new int[]{R.id.btnTeeOff, R.id.btnRulesOfPlay, R.id.btnPlayerRounds, R.id.btnMyGolf, R.id.btnSelfie}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        assertEquals("Tee Off", ((Button) home.findViewById(R.id.btnTeeOff)).getText().toString());

        home.findViewById(R.id.btnRulesOfPlay).performClick();
        // next starts whichever activity the home screen started last, so the click must have
        // launched the rules screen.
        assertTrue(next(home) instanceof RulesAndScoresController);
    }

    private List<DeviceInfo> rowsOfThisDevice() {
        // The where clause compares the stored UUID with the device ID of the push registration.
        String uuid = Backendless.Messaging.getDeviceRegistration().getDeviceId();
        return Backendless.Persistence.of(DeviceInfo.class)
                .find(DataQueryBuilder.create().setWhereClause("UUID = '" + uuid + "'"));
    }

    @Test
    public void eachStartRegistersTheDeviceInOneRow() throws Exception {
        start(HomeActivity.class);
        List<DeviceInfo> first = rowsOfThisDevice();
        // The first start must leave exactly one row for this device.
        assertEquals(1, first.size());
        assertEquals("Android", first.get(0).getOS());
        Date firstLogin = first.get(0).getLoggedIn();

        // A short pause so that the second start can record a different loggedIn time.
        Thread.sleep(5);
        start(HomeActivity.class);
        List<DeviceInfo> second = rowsOfThisDevice();
        // Still one row: a second start must update the existing row, not add another, and must
        // change its loggedIn time.
        assertEquals(1, second.size());
        assertNotEquals(firstLogin, second.get(0).getLoggedIn());
    }

    @Test
    public void settingsOpenThePrivacyPolicy() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        shadowOf(home).clickMenuItem(R.id.AppSettings);
        Settings settings = (Settings) next(home);
        settings.findViewById(R.id.btnPrivacyPolicy).performClick();
        Activity policy = next(settings);
        WebView page = policy.findViewById(R.id.webViewPrivacyPolicy);
        // The policy screen's WebView must have loaded the policy page's address.
        assertEquals("https://www.iubenda.com/privacy-policy/8061509/full-legal", shadowOf(page).getLastLoadedUrl());
    }
}
