/*
 * Binds a draggable set of the user's photo slots. A slot that holds a photo hides the empty
 * placeholder. The image comes from the item's avatar URL first and falls back to a local path.
 * Taps on the delete button and on the placeholder go to the item-child click listener.
 */
package com.sl.myapp.ui.adapter;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;
import com.sl.myapp.entity.MePhotoBean;
import com.sl.myapp.util.ImageUtils;

import java.util.List;

public class MePhotoAdapter extends BaseItemDraggableAdapter<MePhotoBean, BaseViewHolder> {

    private FragmentActivity mContext;

    public MePhotoAdapter( List<MePhotoBean> data,FragmentActivity context){
        super(R.layout.item_me_photo, data);

        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, MePhotoBean item) {

        // 有照片时隐藏空位占位
        if (item.isPhoto()){
            helper.setGone(R.id.rl_no_photo,false);
        }else {
            helper.setGone(R.id.rl_no_photo,true);
        }

        // The avatar's URL wins over the local path. When neither is present, no image is loaded
        // for this row.
        if(item.getAvatar() != null){
            ImageUtils.with(mContext, helper.getView(R.id.iv_me_photo)).setImage(item.getAvatar().getImageUrl());
        }else if(!TextUtils.isEmpty(item.getPath())){
            ImageUtils.with(mContext, helper.getView(R.id.iv_me_photo)).setImage(item.getPath());
        }


        // Both views are child click targets, and the listener tells them apart by view id.
        helper.addOnClickListener(R.id.rl_delete_photo)
                .addOnClickListener(R.id.rl_no_photo);

    }
}
