package com.xp.im.utils;

/**
 * Time spans as text.
 */
public class TimeUtil {
    private static final long[] UNIT_MS = {24L * 3600 * 1000, 3600 * 1000, 60 * 1000, 1000};
    private static final String[] UNIT_NAMES = {"天", "小时", "分", "秒"};

    /**
     * The span from start to end (ms) in days, hours, minutes and seconds, from the largest unit
     * that is not zero, with at most maxUnits units; e.g. 80 s gives "1分20秒". Under a second
     * gives "1秒".
     */
    public static String formatDuration(long end, long start, int maxUnits) {
        long rest = Math.abs(end - start);
        StringBuilder out = new StringBuilder();
        int used = 0;
        for (int i = 0; i < UNIT_MS.length && used < maxUnits; i++) {
            long value = rest / UNIT_MS[i];
            rest %= UNIT_MS[i];
            if (value > 0 || used > 0) {
                out.append(value).append(UNIT_NAMES[i]);
                used++;
            }
        }
        return out.length() == 0 ? "1秒" : out.toString();
    }
}
