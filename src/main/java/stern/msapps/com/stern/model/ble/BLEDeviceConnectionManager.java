/*
 * Keeps one app-wide Bluetooth LE link to a fixture, and startScan reports devices that advertise
 * a name. connect opens a GATT link, and its callback stores the gatt, discovers services and
 * enables notifications on NOTIFY_UUID. Once that descriptor write completes, it tells the
 * listener the link is connected. send queues commands and writes only the head of the queue. Each
 * notification is posted to the main thread and split into a request ID byte and a hex payload. If
 * the ID matches the head, that command is removed and the next one is written. When the current
 * link drops, the queue is cleared and onDisconnected is reported.
 */
package stern.msapps.com.stern.model.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.UUID;

import stern.msapps.com.stern.utils.dataParser.BleDataParser;

/**
 * The link to the fixtures over Bluetooth LE: scan, connect, discover the service, enable its
 * notifications, and send commands one at a time. A command stays pending until the reply with its
 * request ID arrives; replies reach the listener on the main thread.
 */
public class BLEDeviceConnectionManager {

    /**
     * Commands are written to the WRITE_UUID characteristic of this service, and replies arrive as
     * notifications on NOTIFY_UUID.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    /**
     * The descriptor that is written with ENABLE_NOTIFICATION_VALUE to switch those notifications
     * on.
     */
    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * getInstance creates this lazily, and the single instance then holds the app's only queue and
     * link.
     */
    private static BLEDeviceConnectionManager instance;

    /**
     * Listener callbacks and reply handling are all posted to this handler, so queue updates
     * caused by replies run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The head is the command that has been written and awaits its reply, and the rest wait behind
     * it. A size of 1 right after an add means nothing was pending, which is how send knows to
     * write at once.
     */
    private final ArrayList<DataClass> sendingQueue = new ArrayList<>();
    /**
     * This is set only when the connection reaches STATE_CONNECTED, and it is null before that and
     * after disconnect, which makes writeHead do nothing.
     */
    private BluetoothGatt gatt;
    private ConnectionListener listener;
    private ScanCallback scanCallback;

    public interface ScanListener {
        void onDeviceFound(String macAddress, String name);
    }

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected();

