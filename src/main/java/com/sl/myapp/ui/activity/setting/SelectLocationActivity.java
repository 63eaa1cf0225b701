/*
 * Lets the user pick a current location from a list and, for VIP users, save that choice.
 * observeViewModel receives the loaded locations, moves the first non-remote one to the top, and
 * preselects the user's current location. A tap moves the selection, and a long press on any row
 * but the first asks to delete it. The footer opens the add-location screen, whose result reloads
 * the list. Confirming sends the change, posts a LocationEvent and refreshes user data, and only a
 * successful refresh returns RESULT_OK and closes the screen.
 */
package com.sl.myapp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sl.myapp.R;
import com.sl.myapp.customize.dialog.CommonDialogFragment;
import com.sl.myapp.customize.dialog.DialogFragmentHelper;
import com.sl.myapp.customize.dialog.IDialogResultListener;
import com.sl.myapp.database.constants.FeatureEnum;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserLocation;
import com.sl.myapp.event.LocationEvent;
import com.sl.myapp.ui.adapter.SelectLocationAdapter;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.Navigations;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.LocationViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectLocationActivity extends ViewModelActivity<LocationViewModel> {

    @BindView(R.id.location_recyelerview)
    RecyclerView locationRecyelerview;
    private SelectLocationAdapter mAdapter;

    /**
     * Refilled in place by the load observer and read by position in the long-click, OK and change
     * handlers, so its order must match the rows shown.
     */
    private List<UserLocation> mList;
    /**
     * Index of the selected row, or -1 while nothing has been tapped or matched to the user's
     * location. At -1 the OK button closes without saving.
     */
    private int currentPostion;

    private User user;
    /**
     * Row picked by the last long press, read again when the delete result arrives to remove that
     * row and shift currentPostion.
     */
    private int deleteCurrentPostion;

    /**
     * Request code for the add-location screen, and onActivityResult reloads only for this code.
     */
    private final int REQUEST_CODE = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);
        setTitle(R.string.tv_select_location_title);

        setToolbarTitleRight(R.string.tv_ok);

        mList = new ArrayList<>();
        currentPostion = -1;
        // The user is read once here, and setCurrentPostion compares rows against this copy's
        // current location ID.
        user = CacheUtil.getUserData();

        mAdapter = new SelectLocationAdapter(mList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        locationRecyelerview.setLayoutManager(linearLayoutManager);
        locationRecyelerview.setAdapter(mAdapter);
        // Runs before any data arrives while currentPostion stays -1, so a highlight on row 0 does
        // not by itself mean OK will save anything.
        mAdapter.toggleSelection(0);
        viewModel.getAllLocation();
        // The parent is passed only so the footer gets layout params. attachToRoot is false
        // because addFooterView adds it below.
        View foot = getLayoutInflater().inflate(R.layout.recyclerview_location_foot, (ViewGroup) locationRecyelerview.getParent(), false);

        View viewById = foot.findViewById(R.id.rl_add_roaming_location);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigations.goAddLocation(SelectLocationActivity.this,REQUEST_CODE);
            }
        });
        mAdapter.addFooterView(foot);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing everything first keeps a single selection, and the tapped position
                // becomes the one sent on OK.
                mAdapter.deselectAll();
                mAdapter.toggleSelection(position);
                currentPostion = position;
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 holds the location moved to the top on load, so it cannot be deleted.
                // Returning false leaves the long press unconsumed.
                if (position==0){
                    return false;
                }
                deleteCurrentPostion = position;
                UserLocation userLocation = mList.get(deleteCurrentPostion);
                long locationId = userLocation.getLocationId();
                showDeleteDialog(locationId);
                return true;
            }
        });
        ((SimpleItemAnimator) locationRecyelerview.getItemAnimator()).setSupportsChangeAnimations(false);

        toolbarTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The VIP check comes first, so a non-VIP user is sent to purchase even when
                // nothing was selected.
                if (!CacheUtil.isHavaVip()){
                    Navigations.goBuyVip(FeatureEnum.VIP);
                    return;
                }
                if (currentPostion==-1){
                    finish();
                }else {
                    UserLocation userLocation = mList.get(currentPostion);
                    long locationId = userLocation.getLocationId();
                    viewModel.changeLocation(locationId);
                }

            }
        });
    }

    @Override
    protected void handleMessage(Message msg) {

    }

    private void showDeleteDialog(long userLocationId) {
        DialogFragmentHelper.showConfirmDialog(getSupportFragmentManager(), "是否删除这个地址", new IDialogResultListener<Integer>() {
            @Override
            public void onDataResult(Integer result) {
                // Only a dialog result of -1 deletes. Any other value, or a cancel, leaves the
                // list as it is.
                if (result == -1) {
                    viewModel.deleteLocation(userLocationId);
                }
            }
        }, true, new CommonDialogFragment.OnDialogCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the whole list only when the add screen returns RESULT_OK with an intent. A
        // cancelled or data-less result keeps the current list.
        if (requestCode==REQUEST_CODE&&resultCode==RESULT_OK&&data!=null){
            viewModel.getAllLocation();
        }
    }

    @Override
    protected void observeViewModel(LocationViewModel viewModel) {
        viewModel.getAllLocationLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                List<UserLocation> list = data.getData();
                mList.clear();
                mList.addAll(list);
                // Moves the first non-remote location to index 0. Example: [remote A, local B,
                // remote C] becomes [B, A, C]. Without one, an empty entry stands at index 0.
                UserLocation localLocation = new UserLocation();
                int size = mList.size();
                for (int i = 0; i < size; i++) {
                    UserLocation userLocation = mList.get(i);
                    if (!userLocation.isRemoteLocation()) {
                        localLocation = userLocation;
                        break;
                    }
                }
                mList.remove(localLocation);
                mList.add(0, localLocation);
                mAdapter.setNewData(mList);
                setCurrentPostion();
            } else {
                ToastUtils.showToast(SelectLocationActivity.this, data.getResMsg());
            }
        });
        viewModel.changeLocationLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                //获取当前位置
                UserLocation userLocation = mList.get(currentPostion);
                // Subscribers get the new city through EventBus before the user-data refresh
                // starts, and the event carries only the city.
                EventBus.getDefault().post(new LocationEvent(userLocation.getCity()));
                this.viewModel.refreshUserData();
            } else {
                ToastUtils.showToast(SelectLocationActivity.this, data.getResMsg());
            }
        });
        // Closes with RESULT_OK only after both the location change and this refresh succeed. A
        // failed refresh shows a toast and stays open.
        viewModel.getRefreshUserDataLiveData().observe(this, data -> {
            if (data.isSuccess()) {

                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.showToast(SelectLocationActivity.this, data.getResMsg());
            }
        });
        viewModel.deleteLocationLiveData().observe(this,data -> {
            if (data.isSuccess()){
                ToastUtils.showToast(this,"删除成功");
                // Rows below the removed one shift up. If the removed row was selected, selection
                // falls back to row 0; a selected row below the removed one moves up with it.
                mAdapter.remove(deleteCurrentPostion);
                // Example: with row 3 selected, deleting row 1 keeps the same location selected,
                // now at row 2. Deleting row 5 leaves the selection at 3.
                if (deleteCurrentPostion==currentPostion){
                    mAdapter.deselectAll();
                    mAdapter.toggleSelection(0);
                    currentPostion = 0;
                }else if (deleteCurrentPostion<currentPostion){
                    mAdapter.deselectAll();
                    mAdapter.toggleSelection(--currentPostion);
                }
            }else {
                ToastUtils.showToast(this,data.getResMsg());
            }
        });
    }

    /**
     * Selects the first row whose ID equals the user's current location ID. With no match, the
     * selection and currentPostion keep their previous values, which on the first load means -1.
     */
    private void setCurrentPostion(){
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            UserLocation userLocation = mList.get(i);
            if (userLocation.getLocationId() == user.getCurrentLocationId()) {
                mAdapter.deselectAll();
                mAdapter.toggleSelection(i);
                currentPostion = i;
                break;
            }
        }
    }
}
