/*
 * Orders TitleItems by sort letter: equal letters tie, "@" sorts before all others, "#" after all
 * others, and the rest by String.compareTo, so "@" < "A" < "B" < "#".
 */
package com.zenbetor.me2.library.customView.recycler.itemDecoration;

import java.util.Comparator;

public class PinyinComparator implements Comparator<TitleItem> {

    @Override
    public int compare(TitleItem o1, TitleItem o2) {
        //按首字母排序，"@"排在前，"#"排在后
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
