package stern.msapps.com.stern.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import stern.msapps.com.stern.R;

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
    /**
     * Static, so each new PresetHelper replaces these views for every instance.
     */
    private static TextView newPreset;
    private static TextView loadPreset;
    private static TextView savePreset;


    public PresetHelper(TextView newPreset,TextView loadPreset, TextView savePreset, Context context){
        this.newPreset = newPreset;
        this.loadPreset = loadPreset;
        this.savePreset = savePreset;
        this.context = context;
    }

    public static void onClick(PresetButtons operatePresetButtons)
    {
        switch (operatePresetButtons){
            case NEW_PRESET: {

            }
            case LOAD_PRESET: {

            } case SAVE_PRESET: {

            }
        }
    }

    private void saveNewPreset(String presetName, PresetType from){
        switch (from) {
            case OPERATE_PRESET: {

            }
            case SETTING_PRESET: {
                // The views below are looked up in this dialog's layout, so their IDs must exist
                // there or the listener calls get null.
                Dialog dialog = DialogHelper.getInstance().displayCutomDialog(context, R.layout.costume_dialog_presets_name_request_new);
                dialog.show();
                EditText enterName = dialog.findViewById(R.id.presets_dialog_name_request_et);

                TextView saveButton = dialog.findViewById(R.id.presets_dialog_save_button_tv);
                saveButton.setOnClickListener(v -> {
                    // An empty name only sets an error on the field and the dialog stays open. A
                    // name made of spaces is not empty and passes.
                    if(enterName.getText().toString().isEmpty()){
                        enterName.setError(context.getResources().getString(R.string.operate_presets_no_name_error));
                    }
                });

                TextView cancelButton = dialog.findViewById(R.id.presets_dialog_cancel_button_tv);
                // Cancel closes the dialog without saving.
                cancelButton.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }
        }

    }
}
