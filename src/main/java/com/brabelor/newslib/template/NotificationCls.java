package com.brabelor.newslib.template;

/**
 * One stored push notification; its id is the time it arrived, in milliseconds.
 */
public class NotificationCls {

	String strNotificationText;

	long iNotificationiID;

	boolean bNotificationRead;

	public String getStrNotificationText() {
		return strNotificationText;
	}

	public void setStrNotificationText(String strNotificationText) {
		this.strNotificationText = strNotificationText;
	}

	public long getiNotificationiID() {
		return iNotificationiID;
	}

	public void setiNotificationiID(long iNotificationiID) {
		this.iNotificationiID = iNotificationiID;
	}

	public void setbNotificationRead(boolean bNotificationRead) {
		this.bNotificationRead = bNotificationRead;
	}
}
