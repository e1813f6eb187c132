/*
 * Uses Gson to convert between the stored JSON text and a list of ranges, with a new Gson built on
 * each call. The TypeToken supplies the element type that the erased List type lacks.
 */
package stern.msapps.com.stern.model.roomDataBase.database.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import stern.msapps.com.stern.dataTypes.ranges.RangesShortLongF;

/**
 * Room stores a list of settings ranges as JSON text; null maps to null in both directions.
 */
public class RangesArrayListTypeConverter {

    @TypeConverter
    public static List<RangesShortLongF> stringToRangesObjectList(String json) {
        // For example, the text [] reads back as an empty list, and an empty list is written as
        // [].
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<RangesShortLongF>>() { }.getType());
    }

    @TypeConverter
    public static String RangesObjectListToString(List<RangesShortLongF> ranges) {
        return ranges == null ? null : new Gson().toJson(ranges);
    }
}
