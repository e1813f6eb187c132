/*
 * A Room entity for a fixture. Its identity, pairing data and the status strings read from the
 * fixture are stored, while the weekly schedules and random-day events exist only in memory.
 * newProduct picks the subclass from the type, so callers get a Faucet, a Toilet and so on, all
 * carrying the same fields. The two weekly schedules are created with the object and never
 * replaced, so callers edit them through their getters. The two random-day holders stay null until
 * a setter stores them.
 */
package stern.msapps.com.stern.dataTypes;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import stern.msapps.com.stern.enums.SternTypes;

/**
 * A fixture, stored in stern_product (see SternProductDao_Impl for the columns). The schedules and
 * the manufacturing date come from the device and are not stored.
 */
@Entity(tableName = "stern_product")
public class SternProduct {

    /**
     * The id stays 0 until Room inserts the row and assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Unlike the other stored fields, the type is public and has no accessors. It is set by the
     * one-argument constructor and therefore by newProduct.
     */
    public SternTypes type;
    private String name;
    private int image;
    private String pairingCode;
    private String macAddress;
    private String lastConnected;
    private String lastUpdate;
    private boolean previouslyConnected;
    private boolean nearby;
    private String batteryVoltage;
    private String swVersion;
    private String serialNumber;
    private String valveState;
    private String dayleUsage;
    private String lastFilterClean;

    /**
     * A product read back from stern_product has a null manufacturing date, empty schedules and
     * null random days until the device data is put into it again.
     */
    @Ignore
    private String manufacturingDate;
    @Ignore
    private final Schedule scheduledHygieneflush = new Schedule();
    @Ignore
    private final Schedule scheduledStandByMode = new Schedule();
    @Ignore
    private ScheduledHygieneFlashRandomDay scheduledHygieneFlashRandomDay;
    @Ignore
    private ScheduledStandByRandomDay scheduledStandByRandomDay;

    /**
     * This constructor leaves type null, so it has to be set afterwards.
     */
    public SternProduct() {
    }

    public SternProduct(SternTypes type) {
        this.type = type;
    }

    /**
     * Makes the product of the dataTypes class that matches the type, as a scan finds it.
     */
    public static SternProduct newProduct(SternTypes type) {
        // The type must not be null, because switching on a null enum throws NullPointerException.
        switch (type) {
            case FAUCET: return new Faucet(type);
            case SHOWER: return new Shower(type);
            case TOILET: return new Toilet(type);
            case URINAL: return new Urinal(type);
            case VALVE: return new Valve(type);
            case WAVE_ON_OFF: return new WaweOnOff(type);
            case UNPLUGGED_CONNECTORS: return new UnpluggedConnectors(type);
            case SOAP_DISPENSER: return new SoapDispenser(type);
            // FOAM_SOAP_DISPENSER is the only constant not listed above, so it lands here, and so
            // would any constant added to SternTypes later.
            default: return new FoamSoapDispenser(type);
        }
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getImage() { return image; }
    public void setImage(int image) { this.image = image; }
    public String getPairingCode() { return pairingCode; }
    public void setPairingCode(String pairingCode) { this.pairingCode = pairingCode; }
    public String getMacAddress() { return macAddress; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }
    public String getLastConnected() { return lastConnected; }
    public void setLastConnected(String lastConnected) { this.lastConnected = lastConnected; }
    public String getLastUpdate() { return lastUpdate; }
    public void setLastUpdate(String lastUpdate) { this.lastUpdate = lastUpdate; }
    public boolean isPreviouslyConnected() { return previouslyConnected; }
    public void setPreviouslyConnected(boolean previouslyConnected) { this.previouslyConnected = previouslyConnected; }
    public boolean isNearby() { return nearby; }
    public void setNearby(boolean nearby) { this.nearby = nearby; }
    public String getBatteryVoltage() { return batteryVoltage; }
    public void setBatteryVoltage(String batteryVoltage) { this.batteryVoltage = batteryVoltage; }
    public String getSwVersion() { return swVersion; }
    public void setSwVersion(String swVersion) { this.swVersion = swVersion; }
    public String getSerialNumber() { return serialNumber; }
    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    public String getValveState() { return valveState; }
    public void setValveState(String valveState) { this.valveState = valveState; }
    public String getDayleUsage() { return dayleUsage; }
    public void setDayleUsage(String dayleUsage) { this.dayleUsage = dayleUsage; }
    public String getLastFilterClean() { return lastFilterClean; }
    public void setLastFilterClean(String lastFilterClean) { this.lastFilterClean = lastFilterClean; }
    public String getManufacturingDate() { return manufacturingDate; }
    public void setManufacturingDate(String manufacturingDate) { this.manufacturingDate = manufacturingDate; }

    /**
     * These return the live objects rather than copies, so changes made through them belong to the
     * product.
     */
    public Schedule getScheduledHygieneflush() { return scheduledHygieneflush; }
    public Schedule getScheduledStandByMode() { return scheduledStandByMode; }

    public ScheduledHygieneFlashRandomDay getScheduledHygieneFlashRandomDay() { return scheduledHygieneFlashRandomDay; }
    public void setScheduledHygieneFlashRandomDay(ScheduledHygieneFlashRandomDay day) { this.scheduledHygieneFlashRandomDay = day; }
    public ScheduledStandByRandomDay getScheduledStandByRandomDay() { return scheduledStandByRandomDay; }
    public void setScheduledStandByRandomDay(ScheduledStandByRandomDay day) { this.scheduledStandByRandomDay = day; }
}
