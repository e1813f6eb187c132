/*
 * Uses Gson to convert between the stored JSON text and a list of scheduled days. The TypeToken
 * supplies the element type that the erased List type lacks.
 */
package stern.msapps.com.stern.model.roomDataBase.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import stern.msapps.com.stern.dataTypes.ScheduledDay;

/**
 * Room stores a list of scheduled days as JSON text; null maps to null in both directions.
 */
public class ScheduledDayConverter {

    @TypeConverter
    public static List<ScheduledDay> stringToScheduleDayArr(String json) {
        // Gson fills each ScheduledDay's own and inherited fields straight from the JSON rather
        // than through its constructor.
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<ScheduledDay>>() { }.getType());
    }

    @TypeConverter
    public static String ScheduledOBJtoString(List<ScheduledDay> days) {
        return days == null ? null : new Gson().toJson(days);
    }
}
