/*
 * Runs the same insert, read, update and delete checks as PhoneCallTimeDAOTest against
 * PhoneRecordingDAO, whose rows have no hourLong. Each test relies on an empty table at its start,
 * and reads rely on insertion order.
 */
package com.lanlavel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanlavel.event.PhoneRecording;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhoneRecordingDAOTest {
	private final PhoneRecordingDAO dao = new PhoneRecordingDAO(RuntimeEnvironment.getApplication());

	/**
	 * fileName follows customerId, so "C1" gives "/sdcard/rec/C1.amr". readCount starts at 2 so
	 * that an update to another value is visible.
	 */
	private static PhoneRecording row(String createTime, String customerId) {
		PhoneRecording r = new PhoneRecording();
		r.createTime = createTime;
		r.customerId = customerId;
		r.customerName = "李四";
		r.fileName = "/sdcard/rec/" + customerId + ".amr";
		r.readCount = 2;
		return r;
	}

	@Test
	public void insertKeepsEveryField() {
		dao.insertRecording(row("2024-05-01 10:00:00 000", "C1"));
		dao.insertRecording(row("2024-05-01 11:00:00 000", "C2"));
		List<PhoneRecording> rows = dao.readAllRecord();
		assertEquals(2, rows.size());
		// Index 0 is the first insert.
		PhoneRecording r = rows.get(0);
		assertEquals("2024-05-01 10:00:00 000", r.createTime);
		assertEquals("C1", r.customerId);
		assertEquals("李四", r.customerName);
		assertEquals("/sdcard/rec/C1.amr", r.fileName);
		assertEquals(2, r.readCount);
		assertEquals("C2", rows.get(1).customerId);
	}

	@Test
	public void readFirstRecordIsNullWhenEmpty() {
		assertNull(dao.readFirstRecord());
		dao.insertRecording(row("t1", "C1"));
		assertEquals("C1", dao.readFirstRecord().customerId);
		// A second read still returns the same first row, so reading does not remove it.
		assertEquals("/sdcard/rec/C1.amr", dao.readFirstRecord().fileName);
	}

	@Test
	public void updateReadCountChangesOnlyThatCreateTime() {
		dao.insertRecording(row("t1", "C1"));
		dao.insertRecording(row("t2", "C2"));
		// Only the t2 row's readCount changes; the t1 row stays at 2.
		dao.updateReadCount("t2", 5);
		List<PhoneRecording> rows = dao.readAllRecord();
		assertEquals(2, rows.get(0).readCount);
		assertEquals(5, rows.get(1).readCount);
		assertEquals("C2", rows.get(1).customerId);
	}

	@Test
	public void deleteRemovesOnlyThatCreateTime() {
		dao.insertRecording(row("t1", "C1"));
		dao.insertRecording(row("t2", "C2"));
		dao.deleteRecording("t1");
		// An unknown createTime is ignored without error.
		dao.deleteRecording("none");
		List<PhoneRecording> rows = dao.readAllRecord();
		assertEquals(1, rows.size());
		assertEquals("t2", rows.get(0).createTime);
	}
}
