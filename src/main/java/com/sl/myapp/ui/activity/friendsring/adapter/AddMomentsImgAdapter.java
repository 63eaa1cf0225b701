/*
 * Shows a mixed list in a RecyclerView, drawing each String item as an image loaded from that
 * string and each Boolean item as an "add image" tile. getItemViewType picks the row kind from the
 * item's runtime class, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * routes clicks on either kind to one shared Callback that receives the position. The list is kept
 * by reference, so the caller owns it and must notify the adapter after changing it.
 */
package com.sl.myapp.ui.activity.friendsring.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sl.myapp.R;
import com.sl.myapp.dao.Callback;
import com.sl.myapp.util.ImageUtils;

import java.util.List;

public class AddMomentsImgAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes are 100 for image rows and 200 for the add tile; they only need to differ
     * from each other.
     */
    private static final int ITEM_IMG = 100;
    private static final int ITEM_ADD_IMG = ITEM_IMG * 2;
    private final List<Object> items;
    private final LayoutInflater inflater;
    private final FragmentActivity context;
    /**
     * One listener serves both row kinds and may stay null, in which case taps do nothing.
     */
    private Callback<Integer> callback;

    public AddMomentsImgAdapter(FragmentActivity context, List<Object> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(Callback<Integer> callback) {
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the item's class: for a list ["a.jpg", true] this returns 100
        // and then 200. Any other class falls back to the base adapter's default type.
        Object o = items.get(position);
        if (o instanceof String) {
            return ITEM_IMG;
        } else if (o instanceof Boolean) {
            return ITEM_ADD_IMG;
        } else {
            return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_ADD_IMG) {
            return new AddImgViewHolder(inflater.inflate(R.layout.item_add_img, parent, false));
        } else if (viewType == ITEM_IMG) {
            return new ImgViewHolder(inflater.inflate(R.layout.item_img, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by holder class, so it always matches what onCreateViewHolder built
        // for this row.
        Object object = items.get(position);
        if (holder instanceof ImgViewHolder) {
            ImgViewHolder imgViewHolder = (ImgViewHolder) holder;
            String url = object.toString();
            ImageUtils.with(context, imgViewHolder.iv_img).setImage(url);

            // The position is stored as a tag and read back at click time, so the callback gets
            // the position from this recycled view's latest bind.
            imgViewHolder.iv_img.setTag(position);
            imgViewHolder.iv_img.setOnClickListener(v -> {
                int p = (int) v.getTag();
                if (callback != null) {
                    callback.call(p);
                }
            });
        } else if (holder instanceof AddImgViewHolder) {
            AddImgViewHolder addImgViewHolder = (AddImgViewHolder) holder;
            addImgViewHolder.iv_add_img.setTag(position);
            addImgViewHolder.iv_add_img.setOnClickListener(v -> {
                int p = (int) v.getTag();
                if (callback != null) {
                    callback.call(p);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.items == null ? 0 : this.items.size();
    }

    class ImgViewHolder extends RecyclerView.ViewHolder {

        final ImageView iv_img;

        public ImgViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }

    class AddImgViewHolder extends RecyclerView.ViewHolder {

        final ImageView iv_add_img;

        public AddImgViewHolder(View itemView) {
            super(itemView);
            iv_add_img = itemView.findViewById(R.id.iv_add_img);
        }
    }
}
