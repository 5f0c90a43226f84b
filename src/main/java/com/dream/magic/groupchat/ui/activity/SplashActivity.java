/*
 * Picks the first real screen from the stored auto-login flag. If the flag is true,
 * InformPersonalInfoActivity opens; if it is false or unset, LoginActivity opens. The splash then
 * finishes, so Back does not return to it.
 */
package com.dream.magic.groupchat.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import app.chat.settings.AppPreferences;

import d.b.b.g_2;

public final class SplashActivity extends AppCompatActivity {

   @Override
   public void onCreate(Bundle state) {
      super.onCreate(state);
      StringBuilder message = new StringBuilder("autologin: ");
      AppPreferences appPreferences = AppPreferences.Companion.getInstance(this);
      SharedPreferences preferences = appPreferences.preferences;
      if(preferences == null) {
         g_2.a();
         throw null;
      }

      // Logs the flag, for example "autologin: false" when it was never set.
      Log.d("SplashActivity", message.append(preferences.getBoolean(appPreferences.keyAutoLogin, false)).toString());
      appPreferences = AppPreferences.Companion.getInstance(this);
      preferences = appPreferences.preferences;
      if(preferences == null) {
         g_2.a();
         throw null;
      }

      // The flag is read a second time for routing; a missing preferences object stops with an
      // exception in either read.
      Intent intent = preferences.getBoolean(appPreferences.keyAutoLogin, false)?new Intent(this, InformPersonalInfoActivity.class):new Intent(this, LoginActivity.class);
      this.startActivity(intent);
      this.finish();
   }
}
