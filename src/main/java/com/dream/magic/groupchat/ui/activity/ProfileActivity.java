/*
 * Lets the user edit their profile: name, avatar and message colour. onCreate fills these from
 * AppPreferences. The avatar and colour chooser screens are started from here, and changes come
 * back as EventBus CustomEvents. submitUpdate sends everything to the server. The chosen photo
 * path and colour are held in fields, and submitUpdate builds a JSON body from them for the
 * presenter's updateUser call, whose outcome returns through showUser or showError. EventBus
 * registration happens in onStart and is undone in onDestroy, which also detaches and disposes the
 * presenter.
 */
package com.dream.magic.groupchat.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.chat.base.ActivityCallback;
import app.chat.base.BasePresenter;
import app.groupchat.network.UserApi;
import app.chat.settings.AppPreferences;
import app.chat.settings.ServerConfig;
import app.chat.socket.UserImagePresenter;
import app.chat.socket.UserImageResponseHandler;
import app.chat.socket.UserImageView;
import app.groupchat.ui.listener.ProfileButtonEnabler;

import com.google.gson.JsonObject;
import com.squareup.picasso.RequestCreator;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.model.CustomEvent;
import com.dream.magic.groupchat.model.ItemImage;
import com.dream.magic.groupchat.model.ItemUser;

import d.b.b.g_2;

import java.util.ArrayList;
import java.util.HashMap;

public final class ProfileActivity extends ActivityCallback<UserImagePresenter> implements UserImageView, View.OnClickListener {
    /**
     * Created lazily by findCachedViewById and maps view ids to the views found for them.
     */
    public HashMap viewCache;
    public ImageView avatarView;
    public EditText nameInput;
    public Button colorButton;
    public Button updateButton;
    /**
     * Image path last passed to loadAvatar. submitUpdate sends it as photo_profile and stops with
     * an exception while it is still null.
     */
    public String photo;
    /**
     * Message colour as an ARGB int, written only by applyColor and sent as the color field.
     */
    public int color;

    /**
     * The path is stored before the load starts, so the field holds the last requested path
     * whether or not the image loads. The URL is the server image base with the path appended
     * as-is, so the path must be relative to that base.
     */
    public final void loadAvatar(String url) {
        photo = url;
        RequestCreator urlRequestBuilder = com.squareup.picasso.Picasso.get().load(ServerConfig.getImageUrl() + url);
        urlRequestBuilder.fit();
        urlRequestBuilder.placeholder(R.drawable.ic_user_default);
        urlRequestBuilder.priority(com.squareup.picasso.Picasso.Priority.HIGH);
        // Passing null attaches no success or error callback.
        urlRequestBuilder.into(avatarView, null);
    }

