/*
 * Exercises PhoneCallTimeDAO's insert, read-all, read-first, update and delete under Robolectric.
 * Each test starts from an empty table, as readFirstRecordIsNullWhenEmpty requires, and rows come
 * back in insertion order. Updates and deletes are keyed by createTime.
 */
package com.lanlavel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanlavel.event.PhoneCallTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallTimeDAOTest {
	/**
	 * JUnit builds a new test instance, and with it a new DAO, for every test.
	 */
	private final PhoneCallTimeDAO dao = new PhoneCallTimeDAO(RuntimeEnvironment.getApplication());

	/**
	 * Derives customerId and fileName from hourLong so each row's fields differ: 7 gives "C7" and
	 * "/sdcard/rec/7.amr".
	 */
	private static PhoneCallTime row(String createTime, long hourLong) {
		PhoneCallTime r = new PhoneCallTime();
		r.createTime = createTime;
		r.customerId = "C" + hourLong;
		r.customerName = "张三";
		r.hourLong = hourLong;
		r.fileName = "/sdcard/rec/" + hourLong + ".amr";
		r.readCount = 1;
		return r;
	}

	@Test
	public void insertKeepsEveryField() {
		// 5000000000 is above Integer.MAX_VALUE, so this row checks that hourLong is stored and
		// read back as a long.
		dao.insertPhoneRecord(row("2024-05-01 10:00:00 000", 5000000000L));
		dao.insertPhoneRecord(row("2024-05-01 11:00:00 000", 42));
		List<PhoneCallTime> rows = dao.readAllRecord();
		assertEquals(2, rows.size());
		// Index 0 is the first row inserted.
		PhoneCallTime r = rows.get(0);
		assertEquals("2024-05-01 10:00:00 000", r.createTime);
		assertEquals("C5000000000", r.customerId);
		assertEquals("张三", r.customerName);
		assertEquals(5000000000L, r.hourLong);
		assertEquals("/sdcard/rec/5000000000.amr", r.fileName);
		assertEquals(1, r.readCount);
		assertEquals(42, rows.get(1).hourLong);
	}

	@Test
	public void readFirstRecordIsNullWhenEmpty() {
		assertNull(dao.readFirstRecord());
		dao.insertPhoneRecord(row("t1", 7));
		assertEquals("t1", dao.readFirstRecord().createTime);
		assertEquals(7, dao.readFirstRecord().hourLong);
	}

	@Test
	public void updateReadCountChangesOnlyThatCreateTime() {
		dao.insertPhoneRecord(row("t1", 7));
		dao.insertPhoneRecord(row("t2", 8));
		// Only the t2 row changes; t1 keeps readCount 1 and the other fields of t2 stay as
		// inserted.
		dao.updateReadCount("t2", 3);
		List<PhoneCallTime> rows = dao.readAllRecord();
		assertEquals(1, rows.get(0).readCount);
		assertEquals(3, rows.get(1).readCount);
		assertEquals(8, rows.get(1).hourLong);
	}

	@Test
	public void deleteRemovesOnlyThatCreateTime() {
		dao.insertPhoneRecord(row("t1", 7));
		dao.insertPhoneRecord(row("t2", 8));
		dao.deletePhoneRecord("t1");
		// Deleting a createTime that is not there changes nothing and throws nothing.
		dao.deletePhoneRecord("none");
		List<PhoneCallTime> rows = dao.readAllRecord();
		assertEquals(1, rows.size());
		assertEquals("t2", rows.get(0).createTime);
	}
}
