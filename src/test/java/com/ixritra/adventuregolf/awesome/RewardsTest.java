/*
 * Tests the My Golf rewards screens against Backendless: accounts and loyalty point entries are
 * saved directly, then the login, account, loyalty card and history screens are driven and their
 * text checked. The @Before method logs out and gives Ann four entries whose unexpired total is
 * 70, the figure most tests start from. logIn goes through the real login screen and returns the
 * account screen it opens, and network calls finish only after runTasks. BackEndAPI's login, point
 * totals and day counting are also called directly.
 */
package com.ixritra.adventuregolf.awesome;

import static com.ixritra.adventuregolf.awesome.RoundTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.backendless.Backendless;
import com.backendless.BackendlessUser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.UUID;

/**
 * My Golf: logging in, the account, the loyalty card, the points history and its details. The
 * venue's back office is played by saving accounts and points through the Backendless stand-in.
 */
public class RewardsTest extends AppTest {

    /**
     * One day in milliseconds; daysAgo scales it by fractions of a day.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final BackEndAPI backend = BackEndAPI.getInstance(context);
    private BackendlessUser ann;

    @Before
    public void anAccountWithPoints() {
        Backendless.UserService.logout();
        ann = account("Ann");
        // 50 with no expiry, 30 that lasts 10 days from six hours ago, 20 whose expiry date passed
        // 7 days ago, and 10 spent yesterday: 50 + 30 − 10 = 70 still counts, the expired 20 does
        // not.
        points(ann, 50, "NONE", 0, daysAgo(3), null);
        points(ann, 30, "DURATION", 10, daysAgo(0.25), null);
        points(ann, 20, "DATE", 0, daysAgo(30), daysAgo(7));
        points(ann, -10, "NONE", 0, daysAgo(1), null);
    }

    private static Date daysAgo(double days) {
        // A negative count gives a date in the future.
        return new Date(System.currentTimeMillis() - (long) (days * DAY));
    }

    private static BackendlessUser account(String name) {
        BackendlessUser user = new BackendlessUser();
        // A random email keeps each test's account unique; every account shares the password logIn
        // types.
        user.setProperty("email", UUID.randomUUID() + "@example.com");
        user.setProperty("password", "secret");
        user.setProperty("name", name);
        Backendless.Persistence.save(user);
        return user;
    }

    private static LoyaltyPoints points(BackendlessUser owner, int value, String expiryType, int duration, Date created, Date expiryDate) {
        LoyaltyPoints points = new LoyaltyPoints();
        // An entry belongs to a user through the user's objectId, which is set when the account is
        // saved.
        points.LoyaltyCardID = owner.getObjectId();
        points.loyaltyPointValue = value;
        // Positive values are typed as a round played, negative ones as a kiosk purchase.
        points.loyaltyPointType = value > 0 ? "Round played" : "Ice cream";
        points.longDescription = value > 0 ? "Points for a round" : "Points spent at the kiosk";
        points.expiryType = expiryType;
        points.expiryDuration = duration;
        points.created = created;
        points.expiryDate = expiryDate;
        Backendless.Persistence.save(points);
        return points;
    }

    private MyAccountActivity logIn(BackendlessUser user) throws Exception {
        // The home screen is started before the login screen; the result is the account screen the
        // login starts once runTasks has let it finish.
        start(HomeActivity.class);
        LoginActivity login = start(LoginActivity.class);
        login.txtEmail.setText((String) user.getProperty("email"));
        login.txtPassword.setText("secret");
        login.findViewById(R.id.btnLogin).performClick();
        runTasks();
        return (MyAccountActivity) next(login);
    }

    @Test
    public void myGolfOpensTheLoginUntilAUserIsLoggedIn() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        home.findViewById(R.id.btnMyGolf).performClick();
        // Until the background check finishes the rewards text reads "Connecting..."; with no one
        // logged in it then opens the login.
        assertEquals("Connecting...", text(home.getWindow().getDecorView(), R.id.txtMyRewards));
        runTasks();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Back from the login, the same home screen's My Golf checks again
        backend.logUserIn((String) ann.getProperty("email"), "secret");
        // Clicks the same button again, which must check the login anew.
        shadowOf((View) home.findViewById(R.id.btnMyGolf)).checkedPerformClick();
        runTasks();
        assertEquals(MyAccountActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginRefusesAWrongPasswordOrAnEmptyFieldAndOpensTheAccount() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        login.txtEmail.setText((String) ann.getProperty("email"));
        // An empty password and a wrong one each toast the same failure and start nothing.
        login.findViewById(R.id.btnLogin).performClick();
        runTasks();
        assertEquals("Login failed, please check your email and password", ShadowToast.getTextOfLatestToast());

        login.txtPassword.setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        runTasks();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());

        login.txtPassword.setText("secret");
        login.findViewById(R.id.btnLogin).performClick();
        runTasks();
        assertEquals(MyAccountActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The right password opens the account and makes Ann the current user.
        assertEquals(ann.getObjectId(), Backendless.UserService.CurrentUser().getObjectId());
    }

    @Test
    public void theAccountShowsTheNameAndTheUnexpiredPoints() throws Exception {
        MyAccountActivity account = logIn(ann);
        assertEquals("Hello - Ann", account.lblAccountName.getText().toString());
        // The expired 20 is left out of the 70.
        assertEquals("70", account.btnMyRewards.getText().toString());
        assertTrue(account.btnMyRewardCard.isEnabled());
        String deviceId = Backendless.Messaging.getDeviceRegistration().getDeviceId();
        // Logging in stores this device's registration ID on the user as deviceID.
        assertEquals(deviceId, Backendless.UserService.CurrentUser().getProperty("deviceID"));

        account.information_rewards(null);
        assertEquals("Reward Points", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        points(ann, 5, "NONE", 0, new Date(), null);
        account.onRefresh();
        runTasks();
        // A new 5-point entry shows after a refresh: 70 + 5 = 75.
        assertEquals("75", account.btnMyRewards.getText().toString());

        account.btnSignOut(null);
        // Sign out finishes in the background, so the loop idles the main looper every 10 ms for
        // up to 200 rounds, about two seconds, until an activity is started.
        for (int wait = 0; wait < 200 && shadowOf(account).peekNextStartedActivity() == null; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(HomeActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertFalse(backend.isUserLoggedInWithValidToken());

        // The next user on this phone sees their own points
        BackendlessUser bea = account("Bea");
        points(bea, 40, "NONE", 0, new Date(), null);
        // Bea sees only her own 40, none of Ann's points.
        assertEquals("40", logIn(bea).btnMyRewards.getText().toString());
    }

    @Test
    public void theLoyaltyCardShowsThePointsAndTheUsersCode() throws Exception {
        MyAccountActivity account = logIn(ann);
        account.findViewById(R.id.btnMyRewardCard).performClick();
        LoyaltyCard card = (LoyaltyCard) next(account);
        assertEquals("Ann", card.lblUsername.getText().toString());
        assertEquals("70", card.lblLoyaltyPointValue.getText().toString());

        // The QR image's pixels are read back and decoded with ZXing; the code holds Ann's
        // objectId.
        Bitmap code = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.imgQRCode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals(ann.getObjectId(), new QRCodeReader().decode(scanned).getText());

        points(ann, -20, "NONE", 0, new Date(), null);
        card.onRefresh();
        runTasks();
        // Spending 20 lowers the card from 70 to 50 after a refresh.
        assertEquals("50", card.lblLoyaltyPointValue.getText().toString());

        card.findViewById(R.id.btnLoyaltyPoints).performClick();
        // The points button closes the card and opens LoyaltyHistory.
        assertTrue(card.isFinishing());
        assertTrue(next(card) instanceof LoyaltyHistory);
    }

    @Test
    public void theHistoryListsEachEntryAndOpensItsDetails() throws Exception {
        MyAccountActivity account = logIn(ann);
        account.findViewById(R.id.btnMyRewards).performClick();
        LoyaltyHistory history = (LoyaltyHistory) next(account);
        RecyclerView list = history.findViewById(R.id.rv);
        // A balance row heads the list, followed by Ann's four entries.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("You have 70 points to spend today", text(row(list, 0), R.id.lblLoyaltyPointsDescription));
        // Newest first
        assertEquals("You won 30 points", text(row(list, 1), R.id.lblLoyaltyPointsDescription));
        // The 30 points last 10 days from six hours ago: 9.75 days remain, shown as "9 days".
        assertEquals("9 days", text(row(list, 1), R.id.lblLoyaltyPointsDate));
        assertEquals("You spent 10 points", text(row(list, 2), R.id.lblLoyaltyPointsDescription));
        // The 50 points have no expiry; the 20 points, whose date has passed, read EXPIRED.
        assertEquals("No Expiry", text(row(list, 3), R.id.lblLoyaltyPointsDate));
        assertEquals("EXPIRED", text(row(list, 4), R.id.lblLoyaltyPointsDate));

        row(list, 4).findViewById(R.id.btnLoyaltyPoints).performClick();
        View expired = next(history).getWindow().getDecorView();
        assertEquals("WON", text(expired, R.id.loyaltyInfoLblLoyaltyWon));
        assertTrue(text(expired, R.id.loyaltyInfolblDateOfBooking).startsWith("won on "));
        // Seven days past its expiry date, the entry shows "-7 days".
        assertEquals("-7 days", text(expired, R.id.loyaltyInfolblLoyaltyExpires));
        assertEquals("EXPIRED", text(expired, R.id.loyaltyInfolblExpires));

        row(list, 2).findViewById(R.id.btnLoyaltyPoints).performClick();
        View spent = next(history).getWindow().getDecorView();
        assertEquals("SPENT", text(spent, R.id.loyaltyInfoLblLoyaltyWon));
        // Spent points never expire, and the details show the entry's long description.
        assertEquals("NEVER", text(spent, R.id.loyaltyInfolblLoyaltyExpires));
        assertEquals("Points spent at the kiosk", text(spent, R.id.loyaltyInfolblLoyaltyLongDescription));

        row(list, 0).findViewById(R.id.btnLoyaltyPoints).performClick();
        View summary = next(history).getWindow().getDecorView();
        assertEquals("BALANCE", text(summary, R.id.loyaltyInfoLblLoyaltyWon));
        // The balance row opens details with the 70 total.
        assertEquals("70", text(summary, R.id.LoyaltyInfolblRewardPoints));

        points(ann, 15, "NONE", 0, new Date(), null);
        history.onRefresh();
        runTasks();
        // A new entry adds a row after a refresh, six in all.
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void pointsCountUntilTheDayTheyExpire() {
        LoyaltyPoints duration = new LoyaltyPoints();
        duration.expiryType = "DURATION";
        duration.expiryDuration = 30;
        duration.created = daysAgo(5.5);
        // 30 days from 5.5 days ago leaves 24.5, counted as 24 whole days.
        assertEquals(24, backend.daysRemainingInReward(duration));

        LoyaltyPoints date = new LoyaltyPoints();
        date.expiryType = "DATE";
        date.expiryDate = daysAgo(-1.5);
        // An expiry date 1.5 days ahead leaves 1 whole day.
        assertEquals(1, backend.daysRemainingInReward(date));
        // Half a day past the date still counts as 0 days, so the points still count
        date.expiryDate = daysAgo(0.5);
        assertEquals(0, backend.daysRemainingInReward(date));
    }

    @Test
    public void thePointsTotalReadsEveryPage() {
        BackendlessUser bob = account("Bob");
        // 230 one-point entries, half typed NONE and half with an empty expiry type, created up to
        // 229 days ago; the total is right only if every entry is read, not just a first batch.
        for (int i = 0; i < 230; i++) {
            points(bob, 1, i % 2 == 0 ? "NONE" : "", 0, daysAgo(i), null);
        }
        backend.logUserIn((String) bob.getProperty("email"), "secret");
        backend.getLoyaltyPoints();
        assertEquals(230, backend.returnLoyaltyPoints().size());
        assertEquals(230, backend.getLoyaltyPointsValue());
    }

    @Test
    public void loginIsRefusedWithoutTheRightPassword() {
        // A password in the wrong case, an unknown email and an empty email each return "FALSE"
        // and leave no one logged in.
        assertEquals("FALSE", backend.logUserIn((String) ann.getProperty("email"), "Secret"));
        assertEquals("FALSE", backend.logUserIn("nobody@example.com", "secret"));
        assertEquals("FALSE", backend.logUserIn("", "secret"));
        assertFalse(backend.isUserLoggedInWithValidToken());
        assertEquals("SUCCESS", backend.logUserIn((String) ann.getProperty("email"), "secret"));
        // After a successful login the user's name is available.
        assertEquals("Ann", backend.getUserName());
    }
}
