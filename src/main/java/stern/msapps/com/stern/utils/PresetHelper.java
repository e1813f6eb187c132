/*
 * Drives the New, Load and Save preset buttons for either the operate schedules or the setting
 * ranges of the product held by OperateFragment's presenter. The constructor wires each button to
 * onClick, which sends New to a name dialog, Load to a picker dialog, and Save to either the name
 * dialog or an overwrite of the last loaded preset. Presets are written to the app database
 * through storePreset and read back per product type in showPresetsToLoad. loadedPresetId carries
 * state from a load to later saves, and onPresetLoaded lets the screen refresh after a load
 * changes the product.
 */
package stern.msapps.com.stern.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.dataTypes.Day;
import stern.msapps.com.stern.dataTypes.OperatePreset;
import stern.msapps.com.stern.dataTypes.PresetSternProduct;
import stern.msapps.com.stern.dataTypes.Schedule;
import stern.msapps.com.stern.dataTypes.ScheduledDay;
import stern.msapps.com.stern.dataTypes.SternProduct;
import stern.msapps.com.stern.dataTypes.ranges.RangesShortLongF;
import stern.msapps.com.stern.enums.ScheduledDataTypes;
import stern.msapps.com.stern.enums.SternTypes;
import stern.msapps.com.stern.model.roomDataBase.database.AppDatabase;
import stern.msapps.com.stern.view.fragments.OperateFragment;

public class PresetHelper {
    public enum PresetButtons{
        NEW_PRESET("New preset"),
        LOAD_PRESET("Load preset"),
        SAVE_PRESET("Save preset");
        private String name;
        PresetButtons(String name){
            this.name = name;
        }

    }
    public enum PresetType{
        SETTING_PRESET,
        OPERATE_PRESET;
    }

    private Context context;
    private static TextView newPreset;
    private static TextView loadPreset;
    private static TextView savePreset;


    private PresetType presetType;
    /**
     * Runs after a preset is applied, so the screen shows its data.
     */
    private Runnable onPresetLoaded;
    /**
     * The preset loaded last, which Save overwrites; 0 when none is.
     */
    private int loadedPresetId;


    /**
     * Registers click listeners on all three views, so the buttons are live as soon as the helper
     * is built. presetType is fixed for the helper's lifetime and decides which DAO and which
     * product data every later action uses.
     */
    public PresetHelper(TextView newPreset,TextView loadPreset, TextView savePreset, Context context, PresetType presetType, Runnable onPresetLoaded){
        this.newPreset = newPreset;
        this.loadPreset = loadPreset;
        this.savePreset = savePreset;
        this.context = context;
        this.presetType = presetType;
        this.onPresetLoaded = onPresetLoaded;
        newPreset.setOnClickListener(v -> onClick(PresetButtons.NEW_PRESET));
        loadPreset.setOnClickListener(v -> onClick(PresetButtons.LOAD_PRESET));
        savePreset.setOnClickListener(v -> onClick(PresetButtons.SAVE_PRESET));
    }

    public void onClick(PresetButtons operatePresetButtons)
    {
        switch (operatePresetButtons){
            case NEW_PRESET: {
                saveNewPreset(null, presetType);
                break;
            }
            case LOAD_PRESET: {
                showPresetsToLoad();
                break;
            } case SAVE_PRESET: {
                // loadedPresetId is set only by a pick in the load dialog. Before any load, Save
                // acts like New and asks for a name. After one, Save overwrites that preset and
                // keeps its name by passing null.
                if (loadedPresetId == 0) {
                    saveNewPreset(null, presetType);
                } else {
                    storePreset(null, loadedPresetId);
                }
                break;
            }
        }
    }

    /**
     * Reads the product from the static presenter on every call, so each action sees whatever
     * product the operate screen holds at that moment.
     */
    private SternProduct product() {
        return OperateFragment.operatePresenter.getSternProduct();
    }

