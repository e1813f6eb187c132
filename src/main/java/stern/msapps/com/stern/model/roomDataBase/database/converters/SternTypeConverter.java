/*
 * Converts SternTypes values to and from their name strings so Room can store them in a column,
 * passing null through unchanged in both directions.
 */
package stern.msapps.com.stern.model.roomDataBase.database.converters;

import androidx.room.TypeConverter;

import stern.msapps.com.stern.enums.SternTypes;

public class SternTypeConverter {

    @TypeConverter
    public static SternTypes nameToSternTypes(final String sternTypeName) {
        return (sternTypeName == null ? null : SternTypes.getType(sternTypeName));
    }

    @TypeConverter
    public static String sternTypeToNameString(final SternTypes type) {
        return (type == null ? null : type.getName());
    }
}
