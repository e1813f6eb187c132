/*
 * Holds up to two dated hygiene events. An event built from raw values gets handle 0, while one
 * passed in as an existing ScheduledData keeps its own handle. Later events go through adTime, and
 * Day's cap of two applies on both paths.
 */
package stern.msapps.com.stern.dataTypes;

import stern.msapps.com.stern.enums.ScheduledDataTypes;

/**
 * The hygiene flush events set for one date each rather than for a weekday.
 */
public class ScheduledHygieneFlashRandomDay extends Day {

    public ScheduledHygieneFlashRandomDay(long duration, long time, ScheduledDataTypes type) {
        adTime(duration, time, type);
    }

    public ScheduledHygieneFlashRandomDay(ScheduledData scheduledData) {
        addScheduleData(scheduledData);
    }

    public void adTime(long duration, long time, ScheduledDataTypes type) {
        addScheduleData(new ScheduledData(duration, time, type, 0));
    }
}
