/*
 * Robolectric tests of MainActivity's clock list, its stored selection, its dialogs and its
 * toolbar menu. start writes at most one preference before the activity is built, so setup already
 * sees it. rows idles the main looper and then reads the list's laid-out children. tap drives the
 * list's item click listener. Each check then reads back the default shared preferences and the
 * latest dialog that ShadowDialog recorded.
 */
package com.telsaro.movieswidget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 800dp-high qualifier gives the list room to lay out all four rows, which matters because
 * rows counts only the children on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MainActivityTest {
    /**
     * Expected bottom-right labels: every row shows PRESS except the one whose index is stored
     * under selectedClock.
     */
    private static final String PRESS = "Press The image to Choose Clock";
    private static final String SELECTED = "Clock Already Selected";

    /**
     * Default shared preferences of the Robolectric application; the tests seed values here and
     * read selectedClock back from here.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * commit writes synchronously, so the value is in place before setup runs; a null key builds
     * the activity with the preferences untouched, and values are strings such as "2".
     */
    private static MainActivity start(String key, String value) {
        if (key != null) {
            prefs().edit().putString(key, value).commit();
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The given text of each row the list shows. */
    private static String[] rows(MainActivity activity, int textId) {
        // Running the queued main-thread work lets the list lay out its rows; without it
        // getChildCount could be zero and the array would come back empty.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.mainListClocks);
        String[] texts = new String[list.getChildCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ((TextView) list.getChildAt(i).findViewById(textId)).getText().toString();
        }
        return texts;
    }

    /**
     * Passes a null view and uses the position as the id; the listener is reached exactly as on a
     * real tap.
     */
    private static void tap(MainActivity activity, int position) {
        ((ListView) activity.findViewById(R.id.mainListClocks)).performItemClick(null, position, position);
    }

    /**
     * Gives null when no dialog has been shown, and casting null does not throw, so assertNull can
     * check for a missing dialog.
     */
    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsUpperTextAndFourClocksInOrder() {
        MainActivity activity = start(null, null);
        assertEquals(activity.getString(R.string.add_widget_upper_text),
                ((TextView) activity.findViewById(R.id.upperTextField)).getText().toString());
        assertArrayEquals(new String[] {"The Nightmare Clock", "The Anime Clock", "The Adventure Clock",
                "The Arcade Clock"}, rows(activity, R.id.listMainText));
        assertArrayEquals(new String[] {PRESS, PRESS, PRESS, PRESS}, rows(activity, R.id.bottom_text_right));
    }

    @Test
    public void storedSelectionShowsAtStart() {
        // A stored "2" marks the third row, index 2, and leaves the other three as PRESS.
        assertArrayEquals(new String[] {PRESS, PRESS, SELECTED, PRESS},
                rows(start("selectedClock", "2"), R.id.bottom_text_right));
    }

    @Test
    public void choosingClocksStoresRelabelsAndShowsFirstTimeInstructions() {
        MainActivity activity = start(null, null);
        // The first tap stores "0", relabels row 0 and opens the instructions dialog.
        tap(activity, 0);
        assertEquals("0", prefs().getString("selectedClock", null));
        assertArrayEquals(new String[] {SELECTED, PRESS, PRESS, PRESS}, rows(activity, R.id.bottom_text_right));
        assertTrue(dialog().isShowing());
        assertEquals("Awesome!", dialog().getTitleView().getText().toString());
        assertTrue(dialog().getContentView().getText().toString().startsWith("To Apply widget \nlongPress"));

        // A second choice moves the mark: row 0 goes back to PRESS, so only one row is ever
        // SELECTED.
        tap(activity, 3);
        assertEquals("3", prefs().getString("selectedClock", null));
        assertArrayEquals(new String[] {PRESS, PRESS, PRESS, SELECTED}, rows(activity, R.id.bottom_text_right));
    }

    @Test
    public void withTheWidgetOnTheDialogSaysRemoveItFirst() {
        // With isWidgetOn set to "yes", the same tap shows text asking for the widget to be
        // removed instead of the first-time instructions.
        MainActivity activity = start("isWidgetOn", "yes");
        tap(activity, 1);
        assertTrue(dialog().getContentView().getText().toString().startsWith("To Apply Widget first Remove"));
    }

    @Test
    public void tappingTheSelectedClockChangesNothing() {
        MainActivity activity = start("selectedClock", "1");
        // Tapping the row that is already selected opens no dialog and leaves both the preference
        // and the labels as they were.
        tap(activity, 1);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("1", prefs().getString("selectedClock", null));
        assertArrayEquals(new String[] {PRESS, SELECTED, PRESS, PRESS}, rows(activity, R.id.bottom_text_right));
    }

    @Test
    public void aboutItemOpensAboutDialogAndOtherItemsGoToTheSuperclass() {
        MainActivity activity = start(null, null);
        // Idling lets the toolbar menu inflate, so findItem can find action_about.
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem about = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_about);
        assertEquals("About", about.getTitle().toString());

        // The toolbar's own id is not a menu action, so the call falls through to the superclass,
        // which returns false and opens no dialog.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(R.id.toolbar)));
        assertNull(ShadowDialog.getLatestDialog());
        // The About item is handled here: the method returns true and a dialog titled About opens.
        assertTrue(activity.onOptionsItemSelected(about));
        assertEquals("About", dialog().getTitleView().getText().toString());
    }
}
