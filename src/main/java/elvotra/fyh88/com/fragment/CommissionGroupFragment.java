/*
 * Hosts a vertical list of commission group entries whose data is pushed in from outside through
 * loadData; the fragment fetches nothing itself. The "type" argument set by newInstance is read
 * back in onCreate and parsed to an int for the adapter.
 */
package elvotra.fyh88.com.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.CommissionGroupAdapter;
import elvotra.fyh88.com.entity.MyCommissionGroupLocalEntity;

import java.util.List;

public class CommissionGroupFragment extends BaseFragment {
    @BindView(R.id.rv_income)
    RecyclerView rvIncome;
    private View mView;
    private CommissionGroupAdapter commissionGroupAdapter;
    /**
     * Default used when the fragment has no arguments; it must be a numeric string, because
     * initViews parses it with Integer.parseInt.
     */
    private String type = "1";
    private int pageNum = 1;
    private int allPageNum = 1;

    /**
     * Stores type in the arguments bundle, which the fragment framework keeps across re-creation,
     * so onCreate can read it back.
     */
    public static final CommissionGroupFragment newInstance(String type) {
        CommissionGroupFragment fragment = new CommissionGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_income, container, false);
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();
        return mView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            type = args.getString("type");
        }
    }

    @Override
    protected void initViews() {
        rvIncome.setHasFixedSize(true);
        rvIncome.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter exists only after onCreateView has run initViews, so loadData must not be
        // called before that.
        commissionGroupAdapter = new CommissionGroupAdapter(getActivity(),Integer.parseInt(type));
        rvIncome.setAdapter(commissionGroupAdapter);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void init() {

    }

    /**
     * Replaces the list instead of appending: existing entries are cleared before the new list is
     * added.
     */
    public void loadData(List<MyCommissionGroupLocalEntity> list) {
        commissionGroupAdapter.clear();
        commissionGroupAdapter.addAll(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
