/*
 * Full-screen, swipeable image viewer. start packs the URLs, optional names and a starting index
 * into the Intent, and onCreate reads them back and builds a pager with one zoomable PhotoView per
 * URL. It also shows an "n/total" indicator and the name for the current page. The listener from
 * initListener keeps both in step with swipes, and tapping an image returns its page index and
 * leaves.
 */
package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.zenbetor.me2.library.R;
import com.zenbetor.me2.library.ui.BaseActivity;

import java.util.ArrayList;

public class PhotoViewActivity extends BaseActivity {

    private static final String EXTRA_IMAGE_URL = "image_url";
    private static final String EXTRA_NICKNAME = "nickname";
    private static final String EXTRA_IMAGE_POSITION = "position";

    /**
     * For a single image, the URL goes into a one-element list with no names and start index 0, so
     * the indicator is hidden and no name is shown.
     */
    public static void start(Context context, String imgUrl) {
        ArrayList<String> urls = new ArrayList<>( 1);
        urls.add(imgUrl);
        start(context, urls, null, 0);
    }


    /**
     * nameList may be null. If it is given, it is indexed by page, so it needs an entry for every
     * page that can be shown.
     */
    public static void start(Context context, ArrayList<String> imgUrlList,ArrayList<String> nickname, int curPosition) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URL, imgUrlList);
        intent.putStringArrayListExtra(EXTRA_NICKNAME, nickname);
        intent.putExtra(EXTRA_IMAGE_POSITION, curPosition);
        context.startActivity(intent);

    }

    private int position;
    private ArrayList<String> imgList;
    private ArrayList<String> nameList;
    private NoScrollableViewPager mPager;
    private TextView tv_indicater;
    private TextView tv_answer_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (getIntent() != null) {
            imgList = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URL);
            nameList = getIntent().getStringArrayListExtra(EXTRA_NICKNAME);
            // The start index defaults to 0 when the extra is absent.
            position = getIntent().getIntExtra(EXTRA_IMAGE_POSITION, 0);
        }
        setContentView(R.layout.activity_photo_view);

        mPager = (NoScrollableViewPager) findViewById(R.id.pager);
        //全屏的ViewPager可以滑动
        mPager.setNoScroll(false);
        tv_indicater = (TextView) findViewById(R.id.tv_indicater);
        tv_answer_name = (TextView) findViewById(R.id.tv_answer_name);



        // The adapter must be set before setCurrentItem, because ViewPager ignores a current-item
        // request while it has no adapter.
        initAdapter();

        mPager.setCurrentItem(position);
        if (imgList.size() == 1) {
            tv_indicater.setVisibility(View.GONE);
        } else {
            // Example: position 2 of 5 images shows "3/5".
            tv_indicater.setText((position + 1) + "/" + imgList.size());
            tv_indicater.setVisibility(View.VISIBLE);
        }

        // The name label is shown only when a non-empty list was passed; otherwise it keeps the
        // visibility set in the layout.
        if(nameList != null && nameList.size()>0){
            tv_answer_name.setText(nameList.get(position));
            tv_answer_name.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initListener() {
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the newly selected index, so swiping to index 3 of 5 shows "4/5".
                tv_indicater.setText((position + 1) + "/" + imgList.size());
                if(nameList != null && nameList.size()>0){
                    tv_answer_name.setText(nameList.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initAdapter() {
        mPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each page gets a new PhotoView, and Glide loads the URL into it with the memory
                // cache skipped.
                PhotoView photoView = new PhotoView(PhotoViewActivity.this);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(PhotoViewActivity.this)
                        .load(imgList.get(position))
                        .apply(new RequestOptions() .skipMemoryCache(true))
                        .into(photoView);
                container.addView(photoView);
                // A tap stores the tapped page index under "CUR" with RESULT_OK, then runs back
                // navigation, so a caller that started this screen for a result learns the last
                // page viewed.
                photoView.setOnClickListener(v -> {
                    Intent data = new Intent();
                    data.putExtra("CUR", position);
                    setResult(RESULT_OK, data);
                    PhotoViewActivity.this.onBackPressed();
                });
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing pages the pager drops keeps only the pages it retains attached to the
                // container.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity check
                // matches them.
                return view == object;
            }
        });
    }

    /**
     * The BaseActivity hooks are empty here: this screen shows no messages or progress.
     */
    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void showProgressDialog() {

    }


}
