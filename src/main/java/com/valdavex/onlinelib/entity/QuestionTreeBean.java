/*
 * Tree node for an expandable list adapter: children come from childList, and setTreeLevel()
 * stamps each node's depth so views can indent by level.
 */
package com.valdavex.onlinelib.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zenbetor.me2.library.utils.Check;

import java.util.ArrayList;
import java.util.List;

public class QuestionTreeBean extends BaseExpandNode {

    /**
     * id : string
     * name : string
     */

    private String id;
    private String name;
    private List<QuestionTreeBean> childList;

    public QuestionTreeBean() {
        // New nodes start collapsed.
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        // A fresh list each call; a null or empty childList yields an empty list, never null.
        List<BaseNode> list = new ArrayList<>();
        if (!Check.isEmpty(getChildList())) {
            list.addAll(getChildList());
        }
        return list;
    }

    public String getName() {
        return name;
    }

    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public List<QuestionTreeBean> getChildList() {
        return childList;
    }

    // 递归设置每个节点的层级
    public void setTreeLevel(List<QuestionTreeBean> beanList, int level) {
        for (QuestionTreeBean bean : beanList) {
            bean.setLevel(level);
            if (Check.isEmpty(bean.getChildList()))
                continue;
            setTreeLevel(bean.getChildList(), level + 1);
        }
    }
}
