/*
 * Holds the string constants for broadcast actions and for the intent actions that choose how the
 * meeting app enters a meeting. MeetingModule uses INTENT_APP_ACTION_ACCOUNT_PASSWORD_ROOMID from
 * this set.
 */
package com.fensatia.meeting;

/**
 * The sending and receiving sides compare these values as exact strings, so changing a value
 * breaks that pairing.
 */
public class StaticString {
	public static final String ACTION_AUTO_LOGIN = "ACTION_AUTO_LOGIN";
	public static final String ACTION_PREMEETING_2_LOGIN = "ACTION_PREMEETING_2_LOGIN";
	
	public static final String ACTION_REGISTER_SUCCESSFUL = "ACTION_REGISTER_SUCCESSFUL";
	
	/** 网络配置更改时，广播通知接收 **/
	public static final String ACTION_PTE_CLOUD_UPDATE = "ACTION_PTE_CLOUD_UPDATE";
	
	/** 协议 **/
	public static final String ACTION_PRIVACY_PACT = "ACTION_PRIVACY_PACT";
	/**
	 * As with the other ACTION_ constants, the value equals the constant's name.
	 */
	public static final String ACTION_REG_PACT = "ACTION_REG_PACT";
	
	// ----------------------------自建会议室使用------------------------------
	/**
	 * 以快开会议云账号（密码）和已经创建好的会议室进入会议。
	 **/
	public static final String INTENT_APP_ACTION_ACCOUNT_PASSWORD_ROOMID = "intent_account_password_roomid";

	/**
	 * 以快开会议云 会议室ID（密码）和昵称进入会议。
	 **/
	public static final String INTENT_APP_ACTION_NICK_ROOMID = "intent_nick_roomid";

	public static final String INTENT_APP_ACTION_ROOMID_PASSWORD = "intent_roomid_password";

	/**
	 * 以快开会议云账号（密码）和默认会议室进入会议。
	 **/
	public static final String INTENT_APP_ACTION_ACCOUNT_PASSWORD = "intent_account_password";

}
