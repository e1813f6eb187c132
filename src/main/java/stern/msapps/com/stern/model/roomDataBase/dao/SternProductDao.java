/*
 * Declares the Room queries for saved Stern products. Most reads, deletes and single-column
 * updates find the row by mac_address, while deleteAll and updateSternProduct match the rows they
 * are given by primary key. The queries spell the table as both sternproduct and SternProduct.
 * SQLite ignores case in table names, so all of them use the same table.
 */
package stern.msapps.com.stern.model.roomDataBase.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import stern.msapps.com.stern.dataTypes.SternProduct;

@Dao
public interface SternProductDao {

    @Query("SELECT * FROM sternproduct")
    List<SternProduct> getAll();

    /**
     * REPLACE deletes a row that conflicts with the new one before inserting it, so saving a
     * product again overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(SternProduct product);

    @Query("DELETE FROM SternProduct WHERE mac_address = :macAddress")
    void deleteByMacAddress(String macAddress);

    @Delete
    void deleteAll(SternProduct... product);

    @Query("SELECT * FROM SternProduct WHERE mac_address = :macAddress")
    SternProduct getProductFromDBbyMacAdress(String macAddress);

    @Update
    void updateSternProduct(SternProduct sternProduct);

    @Query("DELETE FROM sternproduct WHERE presetId = :presetId")
    void deleteByPresetId(int presetId);

    /**
     * The time is stored as a string exactly as passed; no row changes if the mac address is not
     * found.
     */
    @Query("UPDATE sternproduct SET last_updated = :time WHERE mac_address = :macAddress")
    void updateLastUpdated(String macAddress, String time);

    @Query("UPDATE sternproduct SET last_connected = :time WHERE mac_address = :macAddress")
    void updateLastConnected(String macAddress, String time);

    @Query("UPDATE sternproduct SET product_name = :name WHERE mac_address = :macAddress")
    void updateName(String macAddress, String name);
}
