/*
 * Wraps a RecyclerView in a swipe-refresh layout and drives page-based loading. A pull or
 * refreshData resets the page to 1 and calls the XRefreshListener, and the adapter's load-more
 * module calls the XMoreListener. The caller then hands each fetched page back through setData, or
 * reports a failure with requestFail. mPage is the shared counter: setData advances it and uses it
 * to tell a first page from an appended one. When a refresh ends with no rows, a no-network or
 * no-data view is attached to the adapter, and setAdapter must run before setRefreshList.
 */
package com.zenbetor.me2.library.customView.recycler;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenbetor.me2.library.BaseApp;
import com.zenbetor.me2.library.R;
import com.zenbetor.me2.library.customView.recycler.refresh.XSwipeRefreshLayout;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.ToastUtil;

import java.util.List;

public class XRecyclerView extends XSwipeRefreshLayout implements XSwipeRefreshLayout.OnRefreshListener {
    public interface XRefreshListener {
        void xRefresh();
    }

    public interface XMoreListener {
        void xMoreAsked();
    }

    /**
     * A page with fewer rows than this is taken as the last one and ends load-more; a full page of
     * 10 keeps load-more open.
     */
    public final static int PAGE_SIZE = 10;
    private RecyclerView mRecyclerView;
    private XRefreshListener mRefreshListener;
    private XMoreListener mMoreListener;
    private BaseQuickAdapter mAdapter;
    private View mDataEmptyView;
    private View mErrorNetView;
    private boolean mGlideNeedPause = true;
    /**
     * The next page to fetch, counted from 1; while it is 1, the next setData(List) replaces the
     * list.
     */
    private int mPage = 1;
    /**
     * -1 and null mean unset; these values shape the empty view only when that view is first
     * inflated.
     */
    private int mEmptyImg = -1;
    private int mEmptyLayout = -1;
    private String mEmptyContent = null;
    private String mEmptyBtnContent = null;
    private View.OnClickListener mDataEmptyClickListener = null, mEmptyBtnClickListener = null;

    public XRecyclerView(Context context) {
        this(context, null);
    }

   /**
    * Whether this is the main process, read once in initListener; it picks which Context is handed
    * to Glide.
    */
   boolean isMainProgress;

    public XRecyclerView(Context context, AttributeSet attr) {
        super(context, attr);
        initRecyclerView();
        initListener();
    }

