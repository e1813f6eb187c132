/*
 * Keeps one connected product, its unconfirmed schedule entries and its settings ranges, and turns
 * user actions into numbered requests whose payloads are packed as big-endian bytes and sent over
 * the BLE link. connect registers this object as the link's listener, so onConnected,
 * onDataReceived and onDisconnected all come back here. onConnected stores the product, asks for
 * its info and opens Operate. Each reply is matched by its request number: schedule writes give
 * the device's handle to the oldest waiting entry, and read replies fill the product or the ranges
 * list. The screen presenters held in static fields get the parts they show, and every reply then
 * also reaches the current ReplyListener.
 */
package stern.msapps.com.stern.presenters.operateScreenPresenter;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import stern.msapps.com.stern.dataTypes.Day;
import stern.msapps.com.stern.dataTypes.Schedule;
import stern.msapps.com.stern.dataTypes.ScheduledDay;
import stern.msapps.com.stern.dataTypes.SternProduct;
import stern.msapps.com.stern.dataTypes.ranges.RangesShortLongF;
import stern.msapps.com.stern.enums.DaysOfWeek;
import stern.msapps.com.stern.enums.RangeTypes;
import stern.msapps.com.stern.enums.ScheduledDataTypes;
import stern.msapps.com.stern.model.ble.BLEDeviceConnectionManager;
import stern.msapps.com.stern.model.roomDataBase.dao.SternProductDao;
import stern.msapps.com.stern.model.roomDataBase.database.AppDatabase;
import stern.msapps.com.stern.presenters.BasePresenter;
import stern.msapps.com.stern.presenters.scheduleHygeinePresenter.ScheduleHygeinePresenter;
import stern.msapps.com.stern.presenters.scheduleStandbyPresenter.ScheduleStandbyPresenter;
import stern.msapps.com.stern.utils.AppSharedPref;
import stern.msapps.com.stern.utils.dataParser.BleDataParser;
import stern.msapps.com.stern.view.activities.MainActivity;
import stern.msapps.com.stern.view.fragments.ActivateNow;
import stern.msapps.com.stern.view.fragments.ScheduleHygeineFlush;
import stern.msapps.com.stern.view.fragments.ScheduleStandby;

/**
 * The connected product's hub: holds the product, listens to the link, sends every command and
 * hands each reply to the screen that uses it.
 */
public class OperatePresenter extends BasePresenter<OperateContract.View> implements OperateContract.Presenter, BLEDeviceConnectionManager.ConnectionListener {

    /**
     * Request numbers; the link hands the same number back with each reply, which is how
     * onDataReceived tells replies apart.
     */
    public static final int READ_INFO = 30, TAP_STATE = 31, FROM_LAST_ACTIVATION = 32, HYGIENE_DAYS = 33,
            HYGIENE_RANDOM_DAY = 34, STANDBY_DAYS = 35, STANDBY_RANDOM_DAY = 36, STANDBY_NOW = 37, VALVE = 38,
            DELETE_EVENT = 39, READ_EVENTS = 41, READ_STATISTICS = 42, READ_RANGES = 43, WRITE_RANGES = 44;
    /**
     * Joined with the product's MAC address to make a per-product preference key holding the
     * handle of the from-last-activation event.
     */
    private static final String FROM_LAST_ACTIVATION_KEY = "from_last_activation_";

    private final MainActivity activity;
    private final SternProduct sternProduct;
    private final BleDataParser parser = BleDataParser.getInstance();
    /**
     * Entries written to the device whose handle hasn't come back yet, oldest first; replies to
     * the four schedule-write requests take from the front, so replies must arrive in the order
     * the writes were sent.
     */
    private final ArrayList<Day.ScheduledData> awaitingHandle = new ArrayList<>();
    /**
     * Gets one entry per READ_RANGES reply and is edited in place by the settings screen before
     * writeRanges sends it back.
     */
    private final ArrayList<RangesShortLongF> ranges = new ArrayList<>();
    private ReplyListener replyListener;
    /**
     * Never reset in this class, so events are read at most once for this presenter's life.
     */
    private boolean eventsRead;

