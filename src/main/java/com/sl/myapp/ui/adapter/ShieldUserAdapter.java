/*
 * Binds each User to an item_shield row showing the first avatar image and the nickname, and makes
 * the avatar tappable.
 */
package com.sl.myapp.ui.adapter;


import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.util.ImageUtils;

import java.util.List;

public class ShieldUserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    private FragmentActivity mContext;
    public ShieldUserAdapter(List<User> data, FragmentActivity context) {
        super(R.layout.item_shield, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, User item) {
        // Each user needs at least one avatar. Only the first image is shown.
        ImageUtils.with(mContext, helper.getView(R.id.iv_avatar))
                .setImage(item.getAvatars().get(0).getImageUrl());
        helper.setText(R.id.tv_nickname, item.getNickName());
        // Registers the avatar as a child click target, so taps on it go to the adapter's
        // item-child click listener with this row's position rather than to the whole-row
        // listener.
        helper.addOnClickListener(R.id.iv_avatar);
    }




}
