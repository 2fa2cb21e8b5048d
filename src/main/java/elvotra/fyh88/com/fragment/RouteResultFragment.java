package elvotra.fyh88.com.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import elvotra.fyh88.com.R;

/**
 * The panel DrivingActivity adds below the map once a route is planned. The route itself is drawn
 * by the navigation map; this only tells that it is ready.
 */
public class RouteResultFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route_result, container, false);
    }
}
