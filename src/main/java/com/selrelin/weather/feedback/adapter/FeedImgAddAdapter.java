package com.selrelin.weather.feedback.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrelin.weather.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of the feedback screens: one cell per chosen picture file, followed by an "add"
 * cell while fewer than maxImages pictures are chosen.
 */
public class FeedImgAddAdapter extends RecyclerView.Adapter<FeedImgAddAdapter.ImgViewHolder> {

    /**
     * OnItemClick: a picture cell was tapped (to replace it); OnAddItemClick: the add cell was
     * tapped, addNum is how many pictures may still be added.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnAddItemClick(int addNum);
    }

    private Context mContext;
    private int mMaxImages;
    /**
     * Never grows past mMaxImages, because AddDatas stops at the cap and repeleceData only swaps
     * entries.
     */
    private List<String> mPaths = new ArrayList<>();
    private OnItemClickListener mListener;

    public FeedImgAddAdapter(Context context, int maxImages, List<String> paths, OnItemClickListener listener) {
        this.mContext = context;
        this.mMaxImages = maxImages;
        this.mListener = listener;
        // A null list means the grid starts with the add cell alone.
        if (paths != null) {
            // Goes through AddDatas so the cap applies to the first paths too.
            AddDatas(paths);
        }
    }

    @Override
    public ImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_img, parent, false);
        return new ImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImgViewHolder holder, int position) {
        // Positions past the chosen paths can only be the single add cell at the end.
        if (position < mPaths.size()) {
            holder.iv_pic.setVisibility(View.VISIBLE);
            holder.tv_add.setVisibility(View.GONE);
            Glide.with(mContext).load(new File(mPaths.get(position))).into(holder.iv_pic);
        } else {
            holder.iv_pic.setVisibility(View.GONE);
            holder.tv_add.setVisibility(View.VISIBLE);
            // Clears a recycled holder's earlier load, so a late request can't draw a picture into
            // the add cell.
            Glide.with(mContext).clear(holder.iv_pic);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the bound one goes stale after
                // notifyDataSetChanged; NO_POSITION shows up while the list is being laid out.
                int pos = holder.getAdapterPosition();
                if (mListener == null || pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (pos < mPaths.size()) {
                    mListener.OnItemClick(pos);
                } else {
                    // With max 4 and 1 chosen, the listener is offered 3 more.
                    mListener.OnAddItemClick(mMaxImages - mPaths.size());
                }
            }
        });
    }

    /**
     * With max 3: 2 paths give 3 cells (one of them the add cell), 3 paths give 3 cells and no add
     * cell.
     */
    @Override
    public int getItemCount() {
        // The add cell is shown only while more pictures may be added.
        return mPaths.size() < mMaxImages ? mPaths.size() + 1 : mPaths.size();
    }

    /**
     * Appends the given picture paths; paths beyond maxImages are dropped.
     */
    public void AddDatas(List<String> paths) {
        for (String path : paths) {
            // Checked before each add, so with max 4, 2 held and 3 given, the first 2 are added
            // and the third is dropped.
            if (mPaths.size() >= mMaxImages) {
                break;
            }
            mPaths.add(path);
        }
        // A full redraw is needed because the add cell can vanish along with the new items.
        notifyDataSetChanged();
    }

    /**
     * Replaces the picture at position with the given path.
     */
    public void repeleceData(String path, int position) {
        // position must be below getDatas().size(), or set throws; the count stays the same, so
        // the add cell is unaffected.
        mPaths.set(position, path);
        notifyDataSetChanged();
    }

    /**
     * The chosen picture paths, in grid order; empty when none is chosen.
     */
    public List<String> getDatas() {
        // Returns the live list, not a copy; changing it without notifying leaves the grid out of
        // step.
        return mPaths;
    }

    class ImgViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_pic;
        TextView tv_add;

        public ImgViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_add = itemView.findViewById(R.id.tv_add);
        }
    }
}
