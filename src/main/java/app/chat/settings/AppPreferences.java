/*
 * Wraps one SharedPreferences file named "preferences" that holds per-user string, int and boolean
 * settings under fixed key names. The constructor opens the file and creates one Editor that every
 * setter reuses. Each setter puts a single value and commits it immediately, so every write is
 * persisted synchronously on its own. Getters fall back to ServerConfig's default string when a
 * key is absent. A process-wide instance is normally obtained through getInstance, which builds it
 * lazily from the application context.
 */
package app.chat.settings;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;

import d.b.b.g_2;

public final class AppPreferences{

	public static final Companion Companion = new Companion(null);

	/**
	 * getInstance passes the application context, so a shorter-lived Context such as an Activity
	 * is not retained here.
	 */
	public Context context;
	public final String preferencesName;
	public SharedPreferences preferences;
	/**
	 * Created once in the constructor and shared by all setters; every put and commit goes through
	 * this same object.
	 */
	public SharedPreferences.Editor editor;
	public final String keyUserName;
	public final String keyAutoLogin;
	public final String keyUserId;
	public final String keyEmail;
	public final String keySocialId;
	public final String keyPicture;
	public final String keyFaceLogin;
	/**
	 * These four keys are not final; their initializers run before the constructor body, which
	 * assigns the same strings again.
	 */
	public String keyGroupId = "id_group";

	public String keyColorMessage = "colorMessage";
	public String keyGender = "gender";
	public String keyNational = "national";
	public String keyNationalCode = "nationalCode";

	public AppPreferences(Context context) {
		this.preferencesName = "preferences";
		this.context = context;
		this.keyUserName = "userName";
		this.keyAutoLogin = "isAutoLogin";
		this.keyUserId = "idUser";
		this.keyEmail = "emailKey";
		this.keySocialId = "socialID";
		this.keyPicture = "picture";
		this.keyFaceLogin = "isFaceLogin";
		this.keyGroupId = "id_group";
		this.keyColorMessage = "colorMessage";
		this.keyGender = "gender";
		this.keyNational = "national";
		this.keyNationalCode = "nationalCode";

		// A null context ends construction with a NullPointerException, so getInstance(null)
		// throws instead of returning an instance.
		if (this.context == null) {
			g_2.a();
			throw null;
		}

		// Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
		this.preferences = this.context.getSharedPreferences(this.preferencesName, 0);

		if (this.preferences == null){
			g_2.a();
			throw null;
		}

		this.editor = this.preferences.edit();
	}

	public final String getNationalCode() {
		SharedPreferences preferences = this.preferences;
		if (preferences == null) {
			g_2.a();
			throw null;
		}

		// Returns ServerConfig's default string rather than null when no national code has been
		// stored.
		return preferences.getString(this.keyNationalCode, ServerConfig.getDefaultValue());
	}

	public final String getNational() {
		SharedPreferences preferences = this.preferences;
		if (preferences == null) {
			g_2.a();
			throw null;
		}

		return preferences.getString(this.keyNational, ServerConfig.getDefaultValue());
	}

	public final String getUserId() {
		SharedPreferences preferences = this.preferences;
		if (preferences == null) {
			g_2.a();
			throw null;
		}

		return preferences.getString(this.keyUserId, ServerConfig.getDefaultValue());
	}

	public final void setNationalCode(String nationalCode) {

		SharedPreferences.Editor editor = this.editor;
		if (editor == null) {
			g_2.a();
			throw null;
		}

		// putString only stages the value on the shared editor; the commit below writes it
		// synchronously, and its success flag is not checked.
		editor.putString(this.keyNationalCode, nationalCode);

		SharedPreferences.Editor editor1 = this.editor;
		if (editor1 == null) {
			g_2.a();
			throw null;
		}

		editor1.commit();
	}

	public final void setNational(String national) {
		SharedPreferences.Editor editor = this.editor;
		if (editor == null) {
			g_2.a();
			throw null;
		}

		editor.putString(this.keyNational, national);

		SharedPreferences.Editor editor1 = this.editor;
		if (editor1 == null) {
			g_2.a();
			throw null;
		}
		editor1.commit();
	}

	public final void setUserName(String userName) {
		SharedPreferences.Editor editor = this.editor;
		if (editor == null) {
			g_2.a();
			throw null;
		}

		editor.putString(this.keyUserName, userName);

		SharedPreferences.Editor editor1 = this.editor;
		if (editor1 == null) {
			g_2.a();
			throw null;
		}
		editor1.commit();
	}

