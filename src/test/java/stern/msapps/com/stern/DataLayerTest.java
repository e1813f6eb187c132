/*
 * Exercises the data layer without any screen. It covers the Room database from
 * AppDatabase.getInstance, its product and preset DAOs, and the converters that store lists of
 * ranges and scheduled days. It also covers the in-memory limits of Schedule and the User role
 * singleton, whose state persists through the context. Each database test deletes the rows it
 * inserted, and the empty-table checks at the end rely on that.
 */
package stern.msapps.com.stern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stern.msapps.com.stern.dataTypes.OperatePreset;
import stern.msapps.com.stern.dataTypes.PresetSternProduct;
import stern.msapps.com.stern.dataTypes.Schedule;
import stern.msapps.com.stern.dataTypes.ScheduledDay;
import stern.msapps.com.stern.dataTypes.SternProduct;
import stern.msapps.com.stern.dataTypes.User;
import stern.msapps.com.stern.dataTypes.ranges.RangesShortLongF;
import stern.msapps.com.stern.enums.DaysOfWeek;
import stern.msapps.com.stern.enums.RangeTypes;
import stern.msapps.com.stern.enums.ScheduledDataTypes;
import stern.msapps.com.stern.enums.SternTypes;
import stern.msapps.com.stern.model.roomDataBase.dao.SternProductDao;
import stern.msapps.com.stern.model.roomDataBase.database.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Taken from the Robolectric application context when the test instance is created;
     * AppDatabase.getInstance is the same entry point the app uses.
     */
    private final AppDatabase database = AppDatabase.getInstance(context);

    @Test
    public void sternProductRoundTripAndUpdatesByAddress() {
        SternProductDao dao = database.sternProductDao();
        // The MAC address set below is the key for every lookup, update and delete in this test.
        SternProduct product = new SternProduct(SternTypes.TOILET);
        product.setName("Toilet");
        product.setMacAddress("AA:00:00:00:00:01");
        product.setPreviouslyConnected(true);
        dao.insert(product);

        SternProduct stored = dao.getProductFromDBbyMacAdress("AA:00:00:00:00:01");
        assertEquals(SternTypes.TOILET, stored.type);
        assertTrue(stored.isPreviouslyConnected());

        dao.updateName("AA:00:00:00:00:01", "Second floor");
        dao.updateLastConnected("AA:00:00:00:00:01", "01/02/2026 10:00");
        // get(0) assumes this product is the only row in the table.
        stored = dao.getAll().get(0);
        assertEquals("Second floor", stored.getName());
        assertEquals("01/02/2026 10:00", stored.getLastConnected());
        assertEquals("AA:00:00:00:00:01", stored.getMacAddress());

        dao.deleteByMacAddress("AA:00:00:00:00:01");
        assertNull(dao.getProductFromDBbyMacAdress("AA:00:00:00:00:01"));
    }

    @Test
    public void settingsPresetKeepsItsRangesThroughTheConverter() {
        PresetSternProduct preset = new PresetSternProduct();
        preset.setPresetName("Low");
        preset.type = SternTypes.FAUCET;
        // The asserts below show that 7 is read back as the current value and 30 as the maximum;
        // the list is stored through a converter and must survive the round trip.
        preset.getRangesList = Arrays.asList(new RangesShortLongF(RangeTypes.SENSOR_RANGE, 7, 30, 1, 10));
        database.presetSternProductDao().insert(preset);

        // A type with no presets gives an empty list, not null.
        assertTrue(database.presetSternProductDao().getPresetByType(SternTypes.SHOWER).isEmpty());
        PresetSternProduct stored = database.presetSternProductDao().getPresetByType(SternTypes.FAUCET).get(0);
        RangesShortLongF range = stored.getRangesList.get(0);
        assertEquals(RangeTypes.SENSOR_RANGE, range.getRangeType());
        assertEquals(7f, range.getCurrentValue(), 0);
        assertEquals(30f, range.getMaximumValue(), 0);

        database.presetSternProductDao().deleteByPresetId(stored.getPresetID());
        assertTrue(database.presetSternProductDao().getAll().isEmpty());
    }

    @Test
    public void operatePresetKeepsItsDaysThroughTheConverter() {
        OperatePreset preset = new OperatePreset();
        preset.setPresetName("Week");
        preset.setSternType(SternTypes.URINAL);
        // Of these arguments, the asserts below tie 10 to the entry's duration and HYGIENE_FLUSH
        // to its type; the day is stored through a converter.
        preset.setScheduledData(Collections.singletonList(new ScheduledDay(DaysOfWeek.MONDAY, 10, 1000L, ScheduledDataTypes.HYGIENE_FLUSH, 4, true)));
        database.operatePresetDao().insert(preset);

        OperatePreset stored = database.operatePresetDao().getPresetByType(SternTypes.URINAL).get(0);
        ScheduledDay day = stored.getScheduledData().get(0);
        assertEquals(DaysOfWeek.MONDAY, day.getDay());
        assertEquals(10, day.getScheduledDataArrayList().get(0).getDuration());
        assertEquals(ScheduledDataTypes.HYGIENE_FLUSH, day.getScheduledDataArrayList().get(0).getType());

        // deletById is called by its name as it stands on the DAO.
        database.operatePresetDao().deletById(stored.getPreset_ID());
        assertTrue(database.operatePresetDao().getAll().isEmpty());
    }

    @Test
    public void scheduleHoldsTwoEntriesADayAndMinusOneHoursClears() {
        Schedule schedule = new Schedule();
        // A new Schedule has no entry for any day, so the getter returns null.
        assertNull(schedule.getScheduledDay(DaysOfWeek.FRIDAY));
        schedule.setScheduledDaysArr(DaysOfWeek.FRIDAY, 5, 1000, ScheduledDataTypes.HYGIENE_FLUSH);
        assertTrue(schedule.isRoom(DaysOfWeek.FRIDAY));
        // Each day holds at most two entries: after the first, isRoom is still true; after the
        // second it is false, and the third is dropped, so the size stays 2.
        schedule.setScheduledDaysArr(DaysOfWeek.FRIDAY, 5, 2000, ScheduledDataTypes.HYGIENE_FLUSH);
        assertFalse(schedule.isRoom(DaysOfWeek.FRIDAY));
        schedule.setScheduledDaysArr(DaysOfWeek.FRIDAY, 5, 3000, ScheduledDataTypes.HYGIENE_FLUSH);
        assertEquals(2, schedule.getScheduledDay(DaysOfWeek.FRIDAY).getScheduledDataArrayList().size());
        // The limit is per day, so Saturday still has room while Friday is full.
        assertTrue(schedule.isRoom(DaysOfWeek.SATURDAY));

        // The first argument is kept as the hours value and returned as a Long; passing -1 clears
        // it back to null.
        schedule.setFromLastActivationHours(12, 30, ScheduledDataTypes.HYGIENE_FLUSH);
        assertEquals(Long.valueOf(12), schedule.getFromLastActivationHours());
        schedule.setFromLastActivationHours(-1, -1, ScheduledDataTypes.HYGIENE_FLUSH);
        assertNull(schedule.getFromLastActivationHours());
    }

    @Test
    public void userCodesAndTheirPersistence() {
        User user = User.getUserInstance();
        // "4321" maps to TECHNICIAN, "guest" to CLEANER and any other code, such as "1234", to
        // UNDEFINED. isUserTypeSet takes a context because the role is stored there, and logOut
        // clears it back to UNDEFINED.
        user.setUserType("4321", context);
        assertEquals(User.UserType.TECHNICIAN, user.getUserType());
        user.setUserType("guest", context);
        assertTrue(user.isUserTypeSet(context));
        assertEquals(User.UserType.CLEANER, user.getUserType());
        assertEquals(User.UserType.UNDEFINED, User.UserType.getType("1234"));
        user.logOut(context);
        assertFalse(user.isUserTypeSet(context));
        assertEquals(User.UserType.UNDEFINED, user.getUserType());
    }
}
