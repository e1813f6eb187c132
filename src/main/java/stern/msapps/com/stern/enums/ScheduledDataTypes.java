/*
 * Names the kinds of scheduled event. Inserting a constant shifts the device number of every kind
 * after it.
 */
package stern.msapps.com.stern.enums;

/**
 * Kinds of scheduled event. The ordinal is the event type on the device.
 */
public enum ScheduledDataTypes {
    HYGIENE_FLUSH,
    STANDBY_MODE,
    HYGIENE_FROM_LAST_ACTIVATION,
    HYGIENE_RANDOM_DAY,
    STANDBY_RANDOM_DAY
}
