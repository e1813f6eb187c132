/*
 * One weekday's events. It is created with its first event already added through Day's capped
 * addScheduleData, and Schedule appends any later events.
 */
package stern.msapps.com.stern.dataTypes;

import stern.msapps.com.stern.enums.DaysOfWeek;
import stern.msapps.com.stern.enums.ScheduledDataTypes;

/**
 * One weekday of a weekly schedule.
 */
public class ScheduledDay extends Day {

    private DaysOfWeek day;

    public ScheduledDay(DaysOfWeek day, long duration, long time, ScheduledDataTypes type, int handleID, boolean fromDevice) {
        this.day = day;
        addScheduleData(new ScheduledData(duration, time, type, handleID));
    }

    public DaysOfWeek getDay() {
        return day;
    }
}
