/*
 * Shows avatar images in a horizontal carousel and loads them from the server through a
 * UserImagePresenter. onCreate attaches the lazily built AvatarAdapter, gives the carousel the two
 * view ids whose color it changes, and then sends the image request through the presenter's
 * UserApi. The response handler and the error handler are built around the presenter, and the
 * subscription is kept in the presenter's compositeDisposable. createPresenter links the presenter
 * to this activity as its view, and onDestroy removes that link and disposes the presenter.
 */
package com.dream.magic.groupchat.ui.activity;

import android.os.Bundle;
import android.view.View;

import app.res.ids.ViewIds;
import app.chat.adapter.AvatarAdapter;
import app.chat.base.ActivityCallback;
import app.chat.base.BasePresenter;
import app.groupchat.network.UserApi;
import app.chat.settings.ServerConfig;
import app.chat.socket.ImageResponseHandler;
import app.chat.socket.UserImageErrorHandler;
import app.chat.socket.UserImagePresenter;
import app.chat.socket.UserImageView;
import app.groupchat.ui.listener.ChooseAvatarLambda;

import b.e.a.a.d.e.d_2;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.dream.magic.groupchat.adapter.HorizontalCarouselRecyclerView;
import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.model.ItemImage;
import com.dream.magic.groupchat.model.ItemUser;

import d.b.b.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChooseAvatarActivity extends ActivityCallback<UserImagePresenter> implements UserImageView, View.OnClickListener {
    public static final KProperty[] $$delegatedProperties;
    /**
     * The AvatarAdapter is created on first use, and onCreate and showImages share the same
     * instance.
     */
    public final Lazy itemAdapter$delegate = d_2.a(new ChooseAvatarLambda(this));

    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_choose_avatar);
        HorizontalCarouselRecyclerView horizontalCarouselRecyclerView = (HorizontalCarouselRecyclerView) findCachedViewById(ViewIds.recyclerAvatar);
        Lazy lazy = this.itemAdapter$delegate;
        horizontalCarouselRecyclerView.attachAdapter((AvatarAdapter) lazy.getValue());

        // This is the same id as above, so when the first lookup found the view, it now comes from
        // viewCache.
        HorizontalCarouselRecyclerView carouselView = (HorizontalCarouselRecyclerView) findCachedViewById(ViewIds.recyclerAvatar);
        Integer[] viewIds = {Integer.valueOf(R.id.ImageViewBackground), Integer.valueOf(R.id.textViewDefine)};
        List viewsToChangeColor;
        if (viewIds.length > 0) {
            viewsToChangeColor = Arrays.asList(viewIds);
            Intrinsics.a(viewsToChangeColor, "ArraysUtilJVM.asList(this)");
        } else {
            viewsToChangeColor = CollectionsKt.emptyList();
        }
        // The carousel receives the ids of the background image and the textViewDefine view.
        carouselView.setViewsToChangeColor(viewsToChangeColor);
        UserImagePresenter presenter = (UserImagePresenter) getPresenter();
        // When no presenter exists, no request is sent and the carousel stays empty.
        if (presenter != null) {
            String categoryId = ServerConfig.getDefaultGroupId();
            String type = ServerConfig.getAvatarKey();
            // A null group id or avatar key throws before any request is built.
            if (categoryId == null) {
                Intrinsics.a("category_id");
                throw null;
            }
            if (type == null) {
                Intrinsics.a("type");
                throw null;
            }
            // The body has two string fields, such as {"category_id": <default group id>, "type":
            // <avatar key>}.
            JsonObject request = new JsonObject();
            request.add("category_id", new JsonPrimitive(categoryId));
            request.add("type", new JsonPrimitive(type));
            UserApi api = presenter.apiService;
            if (api == null) {
                Intrinsics.a();
                throw null;
            }
            // The request is subscribed on the presenter's subscribeScheduler and its results are
            // delivered on observeScheduler; the new subscription replaces any value already
            // stored in presenter.disposable.
            presenter.disposable = api.requestImage(request).subscribeOn(presenter.subscribeScheduler).observeOn(presenter.observeScheduler).subscribe(new ImageResponseHandler(presenter), new UserImageErrorHandler(presenter));
            CompositeDisposable compositeDisposable = presenter.compositeDisposable;
            if (compositeDisposable == null) {
                Intrinsics.a();
                throw null;
            }
            Disposable disposable = presenter.disposable;
            if (disposable == null) {
                Intrinsics.a();
                throw null;
            }
            // Adding the subscription keeps it together with the presenter's other subscriptions,
            // which onDestroy later disposes through presenter.dispose.
            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void createPresenter() {
        setPresenter(new UserImagePresenter());
        BasePresenter presenter = (UserImagePresenter) getPresenter();
        if (presenter != null) {
            // Linking the view lets the presenter call this activity's UserImageView methods, such
            // as showImages.
            presenter.view = this;
        }
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChooseAvatarActivity.class), "itemAdapter", "getItemAdapter()Lcom/dream/magic/groupchat/adapter/ChooseAvatarAdapter;");
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BasePresenter presenter = (UserImagePresenter) getPresenter();
        if (presenter != null) {
            // Clears the presenter's link to this activity before disposing it, so the destroyed
            // activity is no longer held.
            presenter.view = null;
        }
        UserImagePresenter presenter2 = (UserImagePresenter) getPresenter();
        if (presenter2 != null) {
            presenter2.dispose();
        }
    }

    @Override
    public void showUser(ItemUser itemUser) {
    }

    @Override
    public void showImages(ArrayList<ItemImage> images) {
        Lazy lazy = this.itemAdapter$delegate;
        AvatarAdapter avatarAdapter = (AvatarAdapter) lazy.getValue();
        // The adapter takes the received list itself, so later changes to that list show up in the
        // adapter's data.
        avatarAdapter.items = images;
        // tells the adapter's observers that the data changed
        avatarAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int i) {
    }

    @Override
    public View findCachedViewById(int i) {
        // Works the same way as in the other activities: results are memoized per id, and a null
        // result is looked up again on the next call.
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
    }
}