    /**
     * The screen shown now that waits for replies (info, statistics, settings).
     */
    public interface ReplyListener {
        void onReply(int requestID, String dataSTR);
    }

    /**
     * The product's from-last-activation event on the device.
     */
    public static class DataTest {
        private final ScheduledDataTypes scheduledType;
        private final int handleID;
        private final String macAddress;

        DataTest(ScheduledDataTypes scheduledType, int handleID, String macAddress) {
            this.scheduledType = scheduledType;
            this.handleID = handleID;
            this.macAddress = macAddress;
        }

        public ScheduledDataTypes getScheduledType() { return scheduledType; }
        public int getHandleID() { return handleID; }
        public String getMacAddress() { return macAddress; }
    }

    public OperatePresenter(MainActivity activity, SternProduct sternProduct) {
        this.activity = activity;
        this.sternProduct = sternProduct;
    }

    public SternProduct getSternProduct() {
        return sternProduct;
    }

    public ArrayList<RangesShortLongF> getRanges() {
        return ranges;
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void connect() {
        BLEDeviceConnectionManager.getInstance().connect(activity, sternProduct.getMacAddress(), this);
    }

    /**
     * Stores the product (new, or its last connection), reads its info and opens Operate.
     */
    @Override
    public void onConnected() {
        SternProductDao dao = AppDatabase.getInstance(activity).sternProductDao();
        // One timestamp serves both the object and the database row, so they match.
        String now = now();
        sternProduct.setLastConnected(now);
        // A product is new when no row has its MAC address; only then is the whole product
        // inserted, otherwise just the last-connected time is updated.
        if (dao.getProductFromDBbyMacAdress(sternProduct.getMacAddress()) == null) {
            sternProduct.setPreviouslyConnected(true);
            dao.insert(sternProduct);
        } else {
            dao.updateLastConnected(sternProduct.getMacAddress(), now);
        }
        // The info request goes out before Operate opens; its reply fills serial number, software
        // version, manufacturing date and battery voltage in onDataReceived.
        send(READ_INFO);
        activity.openOperate();
    }

    private String now() {
        // Day/month/year then hours:minutes on the 24-hour clock; the same format is used for last
        // connected and last update.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).format(new Date());
    }

    /**
     * The fixture confirmed a write of settings or of a scheduled event.
     */
    private void saveLastUpdate() {
        // Stamps the object and the database row with the same time.
        sternProduct.setLastUpdate(now());
        AppDatabase.getInstance(activity).sternProductDao().updateLastUpdated(sternProduct.getMacAddress(), sternProduct.getLastUpdate());
    }

    @Override
    public void onDisconnected() {
        activity.onProductDisconnected();
    }

    private void send(int requestID, long... valuesAndSizes) {
        // With no values the packed payload is empty, as for the read requests.
        BLEDeviceConnectionManager.getInstance().send(requestID, parser.pack(valuesAndSizes));
    }

    /**
     * Reads the device's events once a connection.
     */
    public void readScheduledEvents() {
        // The request is sent only while eventsRead is false; the flag is set after the call
        // either way.
        if (!eventsRead) send(READ_EVENTS);
        eventsRead = true;
    }

    public void readStatistics() {
        send(READ_STATISTICS);
    }

    public void readRanges() {
        // Cleared first because each READ_RANGES reply appends one range; without this a second
        // read would double the list.
        ranges.clear();
        send(READ_RANGES);
    }

    public void writeRanges() {
        // Four slots per range: the type ordinal in 1 byte, then the current value in 2 bytes. For
        // example, two ranges give a 2 × 3 = 6-byte payload.
        long[] valuesAndSizes = new long[ranges.size() * 4];
        for (int i = 0; i < ranges.size(); i++) {
            valuesAndSizes[4 * i] = ranges.get(i).getRangeType().ordinal();
            valuesAndSizes[4 * i + 1] = 1;
            // The value is cast to long, which drops any fraction, and pack keeps only its low 2
            // bytes.
            valuesAndSizes[4 * i + 2] = (long) ranges.get(i).getCurrentValue();
            valuesAndSizes[4 * i + 3] = 2;
        }
        send(WRITE_RANGES, valuesAndSizes);
    }

    public void sendOpenCloseValveData(long seconds) {
        // The payload is an open flag of 1 in one byte, then the seconds in two bytes; 30 seconds
        // packs to 01 00 1E.
        send(VALVE, 1, 1, seconds, 2);
    }

    public void closeValve() {
        // Closing uses the same 3-byte layout with flag 0 and zero seconds.
        send(VALVE, 0, 1, 0, 2);
    }

    public void sendStandByImidiatlyDuration(int minutes) {
        // The minutes go in two bytes; pack keeps only the low 16 bits, so values above 65535
        // wrap.
        send(STANDBY_NOW, minutes, 2);
    }

    /**
     * Sends every entry of the schedule type that is not on the device yet, and for hygiene the
     * from-last-activation event.
     */
    public void prepareScheduledDataToSend(ScheduledDataTypes type) {
        // Any type other than HYGIENE_FLUSH is treated as standby here.
        boolean hygiene = type == ScheduledDataTypes.HYGIENE_FLUSH;
        Schedule schedule = hygiene ? sternProduct.getScheduledHygieneflush() : sternProduct.getScheduledStandByMode();
        for (ScheduledDay day : schedule.getScheduledDaysArr()) {
            sendNewEntries(day, hygiene ? HYGIENE_DAYS : STANDBY_DAYS);
        }
        Day randomDay = hygiene ? sternProduct.getScheduledHygieneFlashRandomDay() : sternProduct.getScheduledStandByRandomDay();
        // A product may have no random day, hence the null check.
        if (randomDay != null) sendNewEntries(randomDay, hygiene ? HYGIENE_RANDOM_DAY : STANDBY_RANDOM_DAY);
        if (hygiene && schedule.getFromLastActivationHours() != null) {
            // Unlike day entries, which go only while they lack a handle, this event is sent every
            // time; the handle in its reply is saved in shared preferences.
            send(FROM_LAST_ACTIVATION, schedule.getFromLastActivationHours(), 1, schedule.getFromLastActivationDuration(), 2);
        }
    }

    private void sendNewEntries(Day day, int requestID) {
        for (Day.ScheduledData data : day.getScheduledDataArrayList()) {
            // A zero handle marks an entry the device hasn't confirmed. It is queued before the
            // send, so the reply, which takes the oldest waiting entry, finds it.
            if (data.getHandleID() == 0) {
                awaitingHandle.add(data);
                // Time is kept in milliseconds and sent as seconds in 4 bytes; the duration goes
                // in 2 bytes.
                send(requestID, data.getTime() / 1000, 4, data.getDuration(), 2);
            }
        }
    }

    public void deleteScheduled(ScheduledDataTypes scheduledType, DaysOfWeek day, int position) {
        Schedule schedule = scheduledType == ScheduledDataTypes.HYGIENE_FLUSH ? sternProduct.getScheduledHygieneflush() : sternProduct.getScheduledStandByMode();
        ScheduledDay scheduledDay = schedule.getScheduledDay(day);
        // The entry leaves the local schedule even if the device never had it, and a day left with
        // no entries is removed from the schedule too.
        Day.ScheduledData data = scheduledDay.getScheduledDataArrayList().remove(position);
        if (scheduledDay.getScheduledDataArrayList().isEmpty()) schedule.getScheduledDaysArr().remove(scheduledDay);
        // Only entries with a handle exist on the device; the type byte is the schedule type's
        // ordinal.
        if (data.getHandleID() != 0) sendDeleteEventById(scheduledType.ordinal(), data.getHandleID());
    }

    public void deleteScheduledRandomDay(ScheduledDataTypes scheduledType, int position) {
        boolean hygiene = scheduledType == ScheduledDataTypes.HYGIENE_FLUSH;
        Day day = hygiene ? sternProduct.getScheduledHygieneFlashRandomDay() : sternProduct.getScheduledStandByRandomDay();
        Day.ScheduledData data = day.getScheduledDataArrayList().remove(position);
        if (data.getHandleID() != 0) {
            // Random-day entries are deleted under the random-day type, not the schedule type
            // passed in.
            sendDeleteEventById((hygiene ? ScheduledDataTypes.HYGIENE_RANDOM_DAY : ScheduledDataTypes.STANDBY_RANDOM_DAY).ordinal(), data.getHandleID());
        }
    }

    public void sendDeleteEventById(int type, int handleID) {
        // Type and handle each take one byte, so a handle above 255 loses its high bits.
        send(DELETE_EVENT, type, 1, handleID, 1);
    }

    /**
     * Null when the product has no from-last-activation event on the device.
     */
    public DataTest getFromLastActivationID() {
        String mac = sternProduct.getMacAddress();
        // A default of null means no saved handle, and then this method returns null.
        String handle = AppSharedPref.getInstance(activity).getPrefString(FROM_LAST_ACTIVATION_KEY + mac, null);
        // The text was written by saveFromLastActivationID from a number, so parseInt reads it
        // back.
        return handle == null ? null : new DataTest(ScheduledDataTypes.HYGIENE_FROM_LAST_ACTIVATION, Integer.parseInt(handle), mac);
    }

    public void deleteSharedPrefScheduledEvents(String macAddress) {
        // Passing null removes the key, as AppSharedPref.savePrefString does.
        AppSharedPref.getInstance(activity).savePrefString(FROM_LAST_ACTIVATION_KEY + macAddress, null);
    }

    private void saveFromLastActivationID(long handle) {
        AppSharedPref.getInstance(activity).savePrefString(FROM_LAST_ACTIVATION_KEY + sternProduct.getMacAddress(), String.valueOf(handle));
    }

    @Override
    public void onDataReceived(String dataSTR, String uuid, int requestID) {
        switch (requestID) {
            case READ_INFO:
                // The hex payload becomes ASCII text split on ';'. The fields in order are serial
                // number, software version, manufacturing date and battery voltage, and at least
                // four are expected.
                String[] info = new String(parser.hexToBytes(dataSTR), StandardCharsets.US_ASCII).split(";");
                sternProduct.setSerialNumber(info[0]);
                sternProduct.setSwVersion(info[1]);
                sternProduct.setManufacturingDate(info[2]);
                sternProduct.setBatteryVoltage(info[3]);
                break;
            case TAP_STATE:
            case VALVE:
                // Valve and tap replies reach the Activate Now screen only while its static
                // presenter is set; otherwise they are not handled here.
                if (ActivateNow.activeNowPresenter != null) {
                    ActivateNow.activeNowPresenter.parseOnDataReceived(dataSTR, uuid, requestID);
                }
                break;
            case FROM_LAST_ACTIVATION:
                // The reply's first byte is the event's handle on the device.
                saveFromLastActivationID(parser.readNumber(dataSTR, 0, 1));
                saveLastUpdate();
                break;
            case HYGIENE_DAYS:
            case HYGIENE_RANDOM_DAY:
            case STANDBY_DAYS:
            case STANDBY_RANDOM_DAY:
                // The oldest waiting entry takes the handle from the reply's first byte; the
                // last-update time is saved whether or not an entry was waiting.
                if (!awaitingHandle.isEmpty()) awaitingHandle.remove(0).setHandleID((int) parser.readNumber(dataSTR, 0, 1));
                saveLastUpdate();
                break;
            case WRITE_RANGES:
                saveLastUpdate();
                break;
            case READ_EVENTS:
                // An empty payload carries no event, so it is skipped here, though the listener
                // still receives it below.
                if (!dataSTR.isEmpty()) parseReadEvent(dataSTR);
                break;
            case READ_RANGES:
                if (!dataSTR.isEmpty()) {
                    // Byte 0 holds the type ordinal, followed by four 2-byte numbers at bytes 1,
                    // 3, 5 and 7, which go to the constructor in the order 1, 5, 3, 7.
                    ranges.add(new RangesShortLongF(RangeTypes.values()[(int) parser.readNumber(dataSTR, 0, 1)],
                            parser.readNumber(dataSTR, 1, 2), parser.readNumber(dataSTR, 5, 2),
                            parser.readNumber(dataSTR, 3, 2), parser.readNumber(dataSTR, 7, 2)));
                }
                break;
        }
        // Runs for every request number, and only after the state above is updated, so the screen
        // reads the new values.
        if (replyListener != null) replyListener.onReply(requestID, dataSTR);
    }

    /**
     * One event read back: [type, handle, time (or hours), duration].
     */
    private void parseReadEvent(String dataSTR) {
        // readNumber doubles each byte offset because one byte is two hex digits, so this 8-byte
        // event spans 16 hex characters.
        ScheduledDataTypes type = ScheduledDataTypes.values()[(int) parser.readNumber(dataSTR, 0, 1)];
        int handle = (int) parser.readNumber(dataSTR, 1, 1);
        long value = parser.readNumber(dataSTR, 2, 4);
        long duration = parser.readNumber(dataSTR, 6, 2);
        ScheduleHygeinePresenter hygienePresenter = ScheduleHygeineFlush.scheduleHygeinePresenter;
        ScheduleStandbyPresenter standbyPresenter = ScheduleStandby.scheduleStandbyPresenter;
        if (type == ScheduledDataTypes.HYGIENE_FROM_LAST_ACTIVATION) {
            sternProduct.getScheduledHygieneflush().setFromLastActivationHours(value, duration, type);
            // The handle is saved whatever screen is open, so getFromLastActivationID finds it
            // later.
            saveFromLastActivationID(handle);
            if (hygienePresenter != null) hygienePresenter.setReadScheduledFromLastActovation(duration, value, type);
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // For day events the 4-byte value is seconds since the epoch; multiplying by 1000 gives
        // the milliseconds Calendar and ScheduledData use.
        calendar.setTimeInMillis(value * 1000);
        Day.ScheduledData data = new Day.ScheduledData(duration, value * 1000, type, handle);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 names the right
        // day only if DaysOfWeek's constants start with Sunday.
        DaysOfWeek day = DaysOfWeek.values()[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        // Each event goes to its screen's presenter only while that static presenter is set;
        // otherwise the event is not kept anywhere.
        if (type == ScheduledDataTypes.HYGIENE_FLUSH && hygienePresenter != null) {
            hygienePresenter.setReadScheduledDaysData(calendar, day, data, sternProduct.getScheduledHygieneflush());
        } else if (type == ScheduledDataTypes.HYGIENE_RANDOM_DAY && hygienePresenter != null) {
            hygienePresenter.setReadScheduledRandomDaysData(sternProduct.getScheduledHygieneFlashRandomDay(), data, calendar, type);
        } else if (type == ScheduledDataTypes.STANDBY_MODE && standbyPresenter != null) {
            standbyPresenter.setReadScheduledDaysData(calendar, day, data, sternProduct.getScheduledStandByMode());
        } else if (type == ScheduledDataTypes.STANDBY_RANDOM_DAY && standbyPresenter != null) {
            standbyPresenter.setReadScheduledRandomDaysData(sternProduct.getScheduledStandByRandomDay(), data, calendar, type);
        }
    }
}
