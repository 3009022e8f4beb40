/*
 * Collects the distinct sort letters in first-seen order, using List.contains, so a null letter is
 * kept once; for example, A, A, B, A gives A, B.
 */
package com.zenbetor.me2.library.customView.recycler.itemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TitleItemSortBiz {

    /**
     * 获取去重后的排序字母列表
     */
    public ArrayList<String> getSorts(List<? extends TitleItem> doMapList) {

        ArrayList<String> sorts = new ArrayList<>();
        for(TitleItem item: doMapList){
            if(!sorts.contains(item.getSortLetters())){
                sorts.add(item.getSortLetters());
            }
        }

        return sorts;
    }
}
