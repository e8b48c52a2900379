/*
 * Five public string fields grouped as a plain data holder with no behaviour.
 */
package com.callenix.zuhaowan.third.receiver;

public class PushMessage {
	public String chat_url;
	public String msg_time;
	public String msg_title;
	public String msg_content;
	public String from_user_nick;

}
