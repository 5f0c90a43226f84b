/*
 * Lets the user pick a message color from a palette shown in a seven-column grid and sends that
 * choice to the rest of the app. On creation it reads the stored color from AppPreferences under
 * keyColorMessage and marks that color's palette position in the ColorAdapter. The selectedColor
 * field is shared by loadSelectedColor, the static setSelectedColor helper and onClick. Pressing
 * Choose posts a CustomEvent with the color on the default EventBus and closes the screen.
 */
package com.dream.magic.groupchat.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.ColorAdapter;
import app.chat.client.core.base.BaseActivity;
import app.chat.settings.AppPreferences;
import app.chat.settings.ColorPalette;
import app.groupchat.ui.listener.ChoiceColorLambda;

import b.e.a.a.d.e.d_2;

import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.model.CustomEvent;

import d.b.b.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChoiceColorActivity extends BaseActivity implements View.OnClickListener {
    public static final KProperty[] $$delegatedProperties;
    /**
     * -1 means no choice has been made, and onClick ignores the button while the value is -1;
     * loadSelectedColor replaces it with the stored value, or 0 when none is stored.
     */
    public int selectedColor = -1;
    public Button chooseButton;
    public RecyclerView recyclerView;
    /**
     * The adapter is built on the first getValue call, and every later read returns that same
     * instance, so the grid and loadSelectedColor share one adapter.
     */
    public final Lazy itemAdapter$delegate = d_2.a(new ChoiceColorLambda(this));

    public HashMap viewCache;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_choice_color);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerViewColor);
        chooseButton = (Button) findViewById(R.id.buttonChoose);
        new ArrayList();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(false);
        }
        recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
        }
        recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        }
        recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // The adapter must be attached before loadSelectedColor runs so that its
            // notifyDataSetChanged refreshes the visible grid.
            recyclerView.setAdapter(getItemAdapter2());
        }
        Button button = chooseButton;
        if (button != null) {
            button.setOnClickListener(this);
        }
        loadSelectedColor();
    }

    public final ColorAdapter getItemAdapter2() {
        Lazy lazy = itemAdapter$delegate;
        return (ColorAdapter) lazy.getValue();
    }

    /**
     * A static setter that lets code outside this class update the field directly.
     */
    public static final void setSelectedColor(ChoiceColorActivity activity, int color) {
        activity.selectedColor = color;
    }

    public final void loadSelectedColor() {
        AppPreferences prefs = AppPreferences.Companion.getInstance(this);
        SharedPreferences sharedPreferences = prefs.preferences;
        // When no SharedPreferences object is present, the method throws before reading anything.
        if (sharedPreferences == null) {
            d.b.b.Intrinsics.a();
            throw null;
        }
        // An unset key gives 0, which then becomes the color matched against the palette.
        selectedColor = sharedPreferences.getInt(prefs.keyColorMessage, 0);
        final ColorPalette colorPalette = new ColorPalette();
        colorPalette.getColors();
        int size = colorPalette.getColors().size();
        // position of the stored color in the palette, -1 if it is not there
        int index = -1;
        // The loop does not stop at the first match, so with duplicates the last one wins; for a
        // palette [A, B, A] and a stored A, the index ends at 2.
        for (int i = 0; i < size; i++) {
            Integer value = (Integer) colorPalette.getColors().get(i);
            if (value != null && value.intValue() == selectedColor) {
                index = i;
            }
        }
        Lazy lazy = itemAdapter$delegate;
        ColorAdapter colorAdapter = (ColorAdapter) lazy.getValue();
        // The adapter receives the palette list itself, and the selected position stays -1 when
        // the stored color is not in the palette.
        colorAdapter.items = colorPalette.getColors();
        colorAdapter.selectedPosition = index;
        // tells the adapter's observers that the data changed
        colorAdapter.notifyDataSetChanged();
    }

    @Override
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view != null && view.getId() == R.id.buttonChoose) {
            if (selectedColor == -1) {
                return;
            }
            EventBus.getDefault().post(new CustomEvent(Integer.valueOf(selectedColor)));
            // The event is posted before finish, so any subscriber gets the color while this
            // screen is closing.
            finish();
        }
    }

    static {
        // Records a reflective reference to the itemAdapter delegated property in a one-element
        // array.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChoiceColorActivity.class), "itemAdapter", "getItemAdapter()Lcom/dream/magic/groupchat/adapter/ColorAdapter;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

}
