/*
 * Lists the weekdays starting with Sunday, and Schedule matches days against these constants.
 */
package stern.msapps.com.stern.enums;

/**
 * In Calendar.DAY_OF_WEEK order: ordinal + 1 is the Calendar constant.
 */
public enum DaysOfWeek {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