    private void initRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        addView(mRecyclerView);
    }

    private void initListener() {
        isMainProgress=ProcessUtils.isMainProcess();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Returns early so that no Glide request manager is sought for a destroyed
                // Activity.
                if (getContext() instanceof Activity) {
                    if (((Activity) getContext()).isDestroyed())
                        return;
                }

                if (mGlideNeedPause) {
                    // Requests are paused only while a fling settles and are resumed on any other
                    // state, so images still load while dragging or idle.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        Glide.with(isMainProgress? getContext():BaseApp.getAppContext()).pauseRequests();
                    } else {
                        if (Glide.with(isMainProgress? getContext():BaseApp.getAppContext()).isPaused())
                            Glide.with(isMainProgress? getContext():BaseApp.getAppContext()).resumeRequests();
                    }
                }
            }
        });
    }

    //设置刷新换页
    public void setRefreshList(XRefreshListener refreshListener, XMoreListener moreListener) {
        // setAdapter must come first, since the load-more hookup below reads the adapter's module.
        if (mAdapter == null)
            ToastUtil.show("adapter cannot be null");
        // Either listener may be null, which leaves that feature unwired.
        if (refreshListener != null) {
            mRefreshListener = refreshListener;
            setColorSchemeColors(getContext().getResources().getColor(R.color.orange_dark));
            setOnRefreshListener(this);
        }
        if (moreListener != null) {
            mMoreListener = moreListener;
            if (mAdapter.getLoadMoreModule() != null) {
                mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::setOnMoreListener);
            }
        }
    }

    //刷新数据
    public void refreshData() {
        // Ignored while a refresh is running or when no refresh listener is set; otherwise it
        // shows the spinner and calls onRefresh directly, so the listener runs as it would for a
        // pull.
        if (!isRefreshing()) {
            if (mRefreshListener != null) {
                setRefreshing(true);
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off for the refresh and back on in refreshed(), so a page-2
        // request cannot race the reload of page 1.
        if (mAdapter.getLoadMoreModule() != null) {
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        mPage = 1;
        mRefreshListener.xRefresh();
    }

    private void setOnMoreListener() {
        mMoreListener.xMoreAsked();
    }

    //判断资源加载情况
    public boolean isDataEmpty() {
        // Also true when no adapter is set.
        return mAdapter == null || mAdapter.getData().isEmpty();
    }

    public void requestFail() {
        // If mPage is still 1, the first page failed and the refresh is closed out; otherwise the
        // failure goes to the load-more footer.
        requestFail(mPage == 1);
    }

    public void requestFail(boolean isRefresh) {
        if (isRefresh)
            refreshed();
        else {
            if (mAdapter.getLoadMoreModule() != null) {
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    /**
     * Ends a refresh: it re-enables load-more, hides the spinner, and attaches the no-network or
     * no-data view when the adapter holds no rows.
     */
    private void refreshed() {
        if (mAdapter.getLoadMoreModule() != null) {
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }

        setRefreshing(false);

        if (isDataEmpty())
            initDataEmptyView();
    }

    public void setNewData(List data) {
        mPage = 1;
        setData(true, data);
    }

    public void setData(List data) {
        // The first page replaces the list and later pages append, judged only by mPage.
        setData(mPage == 1, data);
    }

    //填充数据
    public void setData(boolean refresh, List data) {
        // Advances even when an appended page is null or empty. Example: after a refresh mPage is
        // 1, so setData with 10 rows replaces the list and makes it 2, and getPage() gives 2 for
        // the next xMoreAsked. A following list of 4 rows is appended, makes it 3, and ends
        // load-more.
        mPage++;
        int length = data == null ? 0 : data.size();

        if (refresh) {
            mAdapter.setNewData(data);
            mRecyclerView.scrollToPosition(0);
        } else if (length > 0) {
            mAdapter.addData(data);
        }

        if (mAdapter.getLoadMoreModule() != null) {
            if (length < PAGE_SIZE) {
                mAdapter.getLoadMoreModule().loadMoreEnd(refresh);//设置完成
            } else {
                mAdapter.getLoadMoreModule().loadMoreComplete();//加载完成
            }
        }
        if (refresh) refreshed();
    }

    //加载空数据布局
    private void initDataEmptyView() {
        // Picks the no-network view when offline and the no-data view otherwise. Each is inflated
        // once and cached, so empty-view settings made after the first inflation do not reach it.
        if (!NetworkUtils.isConnected()) {//没有网

            if (mErrorNetView == null) {
                mErrorNetView = View.inflate(getContext(), R.layout.recycler_error_net, null);
                // A tap runs the custom empty click listener if one is set; otherwise it reloads
                // through refreshData.
                mErrorNetView.setOnClickListener(view -> {
                    if (mDataEmptyClickListener != null)
                        mDataEmptyClickListener.onClick(view);
                    else
                        refreshData();
                });
            }

            mAdapter.setEmptyView(mErrorNetView);
        } else {//无数据
            if (mDataEmptyView == null) {
                // A custom layout is used as is; the image, text and button settings apply only to
                // the default layout.
                if (mEmptyLayout != -1) {
                    mDataEmptyView = View.inflate(getContext(), mEmptyLayout, null);
                } else {
                    mDataEmptyView = View.inflate(getContext(), R.layout.recycler_data_empty, null);
                    if (!Check.isEmpty(mEmptyContent)) {
                        ((TextView) mDataEmptyView.findViewById(R.id.empty_content)).setText(mEmptyContent);
                    }
                    if (mEmptyImg != -1) {
                        ((ImageView) mDataEmptyView.findViewById(R.id.empty_img)).setImageDrawable(ContextCompat.getDrawable(getContext(), mEmptyImg));
                    }
                    if (!Check.isEmpty(mEmptyBtnContent)) {
                        TextView button = mDataEmptyView.findViewById(R.id.empty_btn);
                        button.setText(mEmptyBtnContent);
                        button.setVisibility(VISIBLE);
                        button.setOnClickListener(view -> {
                            if (mEmptyBtnClickListener != null)
                                mEmptyBtnClickListener.onClick(view);
                        });
                    }
                }

                // The same tap rule as the no-network view: the custom listener if set, otherwise
                // refreshData.
                mDataEmptyView.setOnClickListener(view -> {
                    if (mDataEmptyClickListener != null)
                        mDataEmptyClickListener.onClick(view);
                    else
                        refreshData();
                });
            }

            mAdapter.setEmptyView(mDataEmptyView);
        }
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    //删除成员
    public void remove(Object t) {
        mAdapter.remove(t);
    }

    public void remove(int position) {
        mAdapter.remove(position);
    }

    public int getPage() {
        return mPage;
    }

    /**
     * Moving the counter changes whether the next setData(List) replaces or appends.
     */
    public void setPage(int page) {
        this.mPage = page;
    }

    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    //设置滑动时是否暂停glide加载
    public void setGlideNeedPause(boolean glideNeedPause) {
        this.mGlideNeedPause = glideNeedPause;
    }

    public void setEmptyLayout(int layout) {
        mEmptyLayout = layout;
    }

    public void setDataEmptyClickListener(View.OnClickListener dataEmptyClickListener) {
        mDataEmptyClickListener = dataEmptyClickListener;
    }

    public void setEmptyContent(int imgRes, String content, String btnContent, View.OnClickListener btnListener) {
        // -1 and null keep the earlier image and text, but the button text and listener are always
        // overwritten, so passing null removes the button.
        if (imgRes != -1) {
            mEmptyImg = imgRes;
        }

        if (content != null) {
            mEmptyContent = content;
        }

        mEmptyBtnContent = btnContent;
        mEmptyBtnClickListener = btnListener;
    }

    public void setEmptyContent(int imgRes, String content) {
        setEmptyContent(imgRes, content, null, null);
    }

    public void setEmptyContent(String content) {
        setEmptyContent(-1, content);
    }

    public void setEmptyContent(int imgRes) {
        setEmptyContent(imgRes, null);
    }
}
