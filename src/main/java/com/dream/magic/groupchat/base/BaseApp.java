package com.dream.magic.groupchat.base;

import a.q.a_2;
import a.q.b_2;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.chat.settings.ServerConfig;
import b.d.a.d.a.F;

public final class BaseApp extends b_2 {

    public static BaseApp instance;

    public F component;

    public final F getComponent(){
        return this.component;
    }

    /*
    * Set in the constructor, so it is available once the app has been created.
    * */
    public static final BaseApp getInstance() {
        return instance;
    }

    public BaseApp()  {
        // Set before onCreate, so getInstance can return an app whose component is still null.
        BaseApp.instance = this;
    }

    @Override
    public void onCreate()  {
        super.onCreate();
        a_2.b(this);

        //Client
        ApiConfig.Builder builder = new ApiConfig.Builder(null, null, null, 7);
        builder.setBaseUrl(ServerConfig.getGroupChatUrl());
        builder.setContext(getApplicationContext());
        ApiConfig config = builder.build();
        // The API client is configured before the component is built.
        ApiClient.Companion.getInstance().configure(config);

        F component = b.d.a.d.a.b_2.a(ServerConfig.getServerUrl());
        component.a();
        // Stored only after a() has run, so getComponent returns null until then.
        this.component = component;
    }
}
