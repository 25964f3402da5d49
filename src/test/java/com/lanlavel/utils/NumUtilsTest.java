/*
 * Checks NumUtils' random number and digit-string generators over 500 draws, and its MD5 and
 * Base64 helpers against fixed outputs.
 */
package com.lanlavel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumUtilsTest {

	@Test
	public void randomNumbersHaveTheirLength() {
		// 500 draws make a value outside the range, or a non-digit, likely to show up.
		for (int i = 0; i < 500; i++) {
			int n = NumUtils.createRandomNum();
			// A six-digit value lies between 100000 and 999999 inclusive; the failure message is
			// the number itself.
			assertTrue(n + "", n >= 100000 && n <= 999999);
			assertTrue(NumUtils.getRamdom(8).matches("[0-9]{8}"));
		}
		// Length zero gives an empty string, not null.
		assertEquals("", NumUtils.getRamdom(0));
	}

	@Test
	public void md5IsLowerHexOfUtf8AndBase64KeepsTheLineBreak() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", NumUtils.getMD5("abc"));
		assertEquals("ddbf44db89474984b7838c58a22e94a7", NumUtils.getMD5("王建林"));
		// The trailing newline shows that the encoder's output keeps its line break.
		assertEquals("d2Fw\n", NumUtils.getBase64("wap"));
		assertNull(NumUtils.getBase64(null));
	}
}
