/*
 * Stand-in for BaseRecyclerViewAdapterHelper (v2) com.chad.library.adapter.base.BaseQuickAdapter:
 * a RecyclerView adapter over a list of items, one layout per item bound by convert(), with a
 * header and a footer container, an empty view shown while the list is empty, a load-more row at
 * the end that asks the listener for the next page when it comes into view (after a failed page,
 * when it is tapped), and item, item-child and item long click listeners. Listener positions
 * index getData().
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * No span handling is installed here, so in a GridLayoutManager or StaggeredGridLayoutManager the
 * header, footer, empty and load-more rows each take one cell, unlike the library, which makes
 * them span the full width.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int FOOTER_VIEW = 0x00000333;
    private static final int EMPTY_VIEW = 0x00000555;

    private static final int LOAD_DEFAULT = 1;
    private static final int LOAD_LOADING = 2;
    private static final int LOAD_FAIL = 3;
    private static final int LOAD_END = 4;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private View mEmptyView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    private boolean mNextLoadEnable;
    private boolean mLoading;
    private boolean mLoadMoreEndGone;
    private int mLoadMoreStatus = LOAD_DEFAULT;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreStatus = LOAD_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + headerLayoutCount(), newData.size());
        if (mData.size() == newData.size()) {
            notifyDataSetChanged();
        }
    }

    /* ---------------- header, footer, empty view ---------------- */

    int headerLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int footerLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int emptyViewCount() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newContainer(header.getContext());
        }
        mHeaderLayout.addView(header);
        if (mHeaderLayout.getChildCount() == 1 && emptyViewCount() == 0) {
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newContainer(footer.getContext());
        }
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1 && emptyViewCount() == 0) {
            notifyItemInserted(headerLayoutCount() + mData.size());
        }
    }

    public void removeAllFooterView() {
        if (footerLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeAllViews();
        if (emptyViewCount() == 0) {
            notifyItemRemoved(headerLayoutCount() + mData.size());
        }
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public void setEmptyView(View emptyView) {
        boolean insert = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            insert = true;
        }
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() instanceof ViewGroup) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyLayout.addView(emptyView);
        mEmptyView = emptyView;
        if (insert && emptyViewCount() == 1) {
            notifyDataSetChanged();
        }
    }

    /* ---------------- load more ---------------- */

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
    }

    private int loadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreEndGone) {
            return 0;
        }
        return mData.isEmpty() ? 0 : 1;
    }

    private int loadMoreViewPosition() {
        return headerLayoutCount() + mData.size() + footerLayoutCount();
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = loadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = loadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(loadMoreViewPosition());
        } else if (oldCount == 0 && newCount == 1) {
            mLoadMoreStatus = LOAD_DEFAULT;
            notifyItemInserted(loadMoreViewPosition());
        }
    }

    public void loadMoreComplete() {
        if (loadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreStatus = LOAD_DEFAULT;
        notifyItemChanged(loadMoreViewPosition());
    }

    /** The page failed: the row reads so, and a tap on it asks for the page again. */
    public void loadMoreFail() {
        if (loadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mLoadMoreStatus = LOAD_FAIL;
        notifyItemChanged(loadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (loadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreEndGone = gone;
        if (gone) {
            notifyItemRemoved(loadMoreViewPosition());
        } else {
            mLoadMoreStatus = LOAD_END;
            notifyItemChanged(loadMoreViewPosition());
        }
    }

    private void autoLoadMore(int position) {
        if (loadMoreViewCount() == 0 || position < getItemCount() - 1 || mLoadMoreStatus != LOAD_DEFAULT) {
            return;
        }
        mLoadMoreStatus = LOAD_LOADING;
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                mRecyclerView.post(() -> mRequestLoadMoreListener.onLoadMoreRequested());
            } else {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    /* ---------------- listeners ---------------- */

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /* ---------------- RecyclerView.Adapter ---------------- */

    @Override
    public int getItemCount() {
        if (emptyViewCount() == 1) {
            return 1;
        }
        return headerLayoutCount() + mData.size() + footerLayoutCount() + loadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (emptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int headers = headerLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int adjPosition = position - headers;
        if (adjPosition < mData.size()) {
            return 0;
        }
        adjPosition -= mData.size();
        return adjPosition < footerLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        BaseViewHolder holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = new BaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = new BaseViewHolder(detach(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = new BaseViewHolder(detach(mEmptyLayout));
                break;
            case LOADING_VIEW:
                // The load-more row is a plain centred TextView with fixed texts, unlike the
                // library's default load-more view, which is an inflated layout with a progress
                // bar.
                TextView loadMore = new TextView(mContext);
                loadMore.setGravity(Gravity.CENTER);
                int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
                loadMore.setPadding(0, padding, 0, padding);
                loadMore.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                loadMore.setOnClickListener(v -> {
                    if (mLoadMoreStatus == LOAD_FAIL) {
                        mLoadMoreStatus = LOAD_DEFAULT;
                        notifyItemChanged(loadMoreViewPosition());
                    }
                });
                holder = new BaseViewHolder(loadMore);
                break;
            default:
                View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
                holder = new BaseViewHolder(view);
                bindViewClickListener(holder);
                break;
        }
        // Every holder is a plain BaseViewHolder cast to K, unlike the library, which builds the
        // adapter's declared BaseViewHolder subclass by reflection, so an adapter typed with a
        // subclass does not get instances of that subclass here.
        holder.setAdapter(this);
        return (K) holder;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private void bindViewClickListener(final BaseViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position - headerLayoutCount());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            return mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && mOnItemLongClickListener.onItemLongClick(this, v, position - headerLayoutCount());
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case 0:
                convert(holder, mData.get(position - headerLayoutCount()));
                break;
            case LOADING_VIEW:
                TextView loadMore = (TextView) holder.itemView;
                loadMore.setText(mLoadMoreStatus == LOAD_END ? "没有更多数据"
                        : mLoadMoreStatus == LOAD_LOADING ? "正在加载..."
                        : mLoadMoreStatus == LOAD_FAIL ? "加载失败，点击重试" : "");
                break;
            default:
                break;
        }
    }
}
