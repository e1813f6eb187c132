package stern.msapps.com.stern.dataTypes;

public class Statistics {

    int numberOfActivations;
    String timeSinceLastPowered;

}