	public final void setPicture(String picture) {
		SharedPreferences.Editor editor = this.editor;
		if (editor == null) {
			g_2.a();
			throw null;
		}

		editor.putString(this.keyPicture, picture);

		SharedPreferences.Editor editor1 = this.editor;
		if (editor1 == null) {
			g_2.a();
			throw null;
		}
		editor1.commit();
	}

	public final void setGender(int gender){

		SharedPreferences.Editor editor = this.editor;
		if (editor == null) {
			g_2.a();
			throw null;
		}

		// Gender and message color are stored as ints, so they must be read back with getInt under
		// the same keys.
		editor.putInt(this.keyGender, gender);

		SharedPreferences.Editor editor1 = this.editor;
		if (editor1 == null) {
			g_2.a();
			throw null;
		}
		editor1.commit();
	}
	
	public final void setColorMessage(int color){
		SharedPreferences.Editor editor = this.editor;
		if (editor == null) {
			g_2.a();
			throw null;
		}

		editor.putInt(this.keyColorMessage, color);

		SharedPreferences.Editor editor1 = this.editor;
		if (editor1 == null) {
			g_2.a();
			throw null;
		}
		editor1.commit();
	}

	public final void setSocialId(String social) {
		// Unlike the other string setters, social, email and id reject null with a
		// NullPointerException before the editor is touched.
		if (social == null) {
			g_2.a("social");
			throw null;
		}

		SharedPreferences.Editor editor = this.editor;
		if (editor == null) {
			g_2.a();
			throw null;
		}

		editor.putString(this.keySocialId, social);

		SharedPreferences.Editor editor1 = this.editor;
		if (editor1 == null) {
			g_2.a();
			throw null;
		}
		editor1.commit();
	}

	public final void setEmail(String email) {
		if (email == null) {
			g_2.a("email");
			throw null;
		}

		SharedPreferences.Editor editor = this.editor;
		if (editor == null) {
			g_2.a();
			throw null;
		}

		editor.putString(this.keyEmail, email);

		SharedPreferences.Editor editor1 = this.editor;
		if (editor1 == null) {
			g_2.a();
			throw null;
		}
		editor1.commit();
	}

	public final void setAutoLogin(boolean autoLogin) {
		SharedPreferences.Editor editor = this.editor;
		if (editor == null) {
			g_2.a();
			throw null;
		}

		editor.putBoolean(this.keyAutoLogin, autoLogin);

		SharedPreferences.Editor editor1 = this.editor;
		if (editor1 == null) {
			g_2.a();
			throw null;
		}

		editor1.commit();
	}

	public final void setUserId(String id) {
		if (id == null) {
			g_2.a("id");
			throw null;
		}

		SharedPreferences.Editor editor = this.editor;
		if (editor == null) {
			g_2.a();
			throw null;
		}

		editor.putString(this.keyUserId, id);

		SharedPreferences.Editor editor1 = this.editor;
		if (editor1 == null) {
			g_2.a();
			throw null;
		}

		editor1.commit();
	}

	/**
	 * Static entry point that delegates to the Companion holder.
	 */
	public static AppPreferences getInstance(Context context){
		return Companion.getInstance(context);
	}

	public final static class Companion{

		public final AppPreferences getInstance(Context context){
			// The volatile field is read once; only when it is null is a new instance built under
			// the Companion's lock and published through setInstance.
			AppPreferences appPreferences = instance;

			if (appPreferences == null){
				synchronized(this){
					// A non-null context is swapped for its application context; a null context is
					// passed through and makes the constructor throw.
					if(context != null){
						appPreferences = new AppPreferences(context.getApplicationContext());
					} else {
						appPreferences = new AppPreferences(null);
					}

					AppPreferences.Companion.setInstance(appPreferences);
				}
			}

			return appPreferences;
		}

		public final void setInstance(AppPreferences appPreferences){
			instance = appPreferences;
		}

		/**
		 * The marker parameter is unused and only gives this constructor its signature.
		 */
		public Companion(DefaultConstructorMarker e2){

		}

	}

	/**
	 * Volatile, so an instance stored by one thread is seen fully built by other threads that read
	 * it in getInstance.
	 */
	public static volatile AppPreferences instance;

}
