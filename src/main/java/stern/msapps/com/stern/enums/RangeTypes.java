/*
 * Names the settings ranges, so reordering the constants changes their numbers on the device.
 */
package stern.msapps.com.stern.enums;

/**
 * The settings ranges a fixture reports. The ordinal is the range's number on the device.
 */
public enum RangeTypes {
    SENSOR_RANGE,
    DELAY_OFF,
    SOAP_MOTOR,
    AIR_MOTOR
}
