/*
 * Checks that AngleUtil.approach turns the short way to the target angle: 350 toward 10 gives 370,
 * not 10.
 */
package com.elbelix.render.engine.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AngleUtilTest {
	@Test
	public void approachTurnsTheShortWayAcrossZero() {
		assertEquals(370, AngleUtil.approach(350, 10), 1e-4);
		assertEquals(-10, AngleUtil.approach(10, 350), 1e-4);
		assertEquals(725, AngleUtil.approach(720, 5), 1e-4);
	}
}
