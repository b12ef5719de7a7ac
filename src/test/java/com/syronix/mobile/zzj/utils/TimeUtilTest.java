package com.syronix.mobile.zzj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    @Test
    public void timeAgoShowsJustNowThenMinutes() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtil.timeAgo(new Date(now - 30_000)));
        assertEquals("5分钟前", TimeUtil.timeAgo(new Date(now - 5 * 60_000)));
    }

    @Test
    public void endOnOrAfterStartAndUnparsableDates() {
        assertTrue(TimeUtil.getendDstart("2024-03-01", "2024-03-01"));
        assertFalse(TimeUtil.getendDstart("2024-03-02", "2024-03-01"));
        assertFalse(TimeUtil.getendDstart("bad", "2024-03-01"));
    }
}
