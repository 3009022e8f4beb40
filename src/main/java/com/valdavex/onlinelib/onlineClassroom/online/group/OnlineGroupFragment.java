/*
 * Shows the group area as a two-page pager, with the online-people list first and the chat room
 * second, kept in step with a tab strip. Swiping a page moves the tab indicator through
 * TabLayoutOnPageChangeListener. Selecting a tab moves the pager through the listener added in
 * initListener, so each direction is wired on its own.
 */
package com.valdavex.onlinelib.onlineClassroom.online.group;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.adapter.MyFragmentAdapter;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.R2;
import com.valdavex.onlinelib.base.OnlineBaseFragment;
import com.valdavex.onlinelib.onlineClassroom.online.group.chatRoom.ChatRoomFragment;
import com.valdavex.onlinelib.onlineClassroom.online.group.onlinePeople.OnlinePeopleFragment;

/**
 * @description：群聊
 */

public class OnlineGroupFragment extends OnlineBaseFragment {

    @BindView(R2.id.tl_og)
    TabLayout tl_og;
    @BindView(R2.id.vp_og)
    ViewPager vp_og;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_online_group;
    }

    @Override
    protected void initView() {
        super.initView();
        // The order of the class names fixes the page order: index 0 is the people list and index
        // 1 is the chat room.
        String[] cls = {
                OnlinePeopleFragment.class.getName(),
                ChatRoomFragment.class.getName()};
        vp_og.setAdapter(new MyFragmentAdapter(mActivity, getChildFragmentManager(), cls));
        // A limit equal to the page count (2) keeps both page fragments alive when they are
        // offscreen, rather than rebuilding them after a swipe.
        vp_og.setOffscreenPageLimit(cls.length);
        vp_og.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tl_og));

        // The tab strip's first child is the layout that holds the tab views. Dividers are drawn
        // only between tabs (SHOW_DIVIDER_MIDDLE), with a padding of ScreenUtil.dp2px(10).
        LinearLayout linearLayout = (LinearLayout) tl_og.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(mActivity, R.drawable.layout_divider_vertical));
        linearLayout.setDividerPadding(ScreenUtil.dp2px(10));
    }

    @Override
    protected void initListener() {
        super.initListener();
        tl_og.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab index is used directly as the page index, so the tabs must be in the
                // same order as cls.
                vp_og.setCurrentItem(tab.getPosition());
            }

            // Unselecting or reselecting a tab does nothing.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
