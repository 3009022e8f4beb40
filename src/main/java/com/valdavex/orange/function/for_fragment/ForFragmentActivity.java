/*
 * Hosts a single fragment chosen by the caller under a toolbar titled by the caller. startActivity
 * packs the title and fragment class into the intent, and initIntent reads them back before
 * initView runs. initView then sets the title and adds a new instance of the class to the
 * container, unless the fragment manager already holds one.
 */
package com.valdavex.orange.function.for_fragment;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.FragmentUtils;
import com.zenbetor.me2.library.utils.FragmentManagerUtils;
import com.valdavex.orange.R;
import com.valdavex.orange.app.base.OrangeBaseActivity;
import com.valdavex.orange.app.base.OrangeBaseFragment;

public class ForFragmentActivity extends OrangeBaseActivity {


    private String mTitle;
    private Class<? extends OrangeBaseFragment> mFragmentCls;

    public static void startActivity(Context context, String title, Class<? extends OrangeBaseFragment> fragmentCls) {
        context.startActivity(new Intent(context, ForFragmentActivity.class)
            .putExtra("Intent_args_00", title)
            .putExtra("Intent_args_01", fragmentCls)
        );
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        mTitle = intent.getStringExtra("Intent_args_00");
        // Class is Serializable, so the fragment type travels as a serializable extra under the
        // same key that startActivity used.
        mFragmentCls = (Class<? extends OrangeBaseFragment>) intent.getSerializableExtra("Intent_args_01");
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_for_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolBarTitle(mTitle);

        try {
            if (FragmentManagerUtils.getFragment(getSupportFragmentManager(), mFragmentCls) == null) {
                FragmentUtils.add(getSupportFragmentManager(), mFragmentCls.newInstance(), R.id.fragment_container);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
