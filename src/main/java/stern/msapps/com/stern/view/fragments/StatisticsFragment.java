/*
 * Shows two statistics rows for the connected fixture and lets the user share them as plain text.
 * onCreateView wires the list and the close and report buttons, registers with OperateFragment's
 * static presenter and asks for the statistics. onReply turns a READ_STATISTICS reply into the
 * rows. sendReport joins whatever rows exist when it is tapped, under the product name.
 * onDestroyView removes the listener again.
 */
package stern.msapps.com.stern.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;

import stern.msapps.com.stern.R;
import stern.msapps.com.stern.dataTypes.Statistics;
import stern.msapps.com.stern.presenters.operateScreenPresenter.OperatePresenter;
import stern.msapps.com.stern.utils.dataParser.BleDataParser;
import stern.msapps.com.stern.view.adapters.TextRowAdapter;

/**
 * The fixture's statistics; the report button shares them as text, close goes back.
 */
public class StatisticsFragment extends Fragment implements OperatePresenter.ReplyListener {

    @BindView(R.id.statistics_fragment_recycler_view)
    RecyclerView statistics_fragment_recycler_view;
    @BindView(R.id.statistics_fragment_close_button_tv)
    TextView statistics_fragment_close_button_tv;
    @BindView(R.id.statistics_fragment_sendReport_BTN)
    FloatingActionButton sendReportBTN;

    /**
     * Shared by the adapter and sendReport, so it is refilled in place rather than replaced.
     */
    private final ArrayList<String[]> rows = new ArrayList<>();
    private final TextRowAdapter adapter = new TextRowAdapter(rows, null);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        ButterKnife.bind(this, view);
        statistics_fragment_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        statistics_fragment_recycler_view.setAdapter(adapter);
        statistics_fragment_close_button_tv.setOnClickListener(v -> getActivity().onBackPressed());
        sendReportBTN.setOnClickListener(v -> sendReport());
        OperateFragment.operatePresenter.setReplyListener(this);
        OperateFragment.operatePresenter.readStatistics();
        return view;
    }

    @Override
    public void onDestroyView() {
        OperateFragment.operatePresenter.setReplyListener(null);
        super.onDestroyView();
    }

    /**
     * Reply: [activations u32, seconds since powered u32].
     */
    @Override
    public void onReply(int requestID, String dataSTR) {
        // Replies with any other id leave the rows as they are.
        if (requestID != OperatePresenter.READ_STATISTICS) return;
        BleDataParser parser = BleDataParser.getInstance();
        // readNumber takes a byte offset and a byte count over the hex reply, as ConnectTest
        // shows, so this reads the second four-byte field. The value is kept as a long for the
        // arithmetic below.
        long seconds = parser.readNumber(dataSTR, 4, 4);
        Statistics statistics = new Statistics((int) parser.readNumber(dataSTR, 0, 4),
                String.format(Locale.ENGLISH, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        rows.clear();
        rows.add(new String[]{getString(R.string.statistics_activations), String.valueOf(statistics.getNumberOfActivations())});
        rows.add(new String[]{getString(R.string.statistics_time_since_powered), statistics.getTimeSinceLastPowered()});
        adapter.notifyDataSetChanged();
    }

    private void sendReport() {
        StringBuilder report = new StringBuilder(OperateFragment.operatePresenter.getSternProduct().getName());
        // The report is the product name followed by one "label: value" line per row; before any
        // reply arrives it is just the name.
        for (String[] row : rows) report.append('\n').append(row[0]).append(": ").append(row[1]);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, report.toString());
        // The chooser lets the user pick the app that receives the text.
        startActivity(Intent.createChooser(send, getString(R.string.statistics_send_report)));
    }
}
