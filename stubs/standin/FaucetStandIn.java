/*
 * Simulates, in Robolectric tests, the fixtures the app reaches over Bluetooth LE. inRange()
 * builds a faucet and a foam soap dispenser once per Robolectric application, so within one test
 * the same objects answer every scan and reconnect. ScannerShadow adds their scan results to each
 * scan. Connecting runs onConnect, which builds a service with a write and a notify characteristic
 * and puts Tap between the GATT shadow and the app's callback. Tap forwards every callback and
 * hands each write to answer(). answer() changes events, ranges, tap state and counters, and
 * replies through notifyApp.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import stern.msapps.com.stern.enums.RangeTypes;
import stern.msapps.com.stern.enums.SternTypes;
import stern.msapps.com.stern.model.ble.BLEDeviceConnectionManager;

/**
 * A plain stand-in for a water fixture (the real device is not part of this project). It
 * advertises its type's name, takes connections through Robolectric's Bluetooth shadows, and
 * answers every command of the protocol from its own state: the tap with its close timer, the
 * events it was sent with the handles it gave, the activation count, the settings ranges, and info
 * made from its address. Each Robolectric run (each test) gets two fresh fixtures in range: a
 * faucet and a foam soap dispenser; the two shadows below, listed in robolectric.properties, put
 * them there.
 */
public class FaucetStandIn {

    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static Application owner;
    private static List<FaucetStandIn> inRange;

    public final String address;
    public final SternTypes type;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long poweredAt = SystemClock.uptimeMillis();
    /** Handle -> {event type, time or hours, duration}. */
    private final Map<Integer, long[]> events = new LinkedHashMap<>();
    /** {range ordinal, current, min, max, default}. */
    private final List<long[]> ranges = new ArrayList<>();
    private final Runnable closeTap = () -> setTap(false);
    private int nextHandle = 1;
    private boolean tapOpen;
    private int activations;
    private long standbyUntil;
    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;
    private BluetoothGattCharacteristic notifyCharacteristic;

    FaucetStandIn(String address, SternTypes type) {
        this.address = address;
        this.type = type;
        boolean soap = type == SternTypes.SOAP_DISPENSER || type == SternTypes.FOAM_SOAP_DISPENSER;
        if (soap) {
            ranges.add(new long[]{RangeTypes.SOAP_MOTOR.ordinal(), 5, 1, 10, 5});
            ranges.add(new long[]{RangeTypes.AIR_MOTOR.ordinal(), 3, 1, 10, 3});
        } else {
            ranges.add(new long[]{RangeTypes.SENSOR_RANGE.ordinal(), 10, 1, 30, 10});
            ranges.add(new long[]{RangeTypes.DELAY_OFF.ordinal(), 2, 0, 10, 2});
        }
    }

    /** The fixtures in range during this run. */
    public static List<FaucetStandIn> inRange() {
        if (owner != RuntimeEnvironment.getApplication()) {
            owner = RuntimeEnvironment.getApplication();
            inRange = new ArrayList<>(Arrays.asList(new FaucetStandIn("00:11:22:33:44:01", SternTypes.FAUCET),
                    new FaucetStandIn("00:11:22:33:44:02", SternTypes.FOAM_SOAP_DISPENSER)));
        }
        return inRange;
    }

    public static FaucetStandIn of(SternTypes type) {
        for (FaucetStandIn fixture : inRange()) {
            if (fixture.type == type) return fixture;
        }
        return null;
    }

    public boolean isTapOpen() { return tapOpen; }
    public int getActivations() { return activations; }
    public boolean isInStandby() { return SystemClock.uptimeMillis() < standbyUntil; }
    public boolean isConnected() { return gatt != null; }

    /** The events it holds, as {type, handle, time or hours, duration}. */
    public List<long[]> getEvents() {
        List<long[]> list = new ArrayList<>();
        for (Map.Entry<Integer, long[]> e : events.entrySet()) {
            list.add(new long[]{e.getValue()[0], e.getKey(), e.getValue()[1], e.getValue()[2]});
        }
        return list;
    }

    public long getRangeCurrent(RangeTypes rangeType) {
        for (long[] range : ranges) if (range[0] == rangeType.ordinal()) return range[1];
        return -1;
    }

    /** The fixture reports that it switches off (tap state 0). */
    public void switchOff() {
        notifyApp(31, new byte[]{0});
    }

    /** The link drops, as when the fixture goes out of range. */
    public void dropLink() {
        if (gatt != null) shadowOf(gatt).notifyDisconnection(address);
    }

