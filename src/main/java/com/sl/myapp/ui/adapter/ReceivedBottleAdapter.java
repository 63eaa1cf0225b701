/*
 * Lists bottles received from other users. Each row shows the sender's first avatar, the sender's
 * nickname, the bottle's content and its formatted reply time.
 */
package com.sl.myapp.ui.adapter;


import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;
import com.sl.myapp.database.entity.User;
import com.sl.myapp.database.entity.UserAvatar;
import com.sl.myapp.net.response.DriftingBottle;
import com.sl.myapp.util.ImageUtils;
import com.sl.myapp.util.TimeUtils;

import java.util.List;

public class ReceivedBottleAdapter extends BaseQuickAdapter<DriftingBottle, BaseViewHolder> {

    private FragmentActivity mContext;

    public ReceivedBottleAdapter(List<DriftingBottle> data,FragmentActivity context){
        super(R.layout.item_received_bottle, data);

        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, DriftingBottle item) {

        User user = item.getUser();
        // Needs a sender and at least one avatar on each bottle, because the first avatar is read
        // without a check.
        UserAvatar ua = user.getAvatars().get(0);

        ImageUtils.with(mContext, helper.getView(R.id.iv_avatar)).setImage(ua.getImageUrl());
        helper.setText(R.id.tv_bottle_name,item.getUser().getNickName())
                .setText(R.id.tv_bottle_prompt,item.getContent())
                .setText(R.id.tv_create_date, TimeUtils.formatTime(item.getReplyTime()));
    }
}
