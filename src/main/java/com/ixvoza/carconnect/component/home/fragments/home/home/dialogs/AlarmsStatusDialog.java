/*
 * Shows a dialog listing the vehicles that have at least one armed alarm. On creation it inflates
 * its layout and wires both the close icon and the button to dismiss. It then fetches alarm
 * statuses from the repository singleton and writes a text summary into the dialog. If the fetch
 * fails, the dialog dismisses itself.
 */
package com.ixvoza.carconnect.component.home.fragments.home.home.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.data.model.AlarmStatus;
import com.ixvoza.carconnect.data.repository.DataRepository;
import com.ixvoza.carconnect.databinding.DialogAlarmsStatusBinding;
import com.ixvoza.carconnect.ws.RequestCallback;

import java.util.ArrayList;

public class AlarmsStatusDialog extends AlertDialog {
    Context mContext;
    /**
     * Starts empty and is only ever appended to, so it holds whatever the success callback has
     * built.
     */
    String mDevices = "";

    public AlarmsStatusDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogAlarmsStatusBinding binding = DialogAlarmsStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivCerrar.setOnClickListener(view -> dismiss());
        binding.buttonConnect.setOnClickListener(view -> dismiss());
        DataRepository.getInstance().doGetAlarms(new RequestCallback<ArrayList<AlarmStatus>>() {
            @Override
            public void onSuccess(ArrayList<AlarmStatus> response) {
                for (AlarmStatus alarmStatus : response) {
                    // A status is listed only if it is active and at least one of the four alarm
                    // flags is armed. Inactive entries are skipped even when they have flags
                    // armed.
                    if (alarmStatus.isActive() && (alarmStatus.isArmed_moved_alarm() || alarmStatus.isArmed_towing_alarm()
                            || alarmStatus.isArmed_collision_alarm() || alarmStatus.isArmed_odb_off_alarm())) {
                        // Builds one block per vehicle: the plate, then one indented line for each
                        // armed alarm, then a newline. For example, movement and towing armed
                        // gives the plate, then two lines each starting with a newline, four
                        // spaces and "- ", then a trailing newline.
                        mDevices += alarmStatus.getPlate();
                        if (alarmStatus.isArmed_moved_alarm())
                            mDevices += "\n    - " + mContext.getResources().getString(R.string.movement);
                        if (alarmStatus.isArmed_towing_alarm())
                            mDevices += "\n    - " + mContext.getResources().getString(R.string.towing);
                        if (alarmStatus.isArmed_collision_alarm())
                            mDevices += "\n    - " + mContext.getResources().getString(R.string.crash);
                        if (alarmStatus.isArmed_odb_off_alarm())
                            mDevices += "\n    - " + mContext.getResources().getString(R.string.device_unplugged);
                        mDevices += "\n";
                    }
                }
                // If no status qualifies, the text view gets the initial value unchanged.
                binding.tvActiveDevices.setText(mDevices);

            }

            @Override
            public void onError(String errorMessage) {
                dismiss();
            }
        });
    }
}
