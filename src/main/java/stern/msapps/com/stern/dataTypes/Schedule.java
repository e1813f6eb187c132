/*
 * Holds a weekly schedule as one ScheduledDay per weekday in use, each with up to two events, plus
 * an optional event that follows the last activation. setScheduledDaysArr looks up the weekday
 * with getScheduledDay and either starts a new ScheduledDay or appends to the existing one, where
 * the cap of two drops any extra event. Callers can check isRoom first. The hours and duration of
 * the last-activation event are null together or set together.
 */
package stern.msapps.com.stern.dataTypes;

import java.util.ArrayList;

import stern.msapps.com.stern.enums.DaysOfWeek;
import stern.msapps.com.stern.enums.ScheduledDataTypes;

/**
 * A weekly schedule (two entries a day at most) and the optional event some hours after the last
 * activation.
 */
public class Schedule {

    /**
     * There is at most one entry per weekday as long as days are added through
     * setScheduledDaysArr, and lookups return the first match.
     */
    private ArrayList<ScheduledDay> scheduledDaysArr = new ArrayList<>();
    private Long fromLastActivationHours;
    private Long fromLastActivationDuration;

    public ArrayList<ScheduledDay> getScheduledDaysArr() {
        return scheduledDaysArr;
    }

    public boolean containsDay(DaysOfWeek day) {
        return getScheduledDay(day) != null;
    }

    /**
     * Returns the weekday's entries, or null when it has none.
     */
    public ScheduledDay getScheduledDay(DaysOfWeek day) {
        // A linear scan over at most seven days that compares by enum identity.
        for (ScheduledDay scheduledDay : scheduledDaysArr) {
            if (scheduledDay.getDay() == day) return scheduledDay;
        }
        return null;
    }

    public boolean isRoom(DaysOfWeek day) {
        ScheduledDay scheduledDay = getScheduledDay(day);
        // A weekday with no entry yet has room for two events.
        return scheduledDay == null || !scheduledDay.isBothDaysAreSet();
    }

    public void setScheduledDaysArr(DaysOfWeek day, long duration, long time, ScheduledDataTypes type) {
        ScheduledDay scheduledDay = getScheduledDay(day);
        if (scheduledDay == null) {
            // Both branches create the event with handle 0, and the new day is built with
            // fromDevice false.
            scheduledDaysArr.add(new ScheduledDay(day, duration, time, type, 0, false));
        } else {
            scheduledDay.addScheduleData(new Day.ScheduledData(duration, time, type, 0));
        }
    }

    /**
     * Null when no such event is set.
     */
    public Long getFromLastActivationHours() {
        return fromLastActivationHours;
    }

    public Long getFromLastActivationDuration() {
        return fromLastActivationDuration;
    }

    /**
     * Hours of -1 (what unchecking stores) clears the event.
     */
    public void setFromLastActivationHours(long hours, long duration, ScheduledDataTypes type) {
        // For example, hours 3 with duration 10 stores 3 and 10, while hours -1 stores null in
        // both fields whatever the duration is.
        fromLastActivationHours = hours == -1 ? null : hours;
        fromLastActivationDuration = hours == -1 ? null : duration;
    }
}
