/*
 * Covers the onboarding screens and the menu. Picks are checked by building a second instance of
 * the same screen and reading which drawable each ImageView was created from, which shows the
 * choice survived in shared preferences rather than only in views. Gender continues through a 2 s
 * loading dialog advanced on the main looper's clock, while age continues at once. The menu and
 * back tests loop over several screens, popping one recorded start or checking isFinishing per
 * screen.
 */
package com.brivaro.hot.romantic.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import com.brivaro.hot.romantic.call.Activity.Agee;
import com.brivaro.hot.romantic.call.Activity.G_CatActivityy;
import com.brivaro.hot.romantic.call.Activity.Genderrr;
import com.brivaro.hot.romantic.call.Activity.GirrllsActivity;
import com.brivaro.hot.romantic.call.Activity.RoomActivityy;
import com.brivaro.hot.romantic.call.Activity.SelectActivityy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 11 to 13 and 18: gender, age, the menu, and the back controls. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceScreensTest {
    /**
     * Gives the drawable resource an ImageView was inflated or set with, so tests can tell the
     * selected art (s_) from the unselected art (u_).
     */
    private static int imageOf(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void genderPickIsStoredRestoredAndContinuesToAgeAfterLoading() {
        Genderrr gender = Robolectric.buildActivity(Genderrr.class).setup().get();
        // Continuing without a pick only toasts; the loading dialog must not open.
        gender.findViewById(R.id.continu).performClick();
        assertEquals("Please select gender", ShadowToast.getTextOfLatestToast());
        assertFalse(gender.loadingDialog.isShowing());

        // Selecting female updates this screen's image and stores the pick, which the next
        // instance reads.
        gender.femaleView.performClick();
        assertEquals(R.drawable.s_female, imageOf(gender, R.id.female));
        // A fresh instance restores the stored pick: male stays unselected and female shows
        // selected.
        Genderrr back = Robolectric.buildActivity(Genderrr.class).setup().get();
        assertEquals(R.drawable.u_male, imageOf(back, R.id.male));
        assertEquals(R.drawable.s_female, imageOf(back, R.id.female));

        // With a stored pick, continue opens the loading dialog and starts nothing until 2 s of
        // simulated time pass; then the dialog closes and Agee starts.
        back.findViewById(R.id.continu).performClick();
        assertTrue(back.loadingDialog.isShowing());
        assertNull(shadowOf(back).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(back.loadingDialog.isShowing());
        assertEquals(Agee.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void destroyingGenderScreenDropsPendingContinueAndClosesDialog() {
        ActivityController<Genderrr> controller = Robolectric.buildActivity(Genderrr.class).setup();
        controller.get().maleView.performClick();
        controller.get().findViewById(R.id.continu).performClick();
        // Destroyed before the 2 s elapse: the idle afterwards must neither start Agee nor leave
        // the dialog open.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(controller.get().loadingDialog.isShowing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void agePickIsStoredRestoredAndContinuesToMenu() {
        Agee age = Robolectric.buildActivity(Agee.class).setup().get();
        // No age picked: toast, and no screen started.
        age.findViewById(R.id.countinuee).performClick();
        assertEquals("Please Select Age", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(age).getNextStartedActivity());

        // Picking the third age stores it; a second instance shows only age3 selected.
        age.age3View.performClick();
        Agee back = Robolectric.buildActivity(Agee.class).setup().get();
        assertEquals(R.drawable.u_age1, imageOf(back, R.id.age1));
        assertEquals(R.drawable.u_age2, imageOf(back, R.id.age2));
        assertEquals(R.drawable.s_age3, imageOf(back, R.id.age3));

        // Unlike gender, age continues at once, with no looper idle needed before the menu's start
        // is recorded.
        back.findViewById(R.id.countinuee).performClick();
        assertEquals(SelectActivityy.class.getName(),
                shadowOf(back).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        SelectActivityy menu = Robolectric.buildActivity(SelectActivityy.class).setup().get();
        int[] entries = {R.id.a1_random_call, R.id.a2_livecall, R.id.a3_hot_videocall};
        Class<?>[] screens = {GirrllsActivity.class, G_CatActivityy.class, RoomActivityy.class};
        // getNextStartedActivity removes the intent it returns, so each pass checks the start made
        // by that pass's click.
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backControlsGoBack() {
        // Each of these screens has a control with id back that finishes it; the class name in the
        // message identifies a failing screen.
        for (Class<? extends Activity> screen : java.util.List.of(Agee.class, SelectActivityy.class,
                GirrllsActivity.class, G_CatActivityy.class, RoomActivityy.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.back).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
