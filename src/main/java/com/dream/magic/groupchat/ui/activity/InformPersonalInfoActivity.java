/*
 * Collects the user's nationality and gender after sign-in, then sends them to the server. On
 * creation it restores the saved gender into the three check boxes and picks the initial country,
 * either by the saved country name or by the device locale. Gender taps update selectedGender, and
 * the country picker's callback fills national and nationalCode through showCountry. Continue
 * builds a JSON request from these fields and subscribes to the presenter's API call. The
 * UserListView callbacks then store the returned profile and open the chat screen, or report an
 * error; logout resets the stored profile and returns to the login screen.
 */
package com.dream.magic.groupchat.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ids.ViewIds;
import app.chat.base.ActivityCallback;
import app.groupchat.network.UserApi;
import app.chat.core.common.picker.data.Country;
import app.chat.core.common.picker.data.listener.CountryPickerListener;
import app.chat.settings.AppPreferences;
import app.chat.settings.ServerConfig;
import app.chat.socket.UserListErrorHandler;
import app.chat.socket.UserListPresenter;
import app.chat.socket.UserListSuccessHandler;
import app.chat.socket.UserListView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.library.countrypicker.CountryPicker;
import com.dream.magic.groupchat.model.ItemUser;
import com.dream.magic.groupchat.model.ItemUserResponse;

