/*
 * Checks that notifications written through one DatabaseHelper_Notification come back, in
 * insertion order, from a second instance opened on the same Robolectric application, so the rows
 * must be read from storage and not from the first object.
 */
package com.brabelor.newslib.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brabelor.newslib.template.NotificationCls;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 2: the notification store keeps the pushes it is given and lists them back. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelper_NotificationTest {

	@Test
	public void storesAndListsNotifications() {
		DatabaseHelper_Notification db = new DatabaseHelper_Notification(RuntimeEnvironment.getApplication());
		// insertNotification reports success as a boolean; each text is stored with a long value
		// that is read back later.
		assertTrue(db.insertNotification("Breaking: first", 1000L));
		assertTrue(db.insertNotification("Breaking: second", 2000L));

		List<NotificationCls> stored = new DatabaseHelper_Notification(RuntimeEnvironment.getApplication()).getAllNotifications();
		assertEquals(2, stored.size());
		assertEquals("Breaking: first", stored.get(0).getStrNotificationText());
		// The long passed to insertNotification is what getiNotificationID returns, so 1000 here
		// matches the first insert.
		assertEquals(1000L, stored.get(0).getiNotificationID());
		assertEquals("Breaking: second", stored.get(1).getStrNotificationText());
		assertEquals(2000L, stored.get(1).getiNotificationID());
	}
}
