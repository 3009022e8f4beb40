/*
 * Displays a tree of QuestionTreeBean nodes with a single node provider. getItemType maps every
 * position to view type 0, which is the type TreeItemProvider declares, so that provider binds
 * every row. Tapping a row toggles its node between expanded and collapsed.
 */
package com.valdavex.onlinelib.onlineClassroom.questionControl.input.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.entity.QuestionTreeBean;

import java.util.List;

public class QuestionTreeAdapter extends BaseNodeAdapter implements LoadMoreModule {

    public QuestionTreeAdapter() {
        super();
        addNodeProvider(new TreeItemProvider());
        // Taps on iv_search are reported as child clicks to the owner's child-click listener. They
        // are separate from the row click that expands the node.
        addChildClickViewIds(R.id.iv_search);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Must match TreeItemProvider's view type, or rows would have no matching provider.
        return 0;
    }

    class TreeItemProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_knowledge_tree;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode data) {
            // The cast requires every node in the data to be a QuestionTreeBean.
            QuestionTreeBean model = (QuestionTreeBean) data;
            TextView tv_content = helper.getView(R.id.tv_content);
            View rl_tree = helper.getView(R.id.rl_tree);
            ImageView iv_state = helper.getView(R.id.iv_state);
            tv_content.setText(model.getName());
            if (ScreenUtil.isTabletDevice(context)) {
                tv_content.setTextSize(15);
            } else {
                tv_content.setTextSize(13);
            }
            // A node with no children gets no background and a gray dot. A parent gets the focus
            // background and an open or close icon chosen by isExpanded().
            if (Check.isEmpty(model.getChildList())) {
                rl_tree.setBackground(null);
                iv_state.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shape_bg_gray_circle));
            } else {
                rl_tree.setBackground(ContextCompat.getDrawable(context, R.drawable.focus_white_gray));
                iv_state.setImageDrawable(model.isExpanded() ? ContextCompat.getDrawable(context, R.drawable.choice_open) : ContextCompat.getDrawable(context, R.drawable.choice_close));
            }
            // Indents 20 pixels per level, so a level-2 node gets 40 px of left padding. The other
            // paddings are reset to 0.
            rl_tree.setPadding(model.getLevel() * 20, 0, 0, 0);
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
            super.onClick(helper, view, data, position);
            // Expands or collapses the tapped node at its adapter position.
            QuestionTreeAdapter.this.expandOrCollapse(position);
        }
    }
}
