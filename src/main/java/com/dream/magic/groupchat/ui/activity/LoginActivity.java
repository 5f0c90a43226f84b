/*
 * Signs the user in with a Google account and registers them with the chat server. onCreate builds
 * sign-in options that request the email, creates the client, wires the button and asks Firebase
 * for the instance id through LoginTokenListener. A button tap starts the sign-in intent under
 * request code 105. onActivityResult turns the returned data into a Task and hands the account to
 * signInWithAccount, which assembles eight registration values with a random message color and
 * calls the presenter. showUserResponse stores the returned profile and moves on to
 * InformPersonalInfoActivity.
 */
package com.dream.magic.groupchat.ui.activity;

import a.b.a.D;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.chat.base.ActivityCallback;
import app.chat.settings.AppPreferences;
import app.chat.settings.ServerConfig;
import app.chat.socket.UserListPresenter;
import app.chat.socket.UserListView;
import app.groupchat.ui.listener.LoginTokenListener;

import b.e.a.a.b.a.a.a.h;
import b.e.a.a.j.C;

import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.model.ItemUser;
import com.dream.magic.groupchat.model.ItemUserResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Collections;
import java.util.HashMap;
import java.util.Stack;

public final class LoginActivity extends ActivityCallback<UserListPresenter> implements UserListView, View.OnClickListener {

    /**
     * Created in onCreate; onClick reads its context and options to build the sign-in intent.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Written only through setFirebaseToken; registration sends whatever it holds at that moment,
     * which is null if it was never set.
     */
    public String firebaseToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Start from the default sign-in options and request one extra scope.
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestEmail();
        GoogleSignInOptions gso = builder.build();
        D.b(gso);

        googleSignInClient = new GoogleSignInClient(this, gso);
        // Set the dimensions of the sign-in button.
        SignInButton signInButton = findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setOnClickListener(this);

