/*
 * Shows the current user's own published drifting bottles in a vertical list. onCreateView builds
 * the view once, wires the adapter to a list the fragment owns and asks the view model for data.
 * The observer in observeViewModel refills that same list, sorts it and hands it back to the
 * adapter. Tapping an item opens a chat only for replied bottles. A NewBottleEvent that is not a
 * received one, delivered on the main thread, triggers a fresh fetch through the same path. The
 * EventBus registration lasts from onCreate to onDestroy.
 */
package com.sl.myapp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.myapp.R;
import com.sl.myapp.database.constants.DriftingBottleStatusEnum;
import com.sl.myapp.event.NewBottleEvent;
import com.sl.myapp.net.response.DriftingBottle;
import com.sl.myapp.net.response.Page;
import com.sl.myapp.ui.adapter.PublishedBottleAdapter;
import com.sl.myapp.ui.base.ViewModelFragment;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.PairComparator;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.ReceivedDriftingBottleViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishedBottleFragment extends ViewModelFragment<ReceivedDriftingBottleViewModel> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private RecyclerView recycReceivedBottle;
    private PublishedBottleAdapter adapter;
    /**
     * One list instance is shared by the adapter, the observer and the click handler. It is
     * refilled in place rather than replaced, so a click position always indexes the same sorted
     * list the adapter shows.
     */
    private List<DriftingBottle> driftingBottleList;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView. The adapter and
     * layout manager built there can therefore rely on it.
     */
    private FragmentActivity activity;
    private final int REQUEST_CODE = 111;
    private PairComparator pairComparator;

    public PublishedBottleFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PublishedBottleFragment.
     */
    public static PublishedBottleFragment newInstance(String param1, String param2) {
        PublishedBottleFragment fragment = new PublishedBottleFragment();
        // Arguments go through a Bundle so the framework can restore them when it recreates the
        // fragment with the empty constructor.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Paired with the unregister in onDestroy, so events arrive for the whole fragment
        // lifetime, including while its view is detached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void observeViewModel(ReceivedDriftingBottleViewModel viewModel) {
        // The observer is tied to the fragment's lifecycle, and each emitted response is handled
        // as a full replacement of the list.
        viewModel.publishedDriftingBottleLiveData.observe(this, dataListApiRespons -> {
            if (dataListApiRespons.isSuccess()) {
                // Clearing first makes each response replace rather than append. For example, 3
                // shown bottles followed by a page of 2 leaves 2.
                driftingBottleList.clear();
                Page<DriftingBottle> page = dataListApiRespons.getData();
                driftingBottleList.addAll(page.getContent());
                // Collections.sort uses DriftingBottle's natural ordering, so the order the user
                // sees is decided by its compareTo.
                Collections.sort(driftingBottleList);
                adapter.setNewData(driftingBottleList);
            } else {
                // On failure the server message is shown and the current list is left untouched.
                ToastUtils.showToast(getActivity(), dataListApiRespons.getResMsg());
            }
        });
    }

    @Override
    protected void handleMessage(Message msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // root is kept across view recreation, so inflation, adapter setup, the click listener and
        // the initial fetch happen only on the first call. Later calls return the same view
        // without refetching.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_received_bottle, container, false);
            recycReceivedBottle = root.findViewById(R.id.recyc_received_bottle);
            pairComparator = new PairComparator();
            driftingBottleList = new ArrayList<>();
            adapter = new PublishedBottleAdapter(driftingBottleList, activity);
            LinearLayoutManager managerNewPair = new LinearLayoutManager(activity);
            recycReceivedBottle.setAdapter(adapter);
            recycReceivedBottle.setLayoutManager(managerNewPair);
            //获取数据
            viewModel.getAllPublishedDriftingBottleData();

            adapter.setOnItemClickListener((adapter, view, position) -> {
                DriftingBottle driftingBottle = driftingBottleList.get(position);
                // Status is compared by enum name. Only a bottle whose status string equals
                // REPLYED opens the chat; every other status shows the "not yet replied" toast.
                if (driftingBottle.getStatus().equals(DriftingBottleStatusEnum.REPLYED.name())) {
                    Navigations.goChat(driftingBottle);
                } else {
                    ToastUtils.showToast(activity, "您的瓶子尚未有人回复");
                }
            });
        }
        return root;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewPairEvent(NewBottleEvent event) {
        // Events with isReceived() true are ignored here. Any other non-null event reloads the
        // whole published list, not just the new item.
        if (event != null && !event.isReceived()) {
            viewModel.getAllPublishedDriftingBottleData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in onCreate. Without it the bus would keep
        // delivering to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
