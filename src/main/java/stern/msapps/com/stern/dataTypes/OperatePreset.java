package stern.msapps.com.stern.dataTypes;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

import stern.msapps.com.stern.enums.SternTypes;

/**
 * A named set of weekly hygiene and standby days for one product type, in
 * operate_presets_stern_product.
 */
@Entity(tableName = "operate_presets_stern_product")
public class OperatePreset {

    private String presetName;
    private SternTypes sternType;
    private List<ScheduledDay> scheduledData;
    /**
     * Room assigns the key on insert when it is 0, so a new preset keeps 0 until it is saved.
     */
    @PrimaryKey(autoGenerate = true)
    private int preset_ID;

    public String getPresetName() { return presetName; }
    public void setPresetName(String presetName) { this.presetName = presetName; }
    public SternTypes getSternType() { return sternType; }
    public void setSternType(SternTypes sternType) { this.sternType = sternType; }
    public List<ScheduledDay> getScheduledData() { return scheduledData; }
    public void setScheduledData(List<ScheduledDay> scheduledData) { this.scheduledData = scheduledData; }
    public int getPreset_ID() { return preset_ID; }
    public void setPreset_ID(int preset_ID) { this.preset_ID = preset_ID; }
}
