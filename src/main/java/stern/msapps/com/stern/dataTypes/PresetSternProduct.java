package stern.msapps.com.stern.dataTypes;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

import stern.msapps.com.stern.dataTypes.ranges.RangesShortLongF;
import stern.msapps.com.stern.enums.SternTypes;

/**
 * A named set of settings ranges for one product type, in presets_stern_product.
 */
@Entity(tableName = "presets_stern_product")
public class PresetSternProduct {

    /**
     * This public field has no getter, and its name is also its column name in
     * presets_stern_product.
     */
    public List<RangesShortLongF> getRangesList;
    @PrimaryKey(autoGenerate = true)
    private int presetID;
    private String presetName;
    private boolean checked;
    public SternTypes type;

    public int getPresetID() { return presetID; }
    public void setPresetID(int presetID) { this.presetID = presetID; }
    public String getPresetName() { return presetName; }
    public void setPresetName(String presetName) { this.presetName = presetName; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