import java.util.HashMap;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class InformPersonalInfoActivity extends ActivityCallback<UserListPresenter> implements UserListView, View.OnClickListener, CountryPickerListener {

    /**
     * Assigned only in the locale branch of onCreate and in showCountryPicker; the saved-name
     * branch uses a picker that is not stored here.
     */
    public CountryPicker countryPicker;
    /**
     * Set only by showCountry from the chosen Country's name and code; Continue refuses to send
     * while national is empty.
     */
    public String national, nationalCode;
    /**
     * Never assigned, so it keeps the int default 0, which matches case 0 of selectGender and the
     * 0 fallback read from preferences.
     */
    public int genderMan;
    /**
     * The values 1 and 2 match selectGender's case 1 and its default branch; any other stored
     * value also shows Unspecified.
     */
    public final int genderWoman = 1;
    public final int genderUnspecified = 2;
    /**
     * The gender that is sent: the saved one at first, then the last tapped box.
     */
    public int selectedGender;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);

        // These local references are used only to attach click listeners; selectGender later
        // reaches the boxes through findCachedViewById.
        CheckBox checkBoxViewManChoice = findViewById(R.id.checkBoxViewManChoice);
        CheckBox checkBoxViewWomanChoice = findViewById(R.id.checkBoxViewWomanChoice);
        CheckBox checkBoxViewUnspecifiedChoice = findViewById(R.id.checkBoxViewUnspecifiedChoice);

        Button buttonNational = findViewById(R.id.buttonNational);
        Button buttonContinue = findViewById(R.id.buttonContinue);
        Button buttonContinueWithAnotherRoom = findViewById(R.id.buttonContinueWithAnotherRoom);
        ConstraintLayout layoutChooseNational = findViewById(R.id.layoutChooseNational);
        Button buttonLogout = findViewById(R.id.buttonLogout);
        checkBoxViewUnspecifiedChoice.setOnClickListener(this);
        checkBoxViewManChoice.setOnClickListener(this);
        checkBoxViewWomanChoice.setOnClickListener(this);
        buttonNational.setOnClickListener(this);
        buttonContinue.setOnClickListener(this);
        buttonContinueWithAnotherRoom.setOnClickListener(this);
        layoutChooseNational.setOnClickListener(this);
        buttonLogout.setOnClickListener(this);

        // The extra defaults to false, so the switch-room button appears only when the caller asks
        // for it.
        if (getIntent().getBooleanExtra("isShowSwitchRoom", false)) {
            buttonContinueWithAnotherRoom.setVisibility(View.VISIBLE);
        } else {
            buttonContinueWithAnotherRoom.setVisibility(View.GONE);
        }

        AppPreferences preferences = AppPreferences.Companion.getInstance(this);
        SharedPreferences sharedPreferences = preferences.preferences;
        // A missing saved gender reads as 0, so a new user starts with the Man box checked.
        int gender = sharedPreferences.getInt(preferences.keyGender, 0);
        selectGender(gender);
        // Set after selectGender so that Continue sends the saved gender even if no box is tapped.
        selectedGender = gender;

        Log.d("SplashActivity", "national: " + AppPreferences.Companion.getInstance(this).getNational());
        String savedNational = AppPreferences.Companion.getInstance(this).getNational();
        // Case-sensitive comparison with the default value; logout writes that same value, so
        // after logout the country comes from the device locale instead of a saved name.
        if (!StringsKt.equals(savedNational, ServerConfig.getDefaultValue(), false)) {
            String nat = AppPreferences.Companion.getInstance(this).getNational();
            CountryPicker.Builder builder = new CountryPicker.Builder();
            builder.context = this;
            builder.listener = this;
            // A throwaway picker used only for the name lookup; countryPicker stays null on this
            // path.
            Country country = new CountryPicker(builder).getCountryByName(nat);
            if (country == null) showMessage("Country not found");
            else showCountry(country);
        } else {
            {
                CountryPicker.Builder builder = new CountryPicker.Builder();
                builder.context = this;
                builder.listener = this;
                countryPicker = new CountryPicker(builder);
                Country country = countryPicker.getCountryByLocale(Locale.getDefault());
                if (country == null) showMessage("Country not found");
                else showCountry(country);
            }
        }
    }


    @Override
    public void showUserResponse(ItemUserResponse feeds) {
        // Hidden first because every outcome below either leaves the screen or shows nothing else.
        hideLoading();
        ItemUser user = feeds.getUserItem();
        // With a null user item, nationality, code and picture are stored as null and gender as 0.
        AppPreferences.Companion.getInstance(this).setNational(user == null ? null : user.getNational());
        AppPreferences.Companion.getInstance(this).setGender(user != null ? user.getGender() : 0);
        AppPreferences.Companion.getInstance(this).setNationalCode(user == null ? null : user.getNationalCode());
        AppPreferences.Companion.getInstance(this).setPicture(user == null ? null : user.getPhotoProfile());

        // Auto-login is enabled before moving on, and finish removes this screen from the back
        // stack.
        AppPreferences.Companion.getInstance(this).setAutoLogin(true);
        startActivity(new Intent(this, ChatGroupActivity.class));
        finish();

    }

    @Override
    public void showError(int retryCode) {
        // The retry code is ignored; the same message is shown for every failure.
        hideLoading();
        showMessage("Please retry again! Some problem occurred");
    }

    @Override
    public void onSelectCountry(Country country) {
        showCountry(country);
    }

    public final void showCountry(Country country) {
        // Name and code are always replaced together, so a null country clears both and Continue
        // will then refuse to send.
        national = country == null ? null : country.name;

        nationalCode = country == null ? null : country.code;

        ((TextView) findCachedViewById(ViewIds.textViewLanguage)).setText(getString(R.string.languages, country == null ? null : country.name));

        ((ImageView) findCachedViewById(ViewIds.imageViewFlag)).setImageResource(country.flag);
    }

    @Override
    public void onClick(View v) {
        // A null view yields a null id, so no branch matches and the click is ignored.
        Integer view = v == null ? null : v.getId();
        if (view != null && view == R.id.checkBoxViewManChoice) {
            selectGender(genderMan);
            selectedGender = genderMan;
        } else if (view != null && view == R.id.checkBoxViewWomanChoice) {
            selectGender(genderWoman);
            selectedGender = genderWoman;
        } else if (view != null && view == R.id.checkBoxViewUnspecifiedChoice) {
            selectGender(genderUnspecified);
            selectedGender = genderUnspecified;
        } else if ((view != null && view == R.id.buttonNational) || (view != null && view == R.id.layoutChooseNational)) {
            showCountryPicker();
        } else if (view != null && view == R.id.buttonContinue) {
            // Loading is shown before validation, so each early return below has to hide it again.
            showLoading();
            if (TextUtils.isEmpty(national)) {
                hideLoading();
                showMessage("Please select your national!");
                return;
            }
            UserListPresenter presenter = getPresenter();
            if (presenter == null) {
                hideLoading();
                return;
            }
            // Send the chosen nationality and gender to the server.
            String[] values = {AppPreferences.Companion.getInstance(this).getUserId(), national, String.valueOf(selectedGender), nationalCode};
            JsonObject request = new JsonObject();
            String userId = values[0];
            request.add("id_user", userId == null ? JsonNull.INSTANCE : new JsonPrimitive(userId));
            String nationalValue = values[1];
            request.add("national", nationalValue == null ? JsonNull.INSTANCE : new JsonPrimitive(nationalValue));
            String genderValue = values[2];
            request.add("gender", genderValue == null ? JsonNull.INSTANCE : new JsonPrimitive(genderValue));
            String codeValue = values[3];
            request.add("national_code", codeValue == null ? JsonNull.INSTANCE : new JsonPrimitive(codeValue));
            UserApi api = presenter.apiService;
            // The subscription is kept on the presenter and added to its composite so that dispose
            // in onDestroy can cancel a request still in flight.
            presenter.disposable = api.updateUserInfo(request).subscribeOn(presenter.subscribeScheduler).observeOn(presenter.observeScheduler).subscribe(new UserListSuccessHandler(presenter), new UserListErrorHandler(presenter));
            presenter.compositeDisposable.add(presenter.disposable);
        } else if (view != null && view == R.id.buttonContinueWithAnotherRoom) {
            // The room id arrives as id_old_room and is forwarded as id_old_group_chat; without
            // extras the forwarded id is null.
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            String oldId = extras == null ? null : extras.getString("id_old_room");
            final Intent intent1 = new Intent(this, ChatGroupActivity.class);
            intent1.putExtra("id_old_group_chat", oldId);
            intent1.putExtra("isSwitchRoom", true);
            startActivity(intent1);
            finish();
        } else if (view != null && view == R.id.buttonLogout) {
            // Logout resets every stored profile field to the server default value, gender and
            // message color to 0, and turns auto-login off before showing the login screen.
            AppPreferences preferences = AppPreferences.Companion.getInstance(this);

            preferences.setPicture(ServerConfig.getDefaultValue());
            String groupId = ServerConfig.getDefaultValue();
            SharedPreferences.Editor editor = preferences.editor;
            editor.putString(preferences.keyGroupId, groupId);
            // The group id goes through the shared editor and is written synchronously with
            // commit, unlike the setter calls around it.
            preferences.editor.commit();
            preferences.setNational(ServerConfig.getDefaultValue());
            preferences.setGender(0);
            preferences.setNationalCode(ServerConfig.getDefaultValue());
            preferences.setPicture(ServerConfig.getDefaultValue());

            preferences.setAutoLogin(false);
            preferences.setUserId(ServerConfig.getDefaultValue());
            preferences.setUserName(ServerConfig.getDefaultValue());
            preferences.setEmail(ServerConfig.getDefaultValue());
            preferences.setSocialId(ServerConfig.getDefaultValue());
            preferences.setColorMessage(0);

            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * Style 2 with search enabled; each call builds a new picker that replaces the previous one in
     * countryPicker.
     */
    public final void showCountryPicker() {
        CountryPicker.Builder builder = new CountryPicker.Builder();
        builder.context = this;
        builder.listener = this;
        builder.style = 2;
        builder.searchable = true;
        countryPicker = new CountryPicker(builder);
        CountryPicker picker = countryPicker;
        if (picker != null) {
            picker.showDialog(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view reference is cleared first so the presenter no longer points at this destroyed
        // activity, and then its subscriptions are disposed.
        UserListPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.view = null;
        }
        presenter = getPresenter();
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    public void createPresenter() {
        setPresenter(new UserListPresenter());
        UserListPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.view = this;
        }
    }


    /**
     * Leaves exactly one box checked: 0 means Man, 1 means Woman, and any other value means
     * Unspecified.
     */
    public final void selectGender(int gender) {
        switch (gender) {
            case 0:
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewWomanChoice)).setChecked(false);
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewManChoice)).setChecked(true);
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewUnspecifiedChoice)).setChecked(false);
                break;
            case 1:
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewManChoice)).setChecked(false);
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewWomanChoice)).setChecked(true);
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewUnspecifiedChoice)).setChecked(false);
                break;
            default:
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewWomanChoice)).setChecked(false);
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewManChoice)).setChecked(false);
                ((CheckBox) findCachedViewById(ViewIds.checkBoxViewUnspecifiedChoice)).setChecked(true);
        }
    }

    /**
     * Maps a view id, boxed as an Integer, to the view found for it; created lazily on first
     * lookup.
     */
    public HashMap viewCache;

    @Override
    public View findCachedViewById(int i) {
        if (this.viewCache == null) this.viewCache = new HashMap();

        View view = (View) this.viewCache.get(i);
        if (view == null) {

            view = this.findViewById(i);
            viewCache.put(i, view);
        }
        return (View) view;
    }

}
