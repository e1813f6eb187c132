/*
 * Shows the help layout and wires its close text to the hosting activity's back action, so closing
 * returns to the screen that opened help.
 */
package stern.msapps.com.stern.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import stern.msapps.com.stern.R;

/**
 * A help text; close goes back.
 */
public class HelpFragment extends Fragment {

    @BindView(R.id.statistics_fragment_close_button_tv)
    TextView statistics_fragment_close_button_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        // Binding has to come before the listener is set, because the close view field is only
        // filled by the bind call.
        ButterKnife.bind(this, view);
        statistics_fragment_close_button_tv.setOnClickListener(v -> getActivity().onBackPressed());
        return view;
    }
}
