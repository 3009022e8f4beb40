package com.zenbetor.me2.library.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentManagerUtils {

    /**
     * The fragment of class cls that fm holds under the class's name as its tag (the tag that
     * FragmentUtils.add/replace give it), or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T getFragment(FragmentManager fm, Class<T> cls) {
        if (fm == null) {
            return null;
        }
        return (T) fm.findFragmentByTag(cls.getName());
    }
}
