package com.ixritra.adventuregolf.awesome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import dalvik.system.CloseGuard;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the app's screens under Robolectric with its AsyncTasks on a paused executor, so a test runs
 * them at a fixed point. The app's singletons outlive a test, so each starts with no players loaded.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    final PausedExecutorService tasks = new PausedExecutorService();
    final Context context = RuntimeEnvironment.getApplication();
    final PlayerAPI playerAPI = PlayerAPI.getInstance(context);

    @Before
    public void pauseTasksAndForgetPlayers() {
        // The providers keep their databases open and the tests leave their cursors to the garbage
        // collector; neither is reported
        CloseGuard.setEnabled(false);
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        playerAPI.playersEntityListAll.clear();
        playerAPI.playersEntityPlaying.clear();
    }

    /**
     * Runs the waiting background tasks and what they post to the main thread, until none is left.
     */
    void runTasks() {
        do {
            tasks.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        } while (tasks.hasQueuedTasks());
    }

    <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context, type));
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        runTasks();
        return activity;
    }

    /**
     * The activity that the given one started last, started in its turn.
     */
    Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return start(type, intent);
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
