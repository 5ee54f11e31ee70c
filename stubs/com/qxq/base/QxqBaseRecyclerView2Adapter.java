// Stands in for the maker's com.qxq base adapter (not published): a list adapter whose subclasses
// supply holders, view types and binding; with load-more on, a footer row shows whether more follow.
package com.qxq.base;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class QxqBaseRecyclerView2Adapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    protected Context mContext;
    protected List<T> list = new ArrayList<>();
    private boolean isLoadMore;
    private boolean hasMore;

    public QxqBaseRecyclerView2Adapter(Context context) {
        mContext = context;
    }

    public abstract RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType);

    public abstract int getItemType(int position);

    public abstract void onMyBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads);

    public T getItem(int position) {
        return list.get(position);
    }

    public void update(List<T> datas) {
        list = new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    public void update(List<T> datas, boolean hasMore) {
        this.hasMore = hasMore;
        update(datas);
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        notifyDataSetChanged();
    }

    private boolean isFooter(int position) {
        return isLoadMore && position == list.size();
    }

    @Override
    public int getItemCount() {
        return list.size() + (isLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : getItemType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) return getHolder(parent, viewType);
        TextView footer = new TextView(mContext);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        return new RecyclerView.ViewHolder(footer) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isFooter(position)) {
            ((TextView) holder.itemView).setText(hasMore ? "加载中..." : "没有更多了");
        } else {
            onMyBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }
}
