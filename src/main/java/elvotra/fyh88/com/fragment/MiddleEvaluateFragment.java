/*
 * Shows an evaluation list in a swipe-menu RecyclerView filled with seven identical "2" entries;
 * row taps only write a log line. Views are bound in onCreateView, and the kept Unbinder is
 * released in onDestroyView together with the root view. initEvents sets up the layout manager,
 * and init then creates and attaches the adapter.
 */
package elvotra.fyh88.com.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import elvotra.fyh88.com.R;
import elvotra.fyh88.com.adapter.EvaluateAdapter;

import java.util.ArrayList;
import java.util.List;

public class MiddleEvaluateFragment extends BaseFragment {

    @BindView(R.id.smrv_evaluate)
    SwipeMenuRecyclerView smrvEvaluate;
    private View mView;
    private Unbinder unbinder;
    private EvaluateAdapter evaluateAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_evaluate, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound field.
        unbinder = ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        init();
        return mView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice, since a second call throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        mView = null;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // The layout manager is set here, before init attaches the adapter.
        smrvEvaluate.setHasFixedSize(true);
        smrvEvaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void init() {
        List<String> list = new ArrayList<>();
        // Seven identical placeholder items fill the list.
        for (int i = 0; i < 7; i++) {
            list.add("2");
        }
        evaluateAdapter = new EvaluateAdapter(getActivity());
        evaluateAdapter.addAll(list);
        smrvEvaluate.setAdapter(evaluateAdapter);
        evaluateAdapter.setOnItemClickListener(new EvaluateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Log.i("ElvoTra", "middle: ");
            }
        });

    }
}
