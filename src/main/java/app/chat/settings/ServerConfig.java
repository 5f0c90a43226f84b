/*
 * Static settings for the chat client, all read through static getters. They cover the default
 * string used for missing preferences, a default group id, the server address, URLs built from
 * that address and two integer codes.
 */
package app.chat.settings;

public final class ServerConfig{

	public static final String defaultValue = "default";

	public static final String defaultGroupId = "5e8c99b409c5927500df6f2e";

	public static final String avatarKey = "avatar";

	private static final int refreshResultCode = 5001;

	/**
	 * The groupchat.server system property overrides the server address; without it the built-in
	 * value is used.
	 */
	public static String serverUrl = System.getProperty("groupchat.server", "http://203.0.113.10:1101");

	private static final int retryCode = 105;
	
	/**
	 * The derived URLs are computed once when the class loads, so a later change to serverUrl
	 * leaves groupChatUrl and imageUrl as they were.
	 */
	public static String groupChatUrl = serverUrl + "/groupchat/";

	public static final String imageUrl = groupChatUrl + "image/get/";

	public static final String getAvatarKey(){
		return ServerConfig.avatarKey;
	}

	public static final String getGroupChatUrl(){
		return ServerConfig.groupChatUrl;
	}

	public static final String getServerUrl(){
		return ServerConfig.serverUrl;
	}

	/**
	 * ResultRefreshTask compares a result code with this value to decide whether to stop the swipe
	 * indicator.
	 */
	public static final int getRefreshResultCode(){
		return ServerConfig.refreshResultCode;
	}

	public static final String getDefaultValue(){
		return ServerConfig.defaultValue;
	}

	public static final String getDefaultGroupId(){
		return ServerConfig.defaultGroupId;
	}
	
	public static final String getImageUrl(){
		return ServerConfig.imageUrl;
	}
	
	public static final int getRetryCode(){
		return retryCode;
	}

	public static final ServerConfig instance = null;

}
