/*
 * Converts between byte arrays and the hex text the device protocol uses, packs outgoing numbers
 * big-endian at given widths and reads unsigned numbers back out of hex replies. One shared
 * instance is used, and it keeps no state.
 */
package stern.msapps.com.stern.utils.dataParser;

import java.util.Calendar;

/**
 * The byte work of the device protocol: numbers are big-endian, a reply's payload travels as
 * upper-case hex text.
 */
public class BleDataParser {

    private static BleDataParser instance;

    public static BleDataParser getInstance() {
        if (instance == null) instance = new BleDataParser();
        return instance;
    }

    /**
     * All fields are computed, so that a later set of the weekday moves the date within its week.
     *
     * @param month zero-based, as Calendar counts months.
     */
    public Calendar getCalendar(int year, int month, int dayOfMonth, int hour, int minutes, int seconds) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the milliseconds and other fields, so two calls with the same arguments
        // give the same time.
        calendar.clear();
        calendar.set(year, month, dayOfMonth, hour, minutes, seconds);
        calendar.setTimeInMillis(calendar.getTimeInMillis());
        return calendar;
    }

    public String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        // The mask b & 0xFF makes negative bytes print as two digits; for example, -1 prints as
        // FF.
        for (byte b : bytes) builder.append(String.format("%02X", b & 0xFF));
        return builder.toString();
    }

    public byte[] hexToBytes(String hex) {
        // With an odd-length string, the last character is ignored.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * Writes each value big-endian in the given number of bytes: values and sizes alternate,
     * e.g. (time, 4, duration, 2).
     */
    public byte[] pack(long... valuesAndSizes) {
        int length = 0;
        // Sizes sit at the odd indexes, and their sum is the payload length. For example, (1, 1,
        // 30, 2) gives 3 bytes: 01 00 1E.
        for (int i = 1; i < valuesAndSizes.length; i += 2) length += valuesAndSizes[i];
        byte[] bytes = new byte[length];
        int offset = 0;
        for (int i = 0; i < valuesAndSizes.length; i += 2) {
            for (int b = (int) valuesAndSizes[i + 1] - 1; b >= 0; b--) {
                // Shifting by 8 × b takes the bytes from high to low; only the low size bytes of
                // each value are kept.
                bytes[offset++] = (byte) (valuesAndSizes[i] >> (8 * b));
            }
        }
        return bytes;
    }

    /**
     * Reads an unsigned big-endian number of size bytes starting at byte offset of hex data.
     */
    public long readNumber(String dataSTR, int offset, int size) {
        // For example, "2A0102" with offset 1 and size 2 reads "0102", which is 258. Sizes up to 7
        // bytes always fit in a positive long.
        return Long.parseLong(dataSTR.substring(2 * offset, 2 * (offset + size)), 16);
    }
}
