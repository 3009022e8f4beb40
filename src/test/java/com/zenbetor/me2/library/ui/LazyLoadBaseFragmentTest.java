/*
 * Checks, under Robolectric, that LazyLoadBaseFragment reports visibility to its subclass hooks
 * when its pages sit in a ViewPager fed by MyFragmentAdapter. Page records each hook call in
 * order. The test lays out a two-page pager, switches to the second page and back, and compares
 * each page's recorded sequence after every step.
 */
package com.zenbetor.me2.library.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.zenbetor.me2.library.R;
import com.zenbetor.me2.library.utils.adapter.MyFragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LazyLoadBaseFragmentTest {

    /**
     * Each hook appends its tag, so the list holds the exact order in which the base class called
     * them. The dialog and message methods are empty so nothing needs a real window. The layout id
     * only gives the fragment a view to inflate.
     */
    public static class Page extends LazyLoadBaseFragment {
        final List<String> calls = new ArrayList<>();

        @Override protected int getContentViewId() { return R.layout.recycler_error_net; }
        @Override protected void onFragmentFirstVisible() { calls.add("first"); }
        @Override protected void onFragmentResume() { calls.add("resume"); }
        @Override protected void onFragmentPause() { calls.add("pause"); }
        @Override public void showProgressDialog() { }
        @Override public void dismissProgressDialog() { }
        @Override public void showMsg(String msg) { }
        @Override public Activity getVActivity() { return getActivity(); }
    }

    @Test
    public void onlyTheSelectedPageIsVisibleAndItsFirstVisitIsReportedOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        MyFragmentAdapter adapter = new MyFragmentAdapter(activity, activity.getSupportFragmentManager(),
                new String[]{Page.class.getName(), Page.class.getName()});
        pager.setAdapter(adapter);
        // ViewPager populates its pages while measuring, so the pager gets a fixed 480x800 size
        // before any page is read from the adapter.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 800);
        Page first = (Page) adapter.getFragment(0);
        Page second = (Page) adapter.getFragment(1);

        // Only page 0 is current, so it gets its first visit and then a resume. Page 1 already
        // exists as the neighbour page but has had no hook call.
        assertEquals(Arrays.asList("first", "resume"), first.calls);
        assertEquals(Arrays.asList(), second.calls);

        // Jumps without smooth scrolling. Going to page 1 pauses page 0 and gives page 1 its first
        // visit and resume. Coming back pauses page 1 and resumes page 0, whose first visit is not
        // reported again.
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(0, false);

        assertEquals(Arrays.asList("first", "resume", "pause", "resume"), first.calls);
        assertEquals(Arrays.asList("first", "resume", "pause"), second.calls);
    }
}
