/*
 * Renders the home page list from HomeSectionMultipleItem rows. Headers use one layout showing a
 * title and an optional show-all label, and content rows are bound by item type. Recommended
 * courses are built into child views on the fly, while lesson and news rows are bound by the
 * companion convert methods of LessonAdapter and NewsAdapter.
 */
package com.valdavex.orange.function.main.home_page.all.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenbetor.me2.library.customView.recycler.XViewHolder;
import com.zenbetor.me2.library.utils.ViewHolderUtil;
import com.zenbetor.me2.library.utils.glideutils.GlideUtil;
import com.valdavex.orange.R;
import com.valdavex.orange.adapter.LessonAdapter;
import com.valdavex.orange.adapter.NewsAdapter;
import com.valdavex.orange.function.details.lesson.LessonDetailsActivity;
import com.valdavex.orange.model.response.CommendResponse;
import com.valdavex.orange.model.response.LessonResponse;
import com.valdavex.orange.model.response.NewsResponse;

import java.util.List;

public class HomeSectionMultipleItemAdapter extends BaseSectionQuickAdapter<HomeSectionMultipleItem, XViewHolder> implements LoadMoreModule {


    public HomeSectionMultipleItemAdapter() {
        // This layout is used for every row whose isHeader is true, which getItemType reports as
        // -99.
        super(R.layout.item_home_page_head);

        addItemType(HomeSectionMultipleItem.TYPE_COURSE_RECOMMENDED, R.layout.item_commend_list);
        // Live and ordinary lessons share item_lesson and are bound by the same code below.
        addItemType(HomeSectionMultipleItem.TYPE_LIVING_LESSON, R.layout.item_lesson);
        addItemType(HomeSectionMultipleItem.TYPE_LESSON, R.layout.item_lesson);
        addItemType(HomeSectionMultipleItem.TYPE_NEWS, R.layout.item_news);

    }

    @Override
    protected void convertHeader(XViewHolder helper, HomeSectionMultipleItem item) {
        // Header rows store their title as data, so toString yields the label text.
        helper.setText(R.id.tv_homeHeadLabel, item.getData().toString());
        helper.setVisible(R.id.tv_homeHeadAll, item.isMore());
    }

    @Override
    protected void convert(XViewHolder helper, HomeSectionMultipleItem item) {

        switch (helper.getItemViewType()) {
            case HomeSectionMultipleItem.TYPE_COURSE_RECOMMENDED:
                //推荐课程列表
                LinearLayout ll_homeCommendGroup = helper.getView(R.id.ll_homeCommendGroup);
                // The holder may be recycled from another recommended row, so old children are
                // cleared before the new list is added.
                ll_homeCommendGroup.removeAllViews();

                // For this type the data must be a List of CommendResponse; each entry becomes one
                // inflated item_commend child, so three entries give three children.
                List<CommendResponse> commendResponseList = (List<CommendResponse>) item.getData();
                for (CommendResponse response : commendResponseList) {
                    View itemView = View.inflate(getContext(), R.layout.item_commend, null);
                    GlideUtil.loadImage(getContext(), response.getTermImg(),
                        R.mipmap.def_height, R.mipmap.def_height,
                        ViewHolderUtil.get(itemView, R.id.iv_commendCover),
                        false);

                    TextView textView = ViewHolderUtil.get(itemView, R.id.iv_commendTheme);
                    textView.setText(response.getTermName());
                    ll_homeCommendGroup.addView(itemView);

                    // Each lambda captures its own response, so a tap starts LessonDetailsActivity
                    // with that entry's lesson id.
                    itemView.setOnClickListener(v -> LessonDetailsActivity.Companion.startActivity(getContext(), response.getLessonId(), null));
                }
                break;

            case HomeSectionMultipleItem.TYPE_LIVING_LESSON:
            case HomeSectionMultipleItem.TYPE_LESSON:
                LessonAdapter.Companion.convert(getContext(), helper, (LessonResponse) item.getData(), false);
                break;

            case HomeSectionMultipleItem.TYPE_NEWS:
                NewsAdapter.Companion.convert(getContext(), helper, (NewsResponse) item.getData());
                break;

            // Unknown types are left unbound.
            default:
                break;
        }
    }
}
