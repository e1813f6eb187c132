/*
 * Declares the Room queries for saved operate presets in the operate_presets_stern_product table:
 * read all rows or only those of one SternTypes value, insert a preset, and delete a preset by its
 * preset_ID.
 */
package stern.msapps.com.stern.model.roomDataBase.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import stern.msapps.com.stern.dataTypes.OperatePreset;
import stern.msapps.com.stern.enums.SternTypes;

@Dao
public interface OperatePresetDao {

    @Query("SELECT * FROM operate_presets_stern_product")
    List<OperatePreset> getAll();

    @Query("SELECT * FROM operate_presets_stern_product WHERE sternType = :type")
    List<OperatePreset> getPresetByType(SternTypes type);

    /**
     * ABORT makes an insert that breaks a table constraint, such as a repeated key, throw instead
     * of overwriting the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(OperatePreset operatePreset);

    @Query("DELETE FROM operate_presets_stern_product WHERE preset_ID = :presetId")
    void deletById(int presetId);
}
