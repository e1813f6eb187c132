/*
 * Holds up to two dated standby events. An event built from raw values gets handle 0, while one
 * passed in as a ScheduledData keeps its own handle. Both paths are subject to Day's cap of two.
 */
package stern.msapps.com.stern.dataTypes;

import stern.msapps.com.stern.enums.ScheduledDataTypes;

/**
 * The standby events set for one date each rather than for a weekday.
 */
public class ScheduledStandByRandomDay extends Day {

    public ScheduledStandByRandomDay(long duration, long time, ScheduledDataTypes type) {
        adTime(duration, time, type);
    }

    public ScheduledStandByRandomDay(ScheduledData scheduledData) {
        addScheduleData(scheduledData);
    }

    public void adTime(long duration, long time, ScheduledDataTypes type) {
        addScheduleData(new ScheduledData(duration, time, type, 0));
    }
}