        void onDataReceived(String dataSTR, String uuid, int requestID);
    }

    /**
     * One command: its request ID and payload.
     */
    public static class DataClass {
        private final int requestID;
        private final byte[] data;

        public DataClass(int requestID, byte[] data) {
            this.requestID = requestID;
            this.data = data;
        }
    }

    public static BLEDeviceConnectionManager getInstance() {
        if (instance == null) instance = new BLEDeviceConnectionManager();
        return instance;
    }

    private static BluetoothAdapter getAdapter(Context context) {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /**
     * Reports each advertising device that has a name; does nothing while Bluetooth is off.
     */
    public void startScan(Context context, ScanListener scanListener) {
        BluetoothAdapter adapter = getAdapter(context);
        if (adapter == null || !adapter.isEnabled()) return;
        // Any earlier scan is stopped first, so only one scan callback is registered at a time.
        stopScan(context);
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // The name comes from the advertisement record first, with the device's own name
                // as a fallback, and devices with neither are skipped.
                String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
                if (name == null) name = result.getDevice().getName();
                if (name != null) scanListener.onDeviceFound(result.getDevice().getAddress(), name);
            }
        };
        // A null filter list scans for every device, using the default settings.
        adapter.getBluetoothLeScanner().startScan(null, new ScanSettings.Builder().build(), scanCallback);
    }

    public void stopScan(Context context) {
        BluetoothAdapter adapter = getAdapter(context);
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        // Stopping a scan needs the same callback object that started it, which is why the
        // callback is kept in a field.
        if (scanCallback != null && scanner != null) scanner.stopScan(scanCallback);
        scanCallback = null;
    }

    /**
     * Drops any earlier link, then connects to the device with this address.
     */
    public void connect(Context context, String macAddress, ConnectionListener connectionListener) {
        // disconnect clears the listener, so the new listener has to be set after it rather than
        // before.
        disconnect();
        listener = connectionListener;
        // autoConnect false asks for a direct connection. The returned BluetoothGatt is not kept
        // here; the link is taken in onConnectionStateChange instead.
        getAdapter(context).getRemoteDevice(macAddress).connectGatt(context, false, gattCallback);
    }

    public void disconnect() {
        // Pending commands are dropped rather than carried over to the next link.
        sendingQueue.clear();
        listener = null;
        // gatt is set to null before the old link is closed. A later STATE_DISCONNECTED callback
        // for that link then fails the changedGatt == gatt test and does not report a second
        // disconnect.
        BluetoothGatt oldGatt = gatt;
        gatt = null;
        if (oldGatt != null) {
            oldGatt.disconnect();
            oldGatt.close();
        }
    }

    /**
     * Queues a command; it is written at once when nothing else is pending.
     */
    public void send(int requestID, byte[] payload) {
        sendingQueue.add(new DataClass(requestID, payload));
        // For example, with an empty queue, send(5, p) brings the size to 1 and writes at once. A
        // following send(6, q) brings the size to 2 and waits until the reply with ID 5 arrives.
        if (sendingQueue.size() == 1) writeHead();
    }

    /**
     * The number of commands not yet answered, counting the one that has been written.
     */
    public int getSendedDataSize() {
        return sendingQueue.size();
    }

    private void writeHead() {
        // Without a link the head stays in the queue unwritten.
        if (gatt == null || sendingQueue.isEmpty()) return;
        DataClass head = sendingQueue.get(0);
        // The frame is one request ID byte followed by the payload. For example, ID 7 with payload
        // {0x01, 0x02} is written as {0x07, 0x01, 0x02}.
        byte[] value = new byte[head.data.length + 1];
        // The cast keeps only the low 8 bits, and onReply reads the ID back as 0 to 255. A reply
        // can only match the head when the queued ID lies in that range.
        value[0] = (byte) head.requestID;
        System.arraycopy(head.data, 0, value, 1, head.data.length);
        BluetoothGattCharacteristic characteristic = gatt.getService(SERVICE_UUID).getCharacteristic(WRITE_UUID);
        characteristic.setValue(value);
        gatt.writeCharacteristic(characteristic);
    }

    private void onReply(BluetoothGatt replyGatt, String uuid, byte[] value) {
        // Notifications from a link that is no longer current are ignored, as are empty values,
        // which carry no request ID.
        if (replyGatt != gatt || value == null || value.length == 0) return;
        // The & 0xFF mask turns the signed byte back into 0 to 255 so it can be compared with the
        // queued int. For example, byte -1 becomes 255.
        int requestID = value[0] & 0xFF;
        byte[] payload = new byte[value.length - 1];
        System.arraycopy(value, 1, payload, 0, payload.length);
        // The bytes after the ID byte are handed to the listener as hex text made by
        // BleDataParser.
        String dataSTR = BleDataParser.getInstance().toHex(payload);
        // Only a reply whose ID matches the head advances the queue. Other replies still reach the
        // listener but leave the pending command in place.
        if (!sendingQueue.isEmpty() && sendingQueue.get(0).requestID == requestID) {
            sendingQueue.remove(0);
            writeHead();
        }
        // The listener hears of the reply after the next command has already been written.
        if (listener != null) listener.onDataReceived(dataSTR, uuid, requestID);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt changedGatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The link is taken here rather than in connect, so commands sent before this
                // point are queued but not written.
                gatt = changedGatt;
                changedGatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && changedGatt == gatt) {
                ConnectionListener lost = listener;
                disconnect();
                if (lost != null) mainHandler.post(lost::onDisconnected);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt discoveredGatt, int status) {
            BluetoothGattService service = discoveredGatt.getService(SERVICE_UUID);
            // Without this service, notifications are never enabled and onConnected is never
            // reported.
            if (service == null) return;
            BluetoothGattCharacteristic notify = service.getCharacteristic(NOTIFY_UUID);
            // Enabling notifications locally is not enough, because the client config descriptor
            // on the device must also be written. The completion of that write leads to
            // onDescriptorWrite.
            discoveredGatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor descriptor = notify.getDescriptor(CLIENT_CONFIG_UUID);
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            discoveredGatt.writeDescriptor(descriptor);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt writtenGatt, BluetoothGattDescriptor descriptor, int status) {
            // The descriptor write is the last setup step, so onConnected comes only after
            // notifications have been turned on.
            ConnectionListener connected = listener;
            if (connected != null) mainHandler.post(connected::onConnected);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt changedGatt, BluetoothGattCharacteristic characteristic) {
            // The value is copied on the Bluetooth callback thread before being posted. The main
            // thread then works on the bytes of this notification even if the characteristic
            // receives a new value first.
            byte[] value = characteristic.getValue().clone();
            String uuid = characteristic.getUuid().toString();
            mainHandler.post(() -> onReply(changedGatt, uuid, value));
        }
    };
}
