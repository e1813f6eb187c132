/*
 * Declares the Room queries for range presets in the presets_stern_product table: list all presets
 * or those of one SternTypes value, insert with ABORT on conflict, and delete by presetID.
 */
package stern.msapps.com.stern.model.roomDataBase.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import stern.msapps.com.stern.dataTypes.PresetSternProduct;
import stern.msapps.com.stern.enums.SternTypes;

@Dao
public interface PresetSternProductDao {

    @Query("SELECT * FROM presets_stern_product")
    List<PresetSternProduct> getAll();
 
    /**
     * The type argument is compared as text, in whatever form the database's type converter stores
     * it.
     */
    @Query("SELECT * FROM presets_stern_product WHERE type = :type")
    List<PresetSternProduct> getPresetByType(SternTypes type);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PresetSternProduct product);

    @Query("DELETE FROM presets_stern_product WHERE presetID = :presetId")
    void deleteByPresetId(int presetId);
}