        // Get the Firebase instance id and hand it to the token listener.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new LoginTokenListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ServerConfig.getRetryCode();
        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == 105) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            GoogleSignInResult result = h.a(data);
            GoogleSignInAccount account = null;
            Status status;
            // A null result becomes an internal-error status, and the account is taken only when
            // the status reports success.
            if (result == null) {
                status = Status.RESULT_INTERNAL_ERROR;
            } else {
                if (result.getStatus().isSuccess()) {
                    account = result.getSignInAccount();
                }
                status = result.getStatus();
            }
            Task<GoogleSignInAccount> task;
            // With no account the task cannot yield one, so getResult throws ApiException and the
            // catch below reports the failure.
            if (account == null) {
                ApiException e = D.a(status);
                C<GoogleSignInAccount> completion = new C<>();

                completion.a(e);
                task = completion;
            } else {
                task = b.e.a.a.d.e.d_2.b(account);
            }
            try {
                signInWithAccount(task.getResult(ApiException.class));
            } catch (ApiException throwable) {
                // The status code is logged and loading is hidden, since the showLoading from
                // onClick would otherwise stay on screen.
                Log.w(getTag(), "signInResult:failed code=" + throwable.getStatusCode());
                hideLoading();
                showMessage("Cannot login with google, please retry again!");
            }
        }

    }


    @Override
    public void onClick(View v) {
        // Only the sign-in button is handled; loading stays visible until a failure path or
        // showUserResponse hides it.
        if (v.getId() == R.id.sign_in_button) {
            showLoading();
            GoogleSignInClient client = googleSignInClient;
            Context context = client.a_5;
            // Build the sign-in intent.
            Intent signInIntent;
            // Chooses one of three forms of the sign-in intent; the first and the default branch
            // set an explicit action on it.
            switch (b.e.a.a.b.a.a.h.a[client.c() - 1]) {
                case 1: {
                    GoogleSignInOptions options = client.c;
                    h.a.a("getFallbackSignInIntent()");
                    signInIntent = h.a(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
                case 2:
                    signInIntent = h.a(context, client.c);
                    break;
                default: {
                    GoogleSignInOptions options = client.c;
                    h.a.a("getNoImplementationSignInIntent()");
                    signInIntent = h.a(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
            }
            ServerConfig.getRetryCode();
            startActivityForResult(signInIntent, 105);
        }

    }

    /**
     * A null account stops here with a message; otherwise one registration request is sent through
     * the presenter.
     */
    public final void signInWithAccount(GoogleSignInAccount account) {
        if (account == null) {
            showMessage("Cannot login with google, please retry again!");
            hideLoading();
            return;
        }

        String id = account.getId();
        String idToken = account.getIdToken();
        String name = account.getDisplayName();
        // Empty names and missing photo links are replaced with fixed placeholders, while the
        // email and id token are sent as they are, even when null.
        if(TextUtils.isEmpty(name)){
            name = "notfound";
        }
        String email = account.getEmail();
        String image = account.getPhotoUrl() == null ? null : String.valueOf(account.getPhotoUrl());
        if(TextUtils.isEmpty(image)){
            image = "noImage";
        }

        // colors starts empty on every call, so the refill below always runs: all 20 palette
        // entries are moved over, shuffled and one is popped. The color is sent as a signed
        // decimal, so 0xFFF44336 becomes "-769226".
        Stack<Integer> colors = new Stack<>();
        Stack<Integer> colorButtons = new Stack<>();
        int[] palette = {0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF9E9E9E, 0xFF607D8B, 0xFF333333};
        colorButtons.addAll(new d.a.IntArrayAsList(palette));
        AppPreferences preferences = AppPreferences.Companion.getInstance(this);
        SharedPreferences sharedPreferences = preferences.preferences;
        // The face-login flag is cleared with apply, which writes asynchronously, before
        // registration begins.
        sharedPreferences.edit().putBoolean(preferences.keyFaceLogin, false).apply();

        UserListPresenter presenter = getPresenter();
        // registerUser expects this order: default group id, social id (the account id), token (the
        // id token), firebase token, name, email, image, color.
        String[] values = new String[8];
        values[0] = ServerConfig.getDefaultGroupId();
        values[1] = id;
        values[2] = idToken;
        values[3] = firebaseToken;
        values[4] = name;
        values[5] = email;
        values[6] = image;
        // Refill and shuffle the color pool when it is empty, then take the next color.
        if (colors.size() == 0) {
            while (!colorButtons.isEmpty()) {
                colors.push(colorButtons.pop());
            }
            Collections.shuffle(colors);
        }
        int color = colors.pop();
        colorButtons.push(color);
        values[7] = String.valueOf(color);
        presenter.registerUser(values);
    }

    /**
     * Static access to this activity's log tag for code outside the class.
     */
    public static final String getLogTag(LoginActivity activity) {
        return activity.getTag();
    }

    /**
     * The only writer of firebaseToken.
     */
    public final void setFirebaseToken(String token) {
        this.firebaseToken = token;
    }

    @Override
    public void showUserResponse(ItemUserResponse feeds) {
        hideLoading();
        ItemUser user = feeds.getUserItem();
        AppPreferences.Companion.getInstance(this).setUserId(user.getId());
        AppPreferences.Companion.getInstance(this).setAutoLogin(true);
        AppPreferences.Companion.getInstance(this).setUserName(user.getName());
        AppPreferences.Companion.getInstance(this).setEmail(user.getEmail());
        AppPreferences.Companion.getInstance(this).setPicture(user.getPhotoProfile());
        AppPreferences.Companion.getInstance(this).setSocialId(user.getSocialId());
        AppPreferences.Companion.getInstance(this).setColorMessage(Integer.parseInt(user.getColor()));

        // No isShowSwitchRoom extra is passed, so the next screen hides its switch-room button.
        startActivity(new Intent(this, InformPersonalInfoActivity.class));
        finish();
    }

    @Override
    public void showError(int retryCode) {
        // The retry code is ignored; the same message is shown for every failure.
        hideLoading();
        showMessage("Cannot login with google, please retry again!");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view reference is cleared first, and then the presenter's subscriptions are
        // disposed.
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
     * Maps a view id, boxed as an Integer, to the view found for it; created lazily.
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
