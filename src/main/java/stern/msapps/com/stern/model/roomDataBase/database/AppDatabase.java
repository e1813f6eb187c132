/*
 * Declares the Room database over the three entity tables and hands out one instance that provides
 * the three DAOs. getInstance builds it on the application context and allows queries on the main
 * thread, so DAO calls may run on the UI thread.
 */
package stern.msapps.com.stern.model.roomDataBase.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import stern.msapps.com.stern.dataTypes.OperatePreset;
import stern.msapps.com.stern.dataTypes.PresetSternProduct;
import stern.msapps.com.stern.dataTypes.SternProduct;
import stern.msapps.com.stern.model.roomDataBase.dao.OperatePresetDao;
import stern.msapps.com.stern.model.roomDataBase.dao.PresetSternProductDao;
import stern.msapps.com.stern.model.roomDataBase.dao.SternProductDao;

/**
 * The app's one database. Room loads the hand-written AppDatabase_Impl beside this class.
 */
@Database(entities = {SternProduct.class, PresetSternProduct.class, OperatePreset.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // The database file name on the device. A different name opens a different, empty file.
    private static final String DATABASE_NAME = "stern_database";
    private static AppDatabase instance;
    // The application context the current instance was built with, which getInstance compares to
    // decide whether to build the database again.
    private static Context instanceContext;

    public abstract SternProductDao sternProductDao();

    public abstract PresetSternProductDao presetSternProductDao();

    public abstract OperatePresetDao operatePresetDao();

    /**
     * One database per application.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        // Within one process the application context stays the same, so after the first call this
        // returns the cached instance. The method is synchronized so that two threads never build
        // it at the same time.
        if (instance == null || instanceContext != context.getApplicationContext()) {
            instanceContext = context.getApplicationContext();
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
