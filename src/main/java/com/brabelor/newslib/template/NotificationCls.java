/*
 * Plain data holder for the text, id and read flag of one notification.
 */
package com.brabelor.newslib.template;

/**
 * One stored push notification; its id is the time it arrived, in milliseconds.
 */
public class NotificationCls {

	String strNotificationText;

	/**
	 * A long, because a time in milliseconds exceeds the int range.
	 */
	long iNotificationID;

	boolean bNotificationRead;

	public String getStrNotificationText() {
		return strNotificationText;
	}

	public void setStrNotificationText(String strNotificationText) {
		this.strNotificationText = strNotificationText;
	}

	public long getiNotificationID() {
		return iNotificationID;
	}

	public void setiNotificationID(long iNotificationID) {
		this.iNotificationID = iNotificationID;
	}

	public void setbNotificationRead(boolean bNotificationRead) {
		this.bNotificationRead = bNotificationRead;
	}
}
