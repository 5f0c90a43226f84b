/*
 * Holds one sorted list of every country, built when the class loads and shared by all pickers.
 * The lookup methods scan it in order and return the first match by name or code. showDialog
 * copies the list into a per-dialog working list. The search field refills that list, row taps
 * index into it, and the tapped country goes to the builder's listener.
 */
package com.dream.magic.groupchat.library.countrypicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.chat.core.common.picker.data.Country;
import app.chat.core.common.picker.data.listener.CountryPickerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Finds countries and lets the user pick one. The countries are the ISO 3166 codes Java knows,
 * named in English and sorted by name.
 */
public class CountryPicker {

    /**
     * Settings of a picker. style is kept but changes nothing; searchable puts a filter field
     * above the dialog's list.
     */
    public static class Builder {
        public Context context;
        public CountryPickerListener listener;
        public int style;
        public boolean searchable;
    }

    /**
     * Filled once in the static block and only read afterwards, so its order is the starting order
     * of every dialog.
     */
    private static final List<Country> COUNTRIES = new ArrayList<>();

    static {
        for (String code : Locale.getISOCountries()) {
            COUNTRIES.add(new Country(code, new Locale("", code).getDisplayCountry(Locale.ENGLISH)));
        }
        // String.compareTo orders by character code, not by locale collation, so a name starting
        // with an accented capital sorts after all names starting A to Z.
        Collections.sort(COUNTRIES, (first, second) -> first.name.compareTo(second.name));
    }

    private final Builder builder;

    public CountryPicker(Builder builder) {
        // The builder is read on each call, so changing it afterwards affects later dialogs.
        this.builder = builder;
    }

    /**
     * The country with this English name, ignoring case, or null.
     */
    public Country getCountryByName(String name) {
        // A null name matches nothing, since equalsIgnoreCase(null) returns false, and the result
        // is null.
        for (Country country : COUNTRIES) {
            if (country.name.equalsIgnoreCase(name)) {
                return country;
            }
        }
        return null;
    }

    /**
     * The country of the locale's region, or null when it has none the picker knows.
     */
    public Country getCountryByLocale(Locale locale) {
        return findCountry(locale.getCountry());
    }

    /**
     * The country with this ISO code, ignoring case, or null.
     */
    public Country findCountry(String code) {
        for (Country country : COUNTRIES) {
            if (country.code.equalsIgnoreCase(code)) {
                return country;
            }
        }
        return null;
    }

    /**
     * Shows the countries by name in a dialog. When searchable, the text typed above the list keeps
     * the names that contain it, ignoring case. A tap hands that country to the listener and closes
     * the dialog.
     */
    public void showDialog(Activity activity) {
        // The working copy the filter rewrites. Row i of the list always shows shown.get(i).
        final List<Country> shown = new ArrayList<>(COUNTRIES);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, namesOf(shown));
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        if (builder.searchable) {
            EditText search = new EditText(activity);
            search.setHint("Search");
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Both sides are lower-cased with the English locale, so typing "UNI" keeps
                    // both United States and Tunisia.
                    String text = s.toString().toLowerCase(Locale.ENGLISH);
                    shown.clear();
                    for (Country country : COUNTRIES) {
                        if (country.name.toLowerCase(Locale.ENGLISH).contains(text)) {
                            shown.add(country);
                        }
                    }
                    // The adapter is refilled right after shown, which keeps rows and list
                    // positions matched for the click handler.
                    adapter.clear();
                    adapter.addAll(namesOf(shown));
                }
            });
            content.addView(search);
        }
        content.addView(list);
        // Created before the click listener, which captures it in order to dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            // builder.listener must be set by now. The position maps into shown, not COUNTRIES, so
            // a tap on a filtered list returns the country in that row.
            builder.listener.onSelectCountry(shown.get(position));
            dialog.dismiss();
        });
        dialog.show();
    }

    private static List<String> namesOf(List<Country> countries) {
        // Keeps the input's order, which is what keeps the rows aligned with shown.
        List<String> names = new ArrayList<>();
        for (Country country : countries) {
            names.add(country.name);
        }
        return names;
    }
}
