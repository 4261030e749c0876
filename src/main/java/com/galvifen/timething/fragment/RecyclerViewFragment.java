/*
 * Base for list pages: it builds a RecyclerView with a vertical linear layout and the subclass
 * adapter, and toggles an empty-state view. Whenever the list changes, it retries a pending scroll
 * to the row with a given stable id. Subclasses supply the adapter, handle the floating button and
 * call onListChanged after changing their data.
 */
package com.galvifen.timething.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvifen.timething.timecomputer.R;

/**
 * 列表页面基类：列表为空时显示空视图，可滚动到指定 stable id 的行
 */
public abstract class RecyclerViewFragment extends Fragment {
    /**
     * Package-private so ButterKnife can assign them; they are null before onCreateView and after
     * unbind.
     */
    RecyclerView mList;
    TextView mEmptyView;
    private Unbinder unbinder;
    /** 等待滚动到的行，RecyclerView.NO_ID 表示没有 */
    private long mScrollToStableId = RecyclerView.NO_ID;

    protected abstract RecyclerView.Adapter<?> getAdapter();

    /** 悬浮按钮点击 */
    public abstract void onFabClick();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        // Must run before mList is used on the next lines.
        unbinder = ButterKnife.bind(this, view);
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList.setAdapter(getAdapter());
        // Sets the empty view and tries any pending scroll as soon as the view exists.
        onListChanged();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is why onListChanged checks mList for null.
        unbinder.unbind();
    }

    /** 列表数据变化后调用：更新空视图，并完成等待中的滚动 */
    protected void onListChanged() {
        // Lets subclasses call this before the view is created or after it is destroyed.
        if (mList == null) {
            return;
        }
        // e.g. an adapter with 0 items shows the empty view, and 3 items hide it.
        mEmptyView.setVisibility(getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (mScrollToStableId != RecyclerView.NO_ID) {
            performScrollToStableId(mScrollToStableId);
        }
    }

    public void performScrollToStableId(long stableId) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        // Linear search by getItemId; if no row matches, the pending id stays set for the next
        // change.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemId(i) == stableId) {
                mList.scrollToPosition(i);
                mScrollToStableId = RecyclerView.NO_ID;
                return;
            }
        }
    }

    public void setScrollToStableId(long stableId) {
        // Tries at once; if the view is not built yet, the scroll happens in onCreateView instead.
        mScrollToStableId = stableId;
        onListChanged();
    }
}
