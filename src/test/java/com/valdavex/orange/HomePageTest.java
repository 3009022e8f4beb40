package com.valdavex.orange;

import static com.valdavex.orange.HomeTestSupport.find;
import static com.valdavex.orange.HomeTestSupport.next;
import static com.valdavex.orange.HomeTestSupport.row;
import static com.valdavex.orange.HomeTestSupport.rows;
import static com.valdavex.orange.HomeTestSupport.savedSession;
import static com.valdavex.orange.HomeTestSupport.startedIntent;
import static com.valdavex.orange.LoggedInApp.await;
import static com.valdavex.orange.LoggedInApp.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valdavex.orange.custom_view.SlidingTabLayout;
import com.valdavex.orange.function.details.lesson.LessonDetailsActivity;
import com.valdavex.orange.function.details.news.NewsDetailsActivity;
import com.valdavex.orange.function.details.user.UserDetailsActivity;
import com.valdavex.orange.function.main.MainActivity;
import com.valdavex.orange.function.main.home_page.HomePageFragment;
import com.valdavex.orange.function.main.home_page.all.HomeAllFragment;
import com.valdavex.orange.function.main.home_page.all.adapter.HomeSectionMultipleItem;
import com.valdavex.orange.function.main.home_page.lesson.LessonBySubjectFragment;
import com.valdavex.orange.function.main.home_page.more.LivingLessonActivity;
import com.valdavex.orange.function.main.home_page.more.NewsOrgListActivity;
import com.valdavex.orange.function.main.home_page.search.GlobalSearchActivity;
import com.valdavex.orange.function.main.home_page.search.search_all.SearchAllActivity;
import com.valdavex.orange.function.main.home_page.search.search_all.SearchAllFragment;
import com.valdavex.orange.model.entity.UserInfoBean;
import com.valdavex.orange.model.response.AdvertResponse;
import com.valdavex.orange.model.response.CommendResponse;
import com.valdavex.orange.model.response.LessonResponse;
import com.valdavex.orange.model.response.NewsResponse;
import com.valdavex.orange.model.response.ResourcesResponse;
import com.valdavex.orange.model.response.SubjectResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valdavex.standin.StandInServer;
import com.zenbetor.me2.library.customView.recycler.XRecyclerView;
import com.zenbetor.me2.library.utils.Database.DBUtil;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * The home page of a grade-7 student against the stand-in server: the feed and its next page,
 * lessons by subject and the open lessons, living lessons, news, and the search by word and by
 * lesson code.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /** The names of the seeded grade-7 lessons that pass the test, in the server's order. */
    private static List<String> grade7Lessons(Predicate<JsonObject> test) {
        // Reads the lessons table of the server that start() returns, holding its lock for the
        // whole walk.
        StandInServer server = StandInServer.start();
        List<String> names = new ArrayList<>();
        synchronized (server.state) {
            for (JsonElement e : server.state.table("lessons")) {
                JsonObject lesson = e.getAsJsonObject();
                // Walks the table in order, so the names can be compared with the lists shown.
                if (lesson.get("gradeId").getAsInt() == 7 && test.test(lesson)) {
                    names.add(lesson.get("lessonName").getAsString());
                }
            }
        }
        return names;
    }

    private static boolean living(JsonObject lesson) {
        // A lesson without isLiving counts as not living.
        return lesson.has("isLiving") && lesson.get("isLiving").getAsBoolean();
    }

    private MainActivity main;
    private HomePageFragment home;

    @Before
    public void setUp() {
        // The returned server isn't kept; the tests read its seed through grade7Lessons.
        StandInServer.start();
        savedSession(1001, 7, "Grade 7");
        SubjectResponse english = new SubjectResponse();
        english.setSubjectId(2);
        english.setSubjectName("English");
        // English (id 2) is kept as the only chosen subject, so the home page shows three tabs:
        // its own two and English.
        DBUtil.saveGetDBList(Collections.singletonList(english), SubjectResponse.class);
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        home = fragment(main, HomePageFragment.class);
    }

    @After
    public void tearDown() {
        // The kept subject and anything else stored locally are removed after each test.
        DBUtil.getInstance().deleteDatabase();
    }

    /** The feed shows the grade's adverts, recommended, living and news rows and lessons, then its next page. */
    @Test
    public void feedShowsTheGradesLessonsAndLoadsTheNextPage() {
        XRecyclerView feed = fragment(main, HomeAllFragment.class).requireView().findViewById(R.id.rv_list);
        await(() -> !feed.isDataEmpty());
        List<String> all = grade7Lessons(lesson -> true);
        // More than ten lessons are seeded, so the first page shows the first ten and the rest
        // need the next page.
        assertTrue(all.size() > 10);
        assertEquals(all.subList(0, 10), feedData(feed, 3, (LessonResponse l) -> l.getLessonName()));
        // The feed's living section shows the first two living lessons.
        assertEquals(grade7Lessons(HomePageTest::living).subList(0, 2), feedData(feed, 2, (LessonResponse l) -> l.getLessonName()));
        assertEquals(Arrays.asList("Sports day", "Fractions contest"), feedData(feed, 4, (NewsResponse n) -> n.getMessageName()));
        List<String> recommended = new ArrayList<>();
        // Each recommended row holds a group of CommendResponse, and their term names are joined
        // in order.
        for (List<CommendResponse> group : feedData(feed, 1, (List<CommendResponse> g) -> g)) {
            group.forEach(c -> recommended.add(c.getTermName()));
        }
        assertEquals(Arrays.asList("Fractions", "Equations"), recommended);
        BannerViewPager<AdvertResponse, ?> banner = fragment(main, HomeAllFragment.class).requireView().getRootView()
                .findViewById(R.id.banner_homePage);
        // The banner's data is checked apart from the list's rows; the wait needs exactly one
        // non-null advert.
        await(() -> banner.getData().size() == 1 && banner.getData().get(0) != null);
        assertEquals("ad-1", banner.getData().get(0).getAdvertId());

        // Starts the adapter's load of the next page directly, without a scroll.
        feed.getAdapter().getLoadMoreModule().loadMoreToLoading();
        await(() -> feedData(feed, 3, (LessonResponse l) -> l.getLessonName()).size() > 10);
        // After the next page, the lesson rows hold every grade-7 lesson in the server's order.
        assertEquals(all, feedData(feed, 3, (LessonResponse l) -> l.getLessonName()));

        // a lesson's row opens that lesson
        int first = firstRow(feed, 3);
        // firstRow gives a data index, but header layouts come before the data in the
        // RecyclerView. The header count is added to get the position of the view.
        find(row(feed.getRecyclerView(), first + feed.getAdapter().getHeaderLayoutCount()), R.id.group_lesson).performClick();
        // The lesson's id travels as the "Intent_args_00" extra, and the first lesson is L701.
        assertEquals("L701", startedIntent(LessonDetailsActivity.class).getStringExtra("Intent_args_00"));
    }

    /** A subject's tab lists the grade's lessons of that subject; the open-lessons tab its free ones. */
    @Test
    public void subjectTabsListTheirLessons() {
        SlidingTabLayout tabs = home.requireView().findViewById(R.id.tab_homePage);
        await(() -> tabs.getTabCount() == 3);
        // The tab strip's first child holds one view per tab: 0 and 1 are the page's own, and 2 is
        // English.
        LinearLayout tabViews = (LinearLayout) tabs.getChildAt(0);

        tabViews.getChildAt(2).performClick();
        // English's tab puts the pager on page 1.
        assertEquals(1, ((ViewPager) home.requireView().findViewById(R.id.vp_homePage)).getCurrentItem());
        // This one list is read again after tab 1 is clicked, where it must show the free lessons
        // instead of English's.
        XRecyclerView lessons = fragment(main, LessonBySubjectFragment.class).requireView().findViewById(R.id.rv_list);
        List<String> english = grade7Lessons(lesson -> lesson.get("subjectId").getAsInt() == 2);
        await(() -> rows(lessons, (LessonResponse l) -> l.getLessonName()).equals(english));

        tabViews.getChildAt(1).performClick();
        // Open lessons are the grade-7 lessons whose realPrice is 0.
        List<String> free = grade7Lessons(lesson -> lesson.get("realPrice").getAsDouble() == 0);
        await(() -> rows(lessons, (LessonResponse l) -> l.getLessonName()).equals(free));

        tabViews.getChildAt(0).performClick();
        // Tab 0 brings the pager back to page 0.
        assertEquals(0, ((ViewPager) home.requireView().findViewById(R.id.vp_homePage)).getCurrentItem());
    }

    /** The "all" of the living section lists the grade's living lessons; of the news section, the news. */
    @Test
    public void livingLessonsAndNewsListTheirs() {
        XRecyclerView feed = fragment(main, HomeAllFragment.class).requireView().findViewById(R.id.rv_list);
        await(() -> !feed.isDataEmpty());
        // Added to each data index below to get the view's position in the RecyclerView.
        int headers = feed.getAdapter().getHeaderLayoutCount();

        // sectionHeader(feed, 2) finds the living section's header, whose tv_homeHeadAll opens the
        // full list.
        find(row(feed.getRecyclerView(), sectionHeader(feed, 2) + headers), R.id.tv_homeHeadAll).performClick();
        LivingLessonActivity living = next(LivingLessonActivity.class);
        XRecyclerView livingList = living.findViewById(R.id.rv_list);
        await(() -> !livingList.isDataEmpty());
        assertEquals(grade7Lessons(HomePageTest::living), rows(livingList, (LessonResponse l) -> l.getLessonName()));

        find(row(feed.getRecyclerView(), sectionHeader(feed, 4) + headers), R.id.tv_homeHeadAll).performClick();
        NewsOrgListActivity news = next(NewsOrgListActivity.class);
        XRecyclerView newsList = news.findViewById(R.id.rv_list);
        await(() -> !newsList.isDataEmpty());
        // The full news list also holds a third item that the feed's two-row news section leaves
        // out.
        assertEquals(Arrays.asList("Sports day", "Fractions contest", "Library hours"),
                rows(newsList, (NewsResponse n) -> n.getMessageName()));
        row(newsList.getRecyclerView(), 1).performClick();
        // Row 1 is the second news item, whose id is N2.
        assertEquals("N2", startedIntent(NewsDetailsActivity.class).getStringExtra("Intent_args_00"));
    }

    /** A search word lists the matching lessons, resources, teachers and the schools of matching news; a school opens its account. */
    @Test
    public void searchWordListsWhatMatches() {
        GlobalSearchActivity search = openSearch();
        assertEquals(Arrays.asList("Maths", "English"), hotWords(search));

        SearchAllActivity found = search(search, "fractions");
        assertEquals(Collections.singletonList("Fractions"), tab(found, 0, (LessonResponse l) -> l.getLessonName()));
        assertEquals(Collections.singletonList("Fractions worksheet"), tab(found, 1, (ResourcesResponse r) -> r.getCoursewareName()));
        // Tab 2 lists teachers and is empty for this word; tab 3 lists the schools of the news
        // that matches.
        assertEquals(Collections.emptyList(), tab(found, 2, (UserInfoBean u) -> u.getNickname()));
        assertEquals(Collections.singletonList("Lakeside Academy"), tab(found, 3, (UserInfoBean u) -> u.getNickname()));
        // the school opens the page of its account
        XRecyclerView schools = results(found, 3);
        // With the header count as the position, this is the first data row.
        row(schools.getRecyclerView(), schools.getAdapter().getHeaderLayoutCount()).performClick();
        UserDetailsActivity school = next(UserDetailsActivity.class);
        TextView name = school.findViewById(R.id.tv_userNickName);
        // The nickname is filled once the account has loaded, so the wait is on its text.
        await(() -> name.getText().length() > 0);
        assertEquals("Lakeside Academy", name.getText().toString());

        // A second word searched from the same search screen starts a new result screen.
        SearchAllActivity teachers = search(search, "wang");
        assertEquals(Collections.singletonList("Wang Teacher"), tab(teachers, 2, (UserInfoBean u) -> u.getNickname()));
    }

    /** Five digits are a lesson code: a known one opens its lesson, an unknown one is searched as a word. */
    @Test
    public void lessonCodeOpensItsLesson() {
        GlobalSearchActivity search = openSearch();
        type(search, "70006");
        // 70006 is a known lesson code and opens L706 directly.
        assertEquals("L706", startedIntent(LessonDetailsActivity.class).getStringExtra("Intent_args_00"));

        type(search, "99999");
        // 99999 matches no lesson, so the same text goes to the word search.
        assertEquals("99999", startedIntent(SearchAllActivity.class).getStringExtra("Intent_args_00"));
    }

    private GlobalSearchActivity openSearch() {
        home.requireView().findViewById(R.id.tv_homeSearch).performClick();
        return next(GlobalSearchActivity.class);
    }

    private static List<String> hotWords(GlobalSearchActivity search) {
        android.view.ViewGroup words = search.findViewById(R.id.data_hotSearch);
        // Waits for the hot-search words to arrive, then reads each child's tv_searchContent in
        // order.
        await(() -> words.getChildCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < words.getChildCount(); i++) {
            texts.add(((TextView) find(words.getChildAt(i), R.id.tv_searchContent)).getText().toString());
        }
        return texts;
    }

    private static void type(GlobalSearchActivity search, String text) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(text);
        // Sends IME_ACTION_SEARCH to the field, as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static SearchAllActivity search(GlobalSearchActivity search, String word) {
        type(search, word);
        // The result screen is built from the intent that the search screen started, which must
        // carry the word as its extra.
        Intent intent = startedIntent(SearchAllActivity.class);
        assertEquals(word, intent.getStringExtra("Intent_args_00"));
        return Robolectric.buildActivity(SearchAllActivity.class, intent).setup().visible().get();
    }

    /** The rows of the result tab at this position, once it has been shown. */
    private static <T> List<String> tab(SearchAllActivity found, int position, java.util.function.Function<T, String> text) {
        return rows(results(found, position), text);
    }

    /** The list of the result tab at this position, once it has been shown. */
    private static XRecyclerView results(SearchAllActivity found, int position) {
        ViewPager pages = found.findViewById(R.id.vp_search);
        // The page is selected first, so its fragment exists to be found below.
        pages.setCurrentItem(position);
        // Maps a tab position to its fragment's type argument, so position 3, the schools tab, has
        // type -1.
        int type = new int[]{1, 2, 3, -1}[position];
        // orElseThrow fails the test if no fragment has that type.
        SearchAllFragment page = (SearchAllFragment) found.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchAllFragment && f.requireArguments().getInt("Intent_args_00") == type)
                .findFirst().orElseThrow();
        XRecyclerView list = page.requireView().findViewById(R.id.rv_list);
        // A page count past 1 is taken as the sign that the first page has arrived.
        await(() -> list.getPage() > 1);
        return list;
    }

    /** The data of the feed's rows of this type (headers left out). */
    @SuppressWarnings("unchecked")
    private static <T, R> List<R> feedData(XRecyclerView feed, int type, java.util.function.Function<T, R> value) {
        // The cast to T is unchecked: the caller's lambda parameter type must match the data of
        // that row type.
        List<R> values = new ArrayList<>();
        for (Object item : feed.getAdapter().getData()) {
            HomeSectionMultipleItem row = (HomeSectionMultipleItem) item;
            // Only rows that aren't headers count, so a section header is never passed to value.
            if (!row.isHeader() && row.getItemType() == type) {
                values.add(value.apply((T) row.getData()));
            }
        }
        return values;
    }

    /**
     * Gives a data index, not a view position; throws if no row has this type.
     */
    private static int firstRow(XRecyclerView feed, int type) {
        List<?> data = feed.getAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            HomeSectionMultipleItem row = (HomeSectionMultipleItem) data.get(i);
            if (!row.isHeader() && row.getItemType() == type) {
                return i;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    /**
     * Headers are matched by getHeaderItemType, while data rows are matched by getItemType; throws
     * if the section has no header.
     */
    private static int sectionHeader(XRecyclerView feed, int type) {
        List<?> data = feed.getAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            HomeSectionMultipleItem row = (HomeSectionMultipleItem) data.get(i);
            if (row.isHeader() && row.getHeaderItemType() == type) {
                return i;
            }
        }
        throw new AssertionError("no header of type " + type);
    }
}
