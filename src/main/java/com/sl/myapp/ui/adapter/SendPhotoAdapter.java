/*
 * Binds a list of image strings to item_send_photo rows, where the last row acts as an add button
 * unless the list holds nine entries.
 */
package com.sl.myapp.ui.adapter;


import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;
import com.sl.myapp.util.ImageUtils;

import java.util.List;

public class SendPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private FragmentActivity mContext;
    private int size;

    public SendPhotoAdapter(List<String> data, FragmentActivity context) {
        super(R.layout.item_send_photo, data);
        this.mContext = context;
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The last item is the "add" placeholder unless the limit of 9 is reached
        if (helper.getLayoutPosition() == getData().size() - 1 && getData().size() != 9) {
            // Placeholder row: only the add view is shown and its string is not loaded, so with
            // three photos plus the placeholder (four entries) position 3 gets the add view.
            helper.setGone(R.id.rl_add_send_photo, true);
        } else {
            helper.setGone(R.id.rl_add_send_photo, false);
            ImageUtils.with(mContext, helper.getView(R.id.iv_send_photo)).setImage(item);
        }
    }

}
