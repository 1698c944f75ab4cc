/*
 * Shows four clock styles in a list and remembers which one the user picked, storing the row
 * position as a string ("0" to "3") under "selectedClock" in the default shared preferences.
 * onCreate fills the rows through getClockSelectedString, which compares that stored value with
 * each row's index, and then hands the same ArrayList to the adapter. Tapping a row that is not
 * already stored saves its position, rewrites every row's status text in place and redraws the
 * list. It then shows setup steps whose wording depends on whether "isWidgetOn" reads "no" or is
 * missing.
 */
package com.telsaro.movieswidget;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.telsaro.movieswidget.adapters.mainListAdapter;
import com.telsaro.movieswidget.models.listModel;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    TextView mainTextTextView;
    ListView mainCLocksList;
    mainListAdapter mainAdapter;
    /**
     * Shared with the adapter, which renders this same list. A row's index here is the value saved
     * as "selectedClock".
     */
    ArrayList<listModel> clocksListData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mainTextTextView = findViewById(R.id.upperTextField);
        mainCLocksList = findViewById(R.id.mainListClocks);
        mainTextTextView.setText(getResources().getString(R.string.add_widget_upper_text));
        // Filled before the adapter is built, so the first render already has all four rows.
        getClocksData();
        mainAdapter = new mainListAdapter(this, clocksListData);
        mainCLocksList.setAdapter(mainAdapter);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The button is hidden as soon as it is set up, so it is never shown.
        fab.hide();


        // Taps on rows are handled by onItemClick below.
        mainCLocksList.setOnItemClickListener(this);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the about item is handled here; any other id goes to the superclass.
        if (id == R.id.action_about) {
            new MaterialStyledDialog.Builder(this)
                    .setTitle("About")
                    .setDescription("This app is intented as a personal use and for resonable " +
                            "and fun usage, it shouldn't be used as a publicity or any media " +
                            "outsourcing \n \n for contact and support of this app contact: \n\n" +
                            "support@clockapp.example \n \n")
                    .setIcon(R.drawable.ic_android_black_24dp)
                    .show();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Appends rows in a fixed order, and each row's key string ("0" to "3") must equal its list
     * position, because onItemClick saves the tapped position under the same key. Each call
     * appends another four rows, so calling it twice gives eight rows.
     */
    public void getClocksData() {
        listModel firstClock = new listModel(R.drawable.the_nightmare_widget_background_resized,
                R.drawable.transparent_pic,
                "The Nightmare Clock",
                "yet to be defined",
                getClockSelectedString("0"));
        listModel secondClock = new listModel(R.drawable.pokemon_background_resized,
                R.drawable.transparent_pic,
                "The Anime Clock",
                "yet to be defined",
                getClockSelectedString("1"));
        listModel thirdClock = new listModel(R.drawable.romanstyle_background_resized,
                R.drawable.ic_local_activity_black_24dp,
                "The Adventure Clock",
                "yet to be defined",
                getClockSelectedString("2"));
        listModel forthClock = new listModel(R.drawable.mame_background_resized,
                R.drawable.ic_local_activity_black_24dp,
                "The Arcade Clock",
                "yet to be defined",
                getClockSelectedString("3"));

        clocksListData.add(firstClock);
        clocksListData.add(secondClock);
        clocksListData.add(thirdClock);
        clocksListData.add(forthClock);

    }

    /**
     * The preference is read on every call. The default "999" matches no row, so with nothing
     * stored every row gets the prompt. Example: if "2" is stored, only the row built with "2"
     * (the Adventure clock) gets "Clock Already Selected".
     */
    public String getClockSelectedString(String clockNum) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String selectedClock = sharedPreferences.getString("selectedClock", "999");
        String returnedString = "Press The image to Choose Clock";
        if (selectedClock.equals(clockNum)) {
            returnedString = "Clock Already Selected";
        }
        return returnedString;

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Set to true when "isWidgetOn" is "no" or has never been written, since the default is
        // also "no".
        Boolean isFirstTimeForWidget = false;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Same default as getClockSelectedString: with nothing stored, no row is selected.
        String selectedClock = sharedPreferences.getString("selectedClock", "999");
        String isWidgetOn = sharedPreferences.getString("isWidgetOn", "no");
        if (isWidgetOn.equals("no")) {
            isFirstTimeForWidget = true;
        }

        // Tapping the row that is already stored does nothing: nothing is written and no dialog is
        // shown. Example: if "1" is stored and position 1 is tapped, this block is skipped.
        if (!selectedClock.equals(String.valueOf(position))) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("selectedClock", String.valueOf(position));
            // apply() writes to disk in the background, but the in-memory value changes at once,
            // so a later getString in this process sees the new position.
            editor.apply();

            // Updates the models directly instead of re-reading preferences, so exactly one row
            // shows as selected. These strings must stay identical to the ones in
            // getClockSelectedString, or the two ways of building a row would disagree.
            for (int j = 0; j < clocksListData.size(); j++) {
                if (j == position) {
                    clocksListData.get(j).bottomRightText = "Clock Already Selected";
                } else {
                    clocksListData.get(j).bottomRightText = "Press The image to Choose Clock";
                }
            }
            // Needed because the adapter holds this same list and does not see the field changes
            // until it is told to redraw.
            mainAdapter.notifyDataSetChanged();

            String applyText;
            // One set of steps is for when a widget is already on the home screen, the other for
            // the first placement.
            if (!isFirstTimeForWidget) {
                applyText = "To Apply Widget first Remove widget form home screen, \n then long press > widgets > swipe until u see Geek Clock Widget > selecte it > apply the selection";
            } else {
                applyText = "To Apply widget \n" +
                        "longPress on home screen \n" +
                        "> choose widget \n> swipe until u see Geek Clock Widget" +
                        " \n> selected it and resize it as you want \n" +
                        "> apply the selection";

            }
            new MaterialStyledDialog.Builder(this)
                    .setTitle("Awesome!")
                    .setDescription(applyText)
                    .setIcon(R.drawable.ic_access_time_black_24dp)
                    .setPositiveText("OK")
                    .setNegativeText("why am i doing this ?")


                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        // Neither button callback takes any action of its own.
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        }

    }
}
