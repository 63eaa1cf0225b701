/*
 * Shows users as rows of avatar and nickname, and keeps a set of selected adapter positions
 * alongside the list. Binding a row does not read the set. The selection helpers change the set
 * and then ask the RecyclerView to rebind the affected rows.
 */
package com.sl.myapp.ui.adapter;


import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.util.ImageUtils;

import java.util.HashSet;
import java.util.List;

public class LoveMeAdapter extends BaseQuickAdapter<User, BaseViewHolder>{

    private FragmentActivity mContext;

    ///用于存放谁被点击的索引
    private HashSet<Integer> mSelected ;

    public LoveMeAdapter(List<User> enableAutoLoadDataList, FragmentActivity mContext){
        super(R.layout.item_love_me,enableAutoLoadDataList);
        this.mContext = mContext;
        this.mSelected = new HashSet<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        // Takes the first avatar's URL, so every user in the list needs at least one avatar.
        ImageUtils.with(mContext, helper.getView(R.id.iv_loveme_avatar)).setImage(item.getAvatars().get(0).getImageUrl());
        helper.setText(R.id.tv_loveme_name,item.getNickName());
    }


    public HashSet<Integer> getSelection() {
        return mSelected;
    }


    public void deselectAll() {
        // The loop reads the positions it must refresh from the set, so the set is cleared only
        // after the loop.
        for (Integer position : mSelected) {
            this.notifyItemChanged(position);
        }
        mSelected.clear();
    }


    public void selectAll() {
        mSelected.clear();
        for(int i=0;i<getItemCount();i++){
            mSelected.add(i);
        }
        this.notifyDataSetChanged();
    }

    public  void toggleSelection(int pos) {

        // Turns the caller's data index into an adapter position by adding the header count. For
        // example, with one header, pos 2 is stored and refreshed as 3.
        pos += getHeaderLayoutCount();

        if (mSelected.contains(pos)) {
            this.mSelected.remove(pos);
        } else {
            this.mSelected.add(pos);
        }
        notifyItemChanged(pos);
    }
}
