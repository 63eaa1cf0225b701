/*
 * Lists matched pairs with a badge, an avatar, a nickname and the pair time, and can narrow the
 * list by nickname. It keeps two lists: mSourceList holds the full data, and mFilterList holds the
 * rows that are shown and counted. The constructor and setNewData point both fields at the same
 * given list. The Filter from getFilter builds a narrowed list and swaps it into mFilterList. Taps
 * are routed to an optional OnItemClickListener together with the bound position.
 */
package com.sl.myapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sl.myapp.R;
import com.sl.myapp.database.entity.UserPair;
import com.sl.myapp.util.ImageUtils;
import com.sl.myapp.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class PairAdapter extends RecyclerView.Adapter<PairAdapter.PairHolder> implements Filterable {

    private FragmentActivity mContext;
    private final LayoutInflater layoutInflater;
    /**
     * The full data set; filtering always starts from this list.
     */
    private List<UserPair> mSourceList = new ArrayList<>();
    /**
     * The displayed rows. This is the same list object as mSourceList until a non-empty filter
     * publishes a new list.
     */
    private List<UserPair> mFilterList = new ArrayList<>();
    /**
     * Optional. Every handler checks it for null, so with no listener, taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public PairAdapter(List<UserPair> pairList, FragmentActivity context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        // Both fields keep the caller's list object itself, so later changes to that list show up
        // after a notify.
        this.mSourceList = pairList;
        this.mFilterList = pairList;
    }

    public void setNewData(List<UserPair> pairList) {
        this.mSourceList = pairList;
        this.mFilterList = pairList;
        // Drops any active filter: the whole new list is shown until the filter runs again.
        notifyDataSetChanged();
    }

    @Override public PairHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is not read.
        return new PairHolder(layoutInflater.inflate(R.layout.item_pair, null, false));
    }

    @Override
    public void onBindViewHolder(PairHolder holder, int position) {
        // Position indexes the filtered list, not the source list.
        UserPair pair = mFilterList.get(position);
        // Super-like is checked first, so a pair that has both flags shows the pentagram badge and
        // its colour. The badge row is hidden only when neither flag is set, which also resets
        // recycled rows.
        if (pair.isSupperLike()) { //超级喜欢
            holder.rlSource.setVisibility(View.VISIBLE);
            holder.rlSource.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color0092D5));
            Glide.with(mContext)
                    .load(R.drawable.ic_source_pentagram)
                    .into(holder.ivPairsource);
        } else if(pair.isUseSupperExposure()){ //使用超级曝光
            holder.rlSource.setVisibility(View.VISIBLE);
            holder.rlSource.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorFF00DE));
            Glide.with(mContext)
                    .load(R.drawable.ic_source_lightning)
                    .into(holder.ivPairsource);
        }
        else {   //未使用配对券
            holder.rlSource.setVisibility(View.GONE);
        }

        // The avatar is loaded from the pair's own avatar value.
        ImageUtils.with(mContext,holder.ivPairAvatar).setImage(pair.getAvatar());

        long pairTime = pair.getPairTime();
        // The pair time goes through TimeUtils.formatTime and is prefixed with a fixed label.
        String time = "配对于" + TimeUtils.formatTime(pairTime);
        holder.tvNick.setText(pair.getNick());
        holder.tvTime.setText(time);
        // Listeners are set again on every bind. They report the position passed to this bind,
        // which is an index into mFilterList.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(v, position);
                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            }
        });
        // A tap on the avatar is reported as a child click, separate from the row click.
        holder.ivPairAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemChildClick(view, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so a filter that matches nothing shows an empty
        // list.
        return mFilterList.size();
    }

    /**
     * Finds the row's views once per holder, so binding does no lookups.
     */
    class PairHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlSource;
        ImageView ivPairsource;
        ImageView ivPairAvatar;
        TextView tvNick;
        TextView tvTime;

        public PairHolder(View itemView) {
            super(itemView);
            rlSource = itemView.findViewById(R.id.rl_source);
            ivPairsource = itemView.findViewById(R.id.iv_pair_source);
            ivPairAvatar = itemView.findViewById(R.id.iv_pair_avatar);
            tvNick = itemView.findViewById(R.id.tv_nick);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    @Override public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Empty text restores the full source list. Otherwise rows whose nickname contains
                // the text are kept, with case-sensitive matching. This runs on a worker thread, so
                // mFilterList is only replaced in publishResults.
                List<UserPair> filteredList;
                if (charString.isEmpty()) {
                    filteredList = mSourceList;
                } else {
                    filteredList = new ArrayList<>();
                    for (UserPair row: mSourceList) {
                        if (row.getNick().contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces only the displayed list and rebinds every row. The source list is
                // untouched, so filtering again with empty text brings back every row.
                mFilterList = (ArrayList<UserPair>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Receives row taps, long presses and avatar taps. Each call gets the tapped view and the
     * position from the last bind.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);

        void onItemChildClick(View v, int position);
    }
}
