/*
 * Maps product types to display names, and getType searches all constants for an exact,
 * case-sensitive match.
 */
package stern.msapps.com.stern.enums;

/**
 * The product classes. A fixture advertises its display name as its device name.
 */
public enum SternTypes {
    FAUCET("Faucet"),
    SHOWER("Shower"),
    TOILET("Toilet"),
    URINAL("Urinal"),
    VALVE("Valve"),
    WAVE_ON_OFF("Wave On Off"),
    UNPLUGGED_CONNECTORS("Unplugged Connectors"),
    SOAP_DISPENSER("Soap Dispenser"),
    FOAM_SOAP_DISPENSER("Foam Soap Dispenser");

    /**
     * This field shadows Enum.name(): getName returns the display text, while name() returns the
     * constant name, such as WAVE_ON_OFF.
     */
    private final String name;

    SternTypes(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the type with this display name, or null when none has it.
     */
    public static SternTypes getType(String name) {
        // For example, "Toilet" returns TOILET, while "toilet" or a null name both return null,
        // because equals is false in either case.
        for (SternTypes type : values()) {
            if (type.name.equals(name)) return type;
        }
        return null;
    }
}
