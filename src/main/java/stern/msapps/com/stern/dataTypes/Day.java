/*
 * Keeps a day's scheduled events in a list capped at two. addScheduleData appends only while
 * isBothDaysAreSet is false, so a third entry is dropped without notice. The weekday and
 * single-date subclasses add their events through this method, and each ScheduledData carries one
 * event's duration, time, type and device handle.
 */
package stern.msapps.com.stern.dataTypes;

import java.util.ArrayList;

import stern.msapps.com.stern.enums.ScheduledDataTypes;

/**
 * A day's scheduled entries; a day holds two at most.
 */
public abstract class Day {

    /**
     * Callers of the getter share this list directly, so anything they add to it skips the cap of
     * two.
     */
    protected ArrayList<ScheduledData> scheduledDataArrayList = new ArrayList<>();

    public ArrayList<ScheduledData> getScheduledDataArrayList() {
        return scheduledDataArrayList;
    }

    /**
     * Adds the entry while the day has room; a full day is left as it is.
     */
    public void addScheduleData(ScheduledData scheduledData) {
        if (!isBothDaysAreSet()) scheduledDataArrayList.add(scheduledData);
    }

    public boolean isBothDaysAreSet() {
        // The check uses >= so that it stays true even if the list was filled past two through the
        // getter.
        return scheduledDataArrayList.size() >= 2;
    }

    /**
     * One event: duration, time in epoch ms, type, and the handle the device gave it (0 = not on
     * the device yet).
     */
    public static class ScheduledData {
        private long duration;
        private long time;
        private ScheduledDataTypes type;
        private int handleID;

        public ScheduledData(long duration, long time, ScheduledDataTypes type, int handleID) {
            this.duration = duration;
            this.time = time;
            this.type = type;
            this.handleID = handleID;
        }

        public long getDuration() { return duration; }
        public long getTime() { return time; }
        public ScheduledDataTypes getType() { return type; }
        public int getHandleID() { return handleID; }
        /**
         * The handle is the only field that can change after construction, so it can be filled in
         * once the device assigns one.
         */
        public void setHandleID(int handleID) { this.handleID = handleID; }
    }
}