    /**
     * Stores the current data under this id (0: a new one). A null name keeps the stored name.
     */
    private void storePreset(String presetName, int presetId) {
        AppDatabase database = AppDatabase.getInstance(context);
        if (presetType == PresetType.OPERATE_PRESET) {
            OperatePreset preset = new OperatePreset();
            // If a stored row has this id, that object is reused so fields left untouched, such as
            // its name, carry over. With no match, a blank preset is filled instead.
            for (OperatePreset stored : database.operatePresetDao().getAll()) {
                if (stored.getPreset_ID() == presetId) preset = stored;
            }
            // Copies the hygiene flush days first and then appends the stand-by days into one
            // list. Working on a copy keeps the product's own hygiene list from growing.
            ArrayList<ScheduledDay> days = new ArrayList<>(product().getScheduledHygieneflush().getScheduledDaysArr());
            days.addAll(product().getScheduledStandByMode().getScheduledDaysArr());
            preset.setScheduledData(days);
            preset.setSternType(product().type);
            if (presetName != null) preset.setPresetName(presetName);
            // Deleting before inserting replaces the stored row with the updated one rather than
            // adding a second row for the same preset.
            database.operatePresetDao().deletById(presetId);
            database.operatePresetDao().insert(preset);
        } else {
            PresetSternProduct preset = new PresetSternProduct();
            for (PresetSternProduct stored : database.presetSternProductDao().getAll()) {
                if (stored.getPresetID() == presetId) preset = stored;
            }
            // Stores the presenter's range list as the settings screen currently holds it.
            preset.getRangesList = OperateFragment.operatePresenter.getRanges();
            preset.type = product().type;
            if (presetName != null) preset.setPresetName(presetName);
            database.presetSternProductDao().deleteByPresetId(presetId);
            database.presetSternProductDao().insert(preset);
        }
        Toast.makeText(context, R.string.presets_saved, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lists the product type's presets; the chosen one is applied.
     */
    private void showPresetsToLoad() {
        SternTypes type = product().type;
        AppDatabase database = AppDatabase.getInstance(context);
        // Only presets saved for the current product type are offered, taken from the table that
        // matches presetType.
        List<?> presets = presetType == PresetType.OPERATE_PRESET ? database.operatePresetDao().getPresetByType(type) : database.presetSternProductDao().getPresetByType(type);
        if (presets.isEmpty()) {
            Toast.makeText(context, R.string.presets_none, Toast.LENGTH_SHORT).show();
            return;
        }
        // names runs parallel to presets, so the index the dialog passes back as which picks the
        // same preset.
        String[] names = new String[presets.size()];
        for (int i = 0; i < names.length; i++) {
            Object preset = presets.get(i);
            names[i] = preset instanceof OperatePreset ? ((OperatePreset) preset).getPresetName() : ((PresetSternProduct) preset).getPresetName();
        }
        new AlertDialog.Builder(context).setTitle(R.string.presets_load_title).setItems(names, (dialog, which) -> {
            Object preset = presets.get(which);
            if (preset instanceof OperatePreset) {
                // Remembering the id here is what turns a later Save into an overwrite of this
                // preset.
                loadedPresetId = ((OperatePreset) preset).getPreset_ID();
                applyOperatePreset((OperatePreset) preset);
            } else {
                loadedPresetId = ((PresetSternProduct) preset).getPresetID();
                // Each saved range updates the live range of the same type. Live ranges with no
                // saved counterpart keep their values, and saved types the product lacks are
                // ignored.
                for (RangesShortLongF saved : ((PresetSternProduct) preset).getRangesList) {
                    for (RangesShortLongF range : OperateFragment.operatePresenter.getRanges()) {
                        if (range.getRangeType() == saved.getRangeType()) range.setCurrentValue(saved.getCurrentValue());
                    }
                }
            }
            // Runs for both kinds of preset, after the product data has changed, so the screen can
            // redraw.
            onPresetLoaded.run();
        }).show();
    }

    /**
     * The preset's days replace the product's weekly days, as entries not yet on the device.
     */
    private void applyOperatePreset(OperatePreset preset) {
        Schedule hygiene = product().getScheduledHygieneflush();
        Schedule standby = product().getScheduledStandByMode();
        // Both lists are emptied first so days from the previous schedule do not mix with the
        // preset's days.
        hygiene.getScheduledDaysArr().clear();
        standby.getScheduledDaysArr().clear();
        for (ScheduledDay day : preset.getScheduledData()) {
            // An entry goes to the stand-by schedule when its type is STANDBY_MODE and to the
            // hygiene flush schedule otherwise. This splits the combined list that storePreset
            // built back into its two schedules.
            for (Day.ScheduledData data : day.getScheduledDataArrayList()) {
                (data.getType() == ScheduledDataTypes.STANDBY_MODE ? standby : hygiene).setScheduledDaysArr(day.getDay(), data.getDuration(), data.getTime(), data.getType());
            }
        }
    }

    private void saveNewPreset(String presetName, PresetType from){
        // OPERATE_PRESET has an empty body and no break, so it falls through to the SETTING_PRESET
        // case and both kinds open the same name dialog. presetName is not read here.
        switch (from) {
            case OPERATE_PRESET: {

            }
            case SETTING_PRESET: {
                Dialog dialog = DialogHelper.getInstance().displayCutomDialog(context, R.layout.costume_dialog_presets_name_request_new);
                dialog.show();
                EditText enterName = dialog.findViewById(R.id.presets_dialog_name_request_et);

                TextView saveButton = dialog.findViewById(R.id.presets_dialog_save_button_tv);
                saveButton.setOnClickListener(v -> {
                    // An empty name keeps the dialog open and shows an error on the field. Only a
                    // non-empty name is stored, under id 0 as a new preset.
                    if(enterName.getText().toString().isEmpty()){
                        enterName.setError(context.getResources().getString(R.string.operate_presets_no_name_error));
                    } else {
                        storePreset(enterName.getText().toString(), 0);
                        dialog.dismiss();
                    }
                });

                TextView cancelButton = dialog.findViewById(R.id.presets_dialog_cancel_button_tv);
                cancelButton.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }
        }

    }
}
