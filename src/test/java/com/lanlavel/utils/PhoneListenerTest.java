/*
 * Tests PhoneListener's upload after a call. The test registers a Calls provider under the
 * call-log authority, drives the listener through off-hook then idle, and advances the main looper
 * so the listener's delayed work runs. An upload is expected only for the watched number with a
 * non-zero duration, and it must carry the newest matching row's length and the customer set in
 * setUp.
 */
package com.lanlavel.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.telephony.TelephonyManager;

import com.lanlavel.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class PhoneListenerTest extends AppTestBase {
	private static final String WATCHED = "13912345678";
	private Calls log;
	private PhoneListener listener;

	/** The device's call log: the rows a number=? selection names, by date, newest first unless the order says ASC. */
	public static class Calls extends ContentProvider {
		/**
		 * Each row is {number, type, date, duration}. The date must be a Long, because the sort
		 * casts row[2].
		 */
		final List<Object[]> rows = new ArrayList<>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor c = new MatrixCursor(new String[] {CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION});
			if (uri.equals(CallLog.Calls.CONTENT_URI)) {
				List<Object[]> found = new ArrayList<>(rows);
				// Any non-null selection is treated as number=? and matched against args[0]; a
				// null selection keeps every row.
				found.removeIf(row -> selection != null && !row[0].equals(args[0]));
				found.sort(Comparator.comparingLong(row -> (Long) row[2]));
				// A null order, or one ending in DESC, gives newest first; any other order stays
				// oldest first.
				if (order == null || order.endsWith("DESC")) {
					Collections.reverse(found);
				}
				for (Object[] row : found) {
					c.addRow(row);
				}
			}
			return c;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	@Before
	public void setUp() {
		signIn("zhanggw", "zhang123");
		// Queries the listener makes to CallLog.Calls.CONTENT_URI now reach this provider.
		log = Robolectric.setupContentProvider(Calls.class, CallLog.AUTHORITY);
		// The listener gets a real activity built by Robolectric as its context.
		listener = new PhoneListener(Robolectric.buildActivity(Activity.class).setup().get());
		listener.setCustomerid("C900");
		listener.setCustomername("张三");
		listener.setIncomingNumber(WATCHED);
	}

	/**
	 * Adds a log row dated now, simulates off-hook then idle, and advances 1100 ms so work the
	 * listener delays on the main looper has run.
	 */
	private void call(String number, int seconds) {
		log.rows.add(new Object[] {number, CallLog.Calls.OUTGOING_TYPE, System.currentTimeMillis(), seconds});
		listener.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, number);
		listener.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "");
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
	}

	@Test
	public void aWatchedCallUploadsTheLastCallsLength() {
		// An older call from another number at time 1 ms must not be the one uploaded.
		log.rows.add(new Object[] {"13700000000", CallLog.Calls.INCOMING_TYPE, 1L, 12});
		call(WATCHED, 75);
		waitFor(() -> !server.calls().isEmpty());
		Map<String, String> c = server.calls().get(0);
		assertEquals("zhanggw", c.get("user_no"));
		assertEquals("C900", c.get("customerId"));
		assertEquals("张三", c.get("customerName"));
		assertEquals("75", c.get("hourLong"));
		assertEquals("1", c.get("phoneType"));
	}

	@Test
	public void theTrackedNumbersNewestCallIsUploaded() {
		long now = System.currentTimeMillis();
		// The watched number also has a row one minute older, and another number has a row 500 ms
		// in the future. The upload of 75 shows that the newest row for the watched number is
		// used, not the newest row in the log.
		log.rows.add(new Object[] {WATCHED, CallLog.Calls.OUTGOING_TYPE, now - 60000, 40});
		log.rows.add(new Object[] {"13700000000", CallLog.Calls.INCOMING_TYPE, now + 500, 12});
		call(WATCHED, 75);
		waitFor(() -> !server.calls().isEmpty());
		assertEquals("75", server.calls().get(0).get("hourLong"));
	}

	@Test
	public void anotherNumberOrAnEmptyCallUploadsNothing() {
		// The first call's number is not the watched one, and the second lasts zero seconds. The
		// watched number is set again before the third call, and only that 30-second call is
		// uploaded.
		call("13800009999", 60);
		call(WATCHED, 0);
		listener.setIncomingNumber(WATCHED);
		call(WATCHED, 30);
		waitFor(() -> !server.calls().isEmpty());
		assertEquals(1, server.calls().size());
		assertEquals("30", server.calls().get(0).get("hourLong"));
	}
}
