/*
 * Starts MainActivity through its full setup lifecycle, prints the upper text field, then prints
 * one line per adapter item with its three row texts joined by bars. It asks the adapter for each
 * row directly instead of reading the ListView's laid-out children, so every item is printed even
 * if the screen is too short to show it.
 */
package com.telsaro.movieswidget;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric is the app's host, so this opens MainActivity in it and prints what the
 * main screen shows. Run it with `mvn -B test -Dtest=MainActivityLauncher`; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLauncher {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(((TextView) activity.findViewById(R.id.upperTextField)).getText());
        ListView list = activity.findViewById(R.id.mainListClocks);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convert view asks the adapter for a new row instead of reusing one, so the
            // output does not depend on which rows layout has placed on screen.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(text(row, R.id.listMainText) + " | " + text(row, R.id.bottom_text_left)
                    + " | " + text(row, R.id.bottom_text_right));
        }
    }

    /**
     * The cast is unchecked, so an id missing from the row ends in a NullPointerException and a
     * non-TextView view ends in a ClassCastException.
     */
    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