    @Override
    public void onCreate(Bundle outState) {
        super.onCreate(outState);
        // Views must be bound before the preference reads below, because loadAvatar and applyColor
        // write into avatarView and colorButton.
        this.setContentView(R.layout.activity_profile);
        this.avatarView = (ImageView) this.findViewById(R.id.imageViewUpdateAvatar);
        this.nameInput = (EditText) this.findViewById(R.id.editTextInputName);
        this.colorButton = (Button) this.findViewById(R.id.buttonChangeColorMessage);
        this.updateButton = (Button) this.findViewById(R.id.buttonUpdate);
        AppPreferences appPreferences = AppPreferences.Companion.getInstance(this);
        SharedPreferences preferences = appPreferences.preferences;
        // Each preference read repeats this check; a missing SharedPreferences stops creation with
        // an exception instead of showing defaults.
        if (preferences == null) {
            g_2.a();
            throw null;
        }
        this.loadAvatar(preferences.getString(appPreferences.keyPicture, ServerConfig.getDefaultValue()));
        appPreferences = AppPreferences.Companion.getInstance(this);
        preferences = appPreferences.preferences;
        if (preferences == null) {
            g_2.a();
            throw null;
        }
        // An unset colour falls back to 0, which applyColor paints as a fully transparent button
        // background.
        this.applyColor(Integer.valueOf(preferences.getInt(appPreferences.keyColorMessage, 0)));
        EditText input = this.nameInput;
        if (input != null) {
            appPreferences = AppPreferences.Companion.getInstance(this);
            preferences = appPreferences.preferences;
            if (preferences == null) {
                g_2.a();
                throw null;
            }
            input.setText(preferences.getString(appPreferences.keyUserName, ServerConfig.getDefaultValue()));
        }
        ImageView avatar = this.avatarView;
        if (avatar != null) {
            avatar.setOnClickListener(this);
        }
        input = this.nameInput;
        if (input != null) {
            // The name field gets this listener too, but onClick has no branch for its id, so
            // tapping it triggers nothing here.
            input.setOnClickListener(this);
        }
        Button button = this.colorButton;
        if (button != null) {
            button.setOnClickListener(this);
        }
        button = this.updateButton;
        if (button != null) {
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, matching the registration in onStart.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        BasePresenter basePresenter = this.getPresenter();
        if (basePresenter != null) {
            // Detaches this activity from the presenter before its subscriptions are disposed.
            basePresenter.view = null;
        }
        UserImagePresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    public void createPresenter() {
        // The new presenter gets this activity as its view; onDestroy clears that link.
        this.setPresenter(new UserImagePresenter());
        BasePresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.view = this;
        }
    }

    /**
     * Static accessor for a given activity's update button; it returns null before onCreate binds
     * it.
     */
    public static final Button getUpdateButton(ProfileActivity activity) {
        return activity.updateButton;
    }

    @Override
    public void showUser(ItemUser user) {
        // Saves the returned name, photo and colour to AppPreferences before closing, so later
        // reads see the server's values.
        this.hideLoading();
        AppPreferences.Companion.getInstance(this).setUserName(user != null ? user.getName() : null);
        AppPreferences.Companion.getInstance(this).setPicture(user != null ? user.getPhotoProfile() : null);
        AppPreferences appPreferences = AppPreferences.Companion.getInstance(this);
        String colorValue = user != null ? user.getColor() : null;
        // The colour arrives as a decimal string: Integer.parseInt turns "-65536" into -65536. A
        // null user or colour stops with an exception, and a non-numeric string throws
        // NumberFormatException; both happen before the success message and finish.
        if (colorValue != null) {
            appPreferences.setColorMessage(Integer.parseInt(colorValue));
            this.showMessage("Update Success!");
            this.finish();
        } else {
            g_2.a();
            throw null;
        }
    }

    @Override
    public void showError(int message) {
        this.hideLoading();
        // The error code is ignored; every failure shows the same retry message.
        this.showMessage("Please retry again! Some problem occurred");
    }

    /**
     * Takes a boxed colour, so a null from a CustomEvent is rejected with an exception instead of
     * repainting the button.
     */
    public final void applyColor(Integer color) {
        if (color != null) {
            this.color = color.intValue();
            GradientDrawable gd = new GradientDrawable();
            // A new rounded drawable with a radius of 25 px is built on every call instead of
            // changing the button's current background.
            gd.setCornerRadius(25.0F);
            gd.setColor(color.intValue());
            Button button = this.colorButton;
            if (button != null) {
                button.setBackground(gd);
            }

        } else {
            g_2.a();
            throw null;
        }
    }

    /**
     * Image lists are not used by this screen.
     */
    @Override
    public void showImages(ArrayList<ItemImage> images) {
    }

    // Looks a view up once and caches it by id.
    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Keys are boxed ints. A null from findViewById is stored too, but get then returns null,
        // so that id is looked up again on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        Integer args;
        args = v != null ? v.getId() : null;
        // Dispatches by view id: the avatar opens the avatar chooser, the colour button opens the
        // colour chooser and the update button submits. Any other id, or a null view, does
        // nothing.
        if (args == null || args.intValue() != R.id.imageViewUpdateAvatar) {
            if (args == null || args.intValue() != R.id.buttonChangeColorMessage) {
                if (args != null && args.intValue() == R.id.buttonUpdate) {
                    this.submitUpdate();
                }
            } else {
                this.openColorChooser();
            }
        } else {
            this.openAvatarChooser();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check is needed because EventBus throws on a second registration.
        // onStart can run again after onStop, while unregistering happens only in onDestroy.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

    }

    /**
     * No result is requested; colour changes reach this screen only through OnCustomEvent.
     */
    public final void openColorChooser() {
        Intent intent = new Intent(this, ChoiceColorActivity.class);
        this.startActivity(intent);
    }

    public final void openAvatarChooser() {
        Intent intent = new Intent(this, ChooseAvatarActivity.class);
        this.startActivity(intent);
    }

    public final void submitUpdate() {
        EditText input = this.nameInput;
        // String.valueOf on a null Editable yields the text "null", which is not empty, so a
        // missing field passes the check below.
        String userName = String.valueOf(input != null ? input.getText() : null);
        // Only the empty string is rejected; a name made of spaces passes.
        if (TextUtils.isEmpty((CharSequence) userName)) {
            this.showMessage("Please input your nick name!");
        } else {
            this.showLoading();
            Button button = this.updateButton;
            if (button != null) {
                // Disables the button and schedules ProfileButtonEnabler for this activity on the
                // current looper after 1000 ms, independent of when the request finishes.
                button.setEnabled(false);
            }

            Handler handler = new Handler();
            handler.postDelayed(new ProfileButtonEnabler(this), 1000L);
            UserImagePresenter presenter = this.getPresenter();
            if (presenter != null) {
                // The stored user id and the current photo must both be present. If either is
                // missing, an exception is thrown after loading has been shown and the button
                // disabled.
                String idUser = AppPreferences.Companion.getInstance(this).getUserId();
                if (idUser == null) {
                    g_2.a();
                    throw null;
                }

                int color = this.color;
                String photoProfile = this.photo;
                if (photoProfile == null) {
                    g_2.a();
                    throw null;
                }

                if (idUser == null) {
                    g_2.a("idUser");
                    throw null;
                }

                if (photoProfile == null) {
                    g_2.a("photoProfile");
                    throw null;
                }

                // Request body with id_user, name, color as a JSON number such as -16776961, and
                // photo_profile.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id_user", idUser);
                jsonObject.addProperty("name", userName);
                jsonObject.addProperty("color", Integer.valueOf(color));
                jsonObject.addProperty("photo_profile", photoProfile);
                UserApi api = presenter.apiService;
                if (api != null) {
                    // Runs on the presenter's subscribe scheduler and delivers on its observe
                    // scheduler. Success goes to UserImageResponseHandler and errors go to the
                    // presenter's consumer. The disposable is kept in the field and added to the
                    // composite along with the presenter's other subscriptions.
                    presenter.disposable = api.updateUser(jsonObject).subscribeOn(presenter.subscribeScheduler).observeOn(presenter.observeScheduler).subscribe(new UserImageResponseHandler(presenter), presenter.createImageResponseConsumer());
                    CompositeDisposable compositeDisposable = presenter.compositeDisposable;
                    if (compositeDisposable != null) {
                        Disposable disposable = presenter.disposable;
                        if (disposable != null) {
                            compositeDisposable.add(disposable);
                        } else {
                            g_2.a();
                            throw null;
                        }
                    } else {
                        g_2.a();
                        throw null;
                    }
                } else {
                    g_2.a();
                    throw null;
                }
            }
        }

    }

    /**
     * An event whose image has a URL updates the avatar and returns. Any other event, including
     * one whose image lacks a URL, is treated as a colour change, and a null colour then throws in
     * applyColor.
     */
    @org.greenrobot.eventbus.Subscribe
    public final void OnCustomEvent(CustomEvent event) {
        if ((event != null ? event.getItemImage() : null) != null) {
            ItemImage image = event.getItemImage();
            if ((image != null ? image.getUrl() : null) != null) {
                image = event.getItemImage();
                this.loadAvatar(image != null ? image.getUrl() : null);
                return;
            }
        }

        this.applyColor(event != null ? event.getColor() : null);
    }
}