    ScanResult scanResult() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(type.getName());
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
        byte[] name = type.getName().getBytes(StandardCharsets.US_ASCII);
        byte[] advertisement = new byte[name.length + 2];
        advertisement[0] = (byte) (name.length + 1);
        advertisement[1] = 0x09;
        System.arraycopy(name, 0, advertisement, 2, name.length);
        return new ScanResult(device, ScanRecord.parseFromBytes(advertisement), -50, SystemClock.elapsedRealtimeNanos());
    }

    private void onConnect(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadowGatt = shadowOf(newGatt);
        BluetoothGattService service = new BluetoothGattService(BLEDeviceConnectionManager.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BLEDeviceConnectionManager.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notifyCharacteristic = new BluetoothGattCharacteristic(BLEDeviceConnectionManager.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifyCharacteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notifyCharacteristic);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notifyCharacteristic);
        appCallback = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new Tap(newGatt));
        shadowGatt.notifyConnection(address);
    }

    private void notifyApp(int requestID, byte[] payload) {
        if (gatt == null) return;
        byte[] value = new byte[payload.length + 1];
        value[0] = (byte) requestID;
        System.arraycopy(payload, 0, value, 1, payload.length);
        notifyCharacteristic.setValue(value);
        appCallback.onCharacteristicChanged(gatt, notifyCharacteristic);
    }

    private void setTap(boolean open) {
        handler.removeCallbacks(closeTap);
        tapOpen = open;
        notifyApp(31, new byte[]{(byte) (open ? 2 : 1)});
    }

    /** Answers one command [requestID, payload]. */
    private void answer(byte[] command) {
        int requestID = command[0] & 0xFF;
        ByteBuffer in = ByteBuffer.wrap(command, 1, command.length - 1);
        switch (requestID) {
            case 30:
                notifyApp(30, ("SN" + address.replace(":", "") + ";1." + type.ordinal() + ";01/01/2020;6.0V").getBytes(StandardCharsets.US_ASCII));
                break;
            case 32:
                events.values().removeIf(event -> event[0] == 2);
                notifyApp(32, new byte[]{(byte) addEvent(2, in.get() & 0xFF, in.getShort() & 0xFFFF)});
                break;
            case 33: case 34: case 35: case 36:
                long eventType = new long[]{0, 3, 1, 4}[requestID - 33];
                notifyApp(requestID, new byte[]{(byte) addEvent(eventType, in.getInt() & 0xFFFFFFFFL, in.getShort() & 0xFFFF)});
                break;
            case 37:
                standbyUntil = SystemClock.uptimeMillis() + (in.getShort() & 0xFFFF) * 60000L;
                notifyApp(37, new byte[]{1});
                break;
            case 38:
                boolean open = in.get() == 1;
                int seconds = in.getShort() & 0xFFFF;
                notifyApp(38, new byte[]{(byte) (open ? 1 : 0)});
                if (open) activations++;
                setTap(open);
                if (open) handler.postDelayed(closeTap, seconds * 1000L);
                break;
            case 39:
                int deleteType = in.get() & 0xFF;
                long[] event = events.get(in.get() & 0xFF);
                boolean deleted = event != null && event[0] == deleteType && events.values().remove(event);
                notifyApp(39, new byte[]{(byte) (deleted ? 1 : 0)});
                break;
            case 41:
                for (long[] e : getEvents()) {
                    notifyApp(41, ByteBuffer.allocate(8).put((byte) e[0]).put((byte) e[1]).putInt((int) e[2]).putShort((short) e[3]).array());
                }
                notifyApp(41, new byte[0]);
                break;
            case 42:
                notifyApp(42, ByteBuffer.allocate(8).putInt(activations).putInt((int) ((SystemClock.uptimeMillis() - poweredAt) / 1000)).array());
                break;
            case 43:
                for (long[] range : ranges) {
                    ByteBuffer reply = ByteBuffer.allocate(9).put((byte) range[0]);
                    for (int i = 1; i < 5; i++) reply.putShort((short) range[i]);
                    notifyApp(43, reply.array());
                }
                notifyApp(43, new byte[0]);
                break;
            case 44:
                while (in.remaining() >= 3) {
                    int ordinal = in.get() & 0xFF;
                    int current = in.getShort() & 0xFFFF;
                    for (long[] range : ranges) if (range[0] == ordinal) range[1] = current;
                }
                notifyApp(44, new byte[]{1});
                break;
        }
    }

    private int addEvent(long eventType, long value, long duration) {
        int handle = nextHandle++;
        events.put(handle, new long[]{eventType, value, duration});
        return handle;
    }

    /** Sees each write of the app, then answers it; passes every callback on. */
    private class Tap extends BluetoothGattCallback {
        private final BluetoothGatt tapped;

        Tap(BluetoothGatt tapped) {
            this.tapped = tapped;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED && gatt == tapped) gatt = null;
            appCallback.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            appCallback.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            appCallback.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            appCallback.onCharacteristicWrite(g, characteristic, status);
            if (gatt == tapped) answer(characteristic.getValue());
        }
    }

    /** Bluetooth is on. */
    @Implements(BluetoothAdapter.class)
    public static class AdapterShadow extends ShadowBluetoothAdapter {
        public AdapterShadow() {
            setState(BluetoothAdapter.STATE_ON);
            setEnabled(true);
        }
    }

    /** A scan finds the fixtures in range. */
    @Implements(BluetoothLeScanner.class)
    public static class ScannerShadow extends ShadowBluetoothLeScanner {
        @Implementation
        @Override
        protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
            for (FaucetStandIn fixture : inRange()) addScanResult(fixture.scanResult());
            super.startScan(filters, settings, callback);
        }
    }
}
