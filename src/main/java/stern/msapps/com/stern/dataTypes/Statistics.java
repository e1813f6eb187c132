/*
 * Holds a device's activation count together with its time since last powered, kept as text. Both
 * values are set once in the constructor and exposed only through getters.
 */
package stern.msapps.com.stern.dataTypes;

public class Statistics {

    int numberOfActivations;
    String timeSinceLastPowered;

    public Statistics(int numberOfActivations, String timeSinceLastPowered) {
        this.numberOfActivations = numberOfActivations;
        this.timeSinceLastPowered = timeSinceLastPowered;
    }

    public int getNumberOfActivations() {
        return numberOfActivations;
    }

    public String getTimeSinceLastPowered() {
        return timeSinceLastPowered;
    }

}
