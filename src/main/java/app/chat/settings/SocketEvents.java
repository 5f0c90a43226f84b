/*
 * Event names used on the group chat socket, held as string constants with matching static
 * getters. They cover finding, switching and leaving a group, sending, fetching and loading more
 * messages, group info and a user leaving.
 */
package app.chat.settings;

public final class SocketEvents{

	public static final String eventFindGroup = "find_group";

	public static final String eventSwitchGroup = "switch_group";

	public static final String eventSendMessage = "send_message";

	public static final String eventOutRoom = "out_room";

	public static final String eventInfoGroup = "info_group";

	public static final String eventUserLeftGroup = "user_left_group";

	public static final String eventGetDataMessage = "get_data_message";

	public static final String eventLoadMoreMessages = "load_more_messages";
	
	/**
	 * Each getter returns its constant unchanged, so the field and the getter always give the same
	 * string.
	 */
	public static final String getEventFindGroup(){
		return eventFindGroup;
	}

	public static final String getEventGetDataMessage(){
		return eventGetDataMessage;
	}

	public static final String getEventInfoGroup(){
		return eventInfoGroup;
	}

	public static final String getEventLoadMoreMessages(){
		return eventLoadMoreMessages;
	}

	public static final String getEventOutRoom(){
		return eventOutRoom;
	}

	public static final String getEventSendMessage(){
		return eventSendMessage;
	}

	public static final String getEventSwitchGroup(){
		return eventSwitchGroup;
	}

	public static final String getEventUserLeftGroup(){
		return eventUserLeftGroup;
	}

}
