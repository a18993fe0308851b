/*
 * Reaches each tile screen the way a user does: build the menu, click an entry, then build the
 * screen named by the recorded intent. After a tile tap, the main looper's simulated clock is
 * advanced by 2 s so the posted hand-over runs. Before that point the test checks that the dialog
 * is up and nothing has started; afterwards it checks that the dialog is gone and reads which call
 * screen was started. The destroy test advances the clock only after teardown, so a pending start
 * still running would show up as a started screen.
 */
package com.brivaro.hot.romantic.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.brivaro.hot.romantic.call.Activity.G_CatActivityy;
import com.brivaro.hot.romantic.call.Activity.GirrllsActivity;
import com.brivaro.hot.romantic.call.Activity.RoomActivityy;
import com.brivaro.hot.romantic.call.Activity.SelectActivityy;
import com.brivaro.hot.romantic.call.FakeCall.ConnectAcCallPrank;
import com.brivaro.hot.romantic.call.live.ConnectingSevenHot;

import app.module.ads.core.support.helper.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs 14 to 17: a tile waits 2 s behind a loading dialog, then opens the call screen that column41 picks. */
@RunWith(RobolectricTestRunner.class)
public class CallTilesTest {
    @Test
    public void girlsTileOpensLiveCallWhenConnectModeIsOne() throws Exception {
        // Girls entry, tile g3, connect mode "1": the live connecting screen.
        assertEquals(ConnectingSevenHot.class, callFrom(R.id.a1_random_call, R.id.g3, "1").getClass());
    }

    @Test
    public void categoryTileOpensPrankCallOnAFreshInstall() throws Exception {
        // "" is the value AdConfig starts with, so a fresh install without cached settings gets
        // the prank screen from the category tiles.
        assertEquals(ConnectAcCallPrank.class, callFrom(R.id.a2_livecall, R.id.c5, "").getClass());
    }

    @Test
    public void roomTileFollowsConnectMode() throws Exception {
        // Same room screen, both branches: "0", like "", picks the prank screen.
        assertEquals(ConnectingSevenHot.class, callFrom(R.id.a3_hot_videocall, R.id.room2, "1").getClass());
        assertEquals(ConnectAcCallPrank.class, callFrom(R.id.a3_hot_videocall, R.id.room4, "0").getClass());
    }

    @Test
    public void destroyingTileScreenDropsPendingTapAndClosesDialog() {
        // One row per tile screen, giving its class and any one of its tiles. The array is of
        // Object, hence the unchecked cast below.
        for (Object[] screen : new Object[][] {{GirrllsActivity.class, R.id.g1},
                {G_CatActivityy.class, R.id.c1}, {RoomActivityy.class, R.id.room1}}) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup();
            controller.get().findViewById((Integer) screen[1]).performClick();
            // The latest dialog is the loading dialog the tap just opened.
            Dialog loading = ShadowDialog.getLatestDialog();
            // Tearing the screen down before the 2 s elapse is the point of this test. The idle
            // that follows runs anything still posted, so a surviving start or an open dialog
            // would fail it.
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(loading.isShowing());
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
        }
    }

    /** Opens a tile screen from the menu, taps the tile and opens the call screen that it starts. */
    private static Activity callFrom(int menuEntry, int tile, String connectMode) throws Exception {
        // Set before anything is built, so the tile screen sees it whenever it reads it. AdConfig
        // is static, so the value also stays for later tests.
        AdConfig.column41 = connectMode;
        SelectActivityy menu = Robolectric.buildActivity(SelectActivityy.class).setup().get();
        menu.findViewById(menuEntry).performClick();
        // Robolectric only records startActivity calls, so the tile screen has to be built from
        // the recorded intent.
        Activity tiles = open(shadowOf(menu).getNextStartedActivity());

        tiles.findViewById(tile).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The tap alone starts nothing; the call screen waits for the delay.
        assertNull(shadowOf(tiles).getNextStartedActivity());
        // Advances the paused main looper by 2 s and runs every task due by then, which includes
        // the posted hand-over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(loading.isShowing());
        return open(shadowOf(tiles).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Resolves the class named by the intent's component, so one helper opens whatever screen
        // was started. Building with the intent keeps its extras available to that screen.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
