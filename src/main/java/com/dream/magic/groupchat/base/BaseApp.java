package com.dream.magic.groupchat.base;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.chat.settings.ServerConfig;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URI;

public final class BaseApp extends MultiDexApplication {

    public static BaseApp instance;

    public Socket component;

    public final Socket getComponent(){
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
        MultiDex.install(this);

        //Client
        ApiConfig.Builder builder = new ApiConfig.Builder(null, null, null, 7);
        builder.setBaseUrl(ServerConfig.getGroupChatUrl());
        builder.setContext(getApplicationContext());
        ApiConfig config = builder.build();
        // The API client is configured before the component is built.
        ApiClient.Companion.getInstance().configure(config);

        Socket component = IO.socket(URI.create(ServerConfig.getServerUrl()));
        component.connect();
        // Stored only after connect() has run, so getComponent returns null until then.
        this.component = component;
    }
}
