/*
 * Checks TimeUtil's date formatting: relative labels for recent moments, plain timestamps for
 * older ones, conversions between epoch text and date text, and an end-on-or-after-start test on
 * date strings. Unparsable input is expected back unchanged, and null becomes an empty string.
 */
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
        // now is read once so both offsets count from the same instant: 30 s back expects 刚刚 and
        // 300 s back expects 5分钟前.
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtil.timeAgo(new Date(now - 30_000)));
        assertEquals("5分钟前", TimeUtil.timeAgo(new Date(now - 5 * 60_000)));
    }

    @Test
    public void endOnOrAfterStartAndUnparsableDates() {
        // These expectations make the first argument the start and the second the end, so a start
        // of 03-02 with an end of 03-01 is rejected. Equal dates pass, and a start that cannot be
        // parsed gives false instead of throwing.
        assertTrue(TimeUtil.isEndOnOrAfterStart("2024-03-01", "2024-03-01"));
        assertFalse(TimeUtil.isEndOnOrAfterStart("2024-03-02", "2024-03-01"));
        assertFalse(TimeUtil.isEndOnOrAfterStart("bad", "2024-03-01"));
    }

    @Test
    public void olderDatesAndConversions() throws Exception {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        // A date years back is shown as yyyy-MM-dd HH:mm, not as a relative label.
        assertEquals("2020-05-06 07:08", TimeUtil.timeAgo(f.parse("2020-05-06 07:08")));
        // getTimeStampAgo takes epoch seconds as text, hence the division by 1000; 300 s back
        // gives the same label as timeAgo. getTimeStampAgo2 drops the seconds from a full datetime
        // string.
        assertEquals("5分钟前", TimeUtil.getTimeStampAgo(String.valueOf(System.currentTimeMillis() / 1000 - 300)));
        assertEquals("2020-05-06 07:08", TimeUtil.getTimeStampAgo2("2020-05-06 07:08:09"));
        // getDateFormLong takes epoch milliseconds as text; text that is not a number comes back
        // as given.
        assertEquals("2020-05-06", TimeUtil.getDateFormLong(String.valueOf(f.parse("2020-05-06 07:08").getTime())));
        assertEquals("abc", TimeUtil.getDateFormLong("abc"));
        // Only the date part of a datetime string is kept; null gives "" and unparsable text is
        // returned as is.
        assertEquals("2024-03-05", TimeUtil.getDateFormString("2024-03-05 10:11:12"));
        assertEquals("", TimeUtil.getDateFormString(null));
        assertEquals("bad", TimeUtil.getDateFormString("bad"));
        // Both return today's date, so only the shapes are checked: eight bare digits from one,
        // dashed yyyy-MM-dd from the other.
        assertTrue(TimeUtil.getCuountDate().matches("\\d{8}") && TimeUtil.getCuountDate_().matches("\\d{4}-\\d{2}-\\d{2}"));
    }
}
