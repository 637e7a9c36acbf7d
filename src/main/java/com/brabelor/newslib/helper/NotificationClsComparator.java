/*
 * Sorts notifications by id, highest first: ids 3, 7, 5 sort as 7, 5, 3, and equal ids compare as
 * 0.
 */
package com.brabelor.newslib.helper;

import com.brabelor.newslib.template.NotificationCls;

import java.util.Comparator;

public class NotificationClsComparator implements Comparator<NotificationCls> {

	@Override
	public int compare(NotificationCls cls1, NotificationCls cls2) {
		return cls1.getiNotificationID() > cls2.getiNotificationID() ? -1
				: cls1.getiNotificationID() < cls2.getiNotificationID() ? 1
						: 0;
	}

}
