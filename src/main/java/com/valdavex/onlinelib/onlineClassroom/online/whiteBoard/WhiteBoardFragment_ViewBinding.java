/*
 * Connects a WhiteBoardFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It gives the clickable ones debounced
 * listeners that forward to the fragment's pageClick, rightToolsClick, leftToolsClick and
 * leftToolsClickMove handlers. Those clickable views are also kept in private fields so unbind can
 * later detach their listeners. unbind may run once, after which both the fragment's view fields
 * and these references are null.
 */
package com.valdavex.onlinelib.onlineClassroom.online.whiteBoard;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenbetor.me2.library.customView.ClickImageView;
import com.zenbetor.me2.library.customView.NoScrollableViewPager;
import com.zenbetor.me2.library.customView.SelectorImageView;
import com.valdavex.onlinelib.custom_view.AudioLevelView;
import com.valdavex.onlinelib.custom_view.PutUpView;
import com.valdavex.onlinelib.custom_view.board.BoardView;

public class WhiteBoardFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private WhiteBoardFragment target;

    /**
     * References to every view that got a click listener, held only so unbind can remove those
     * listeners. Views bound without a listener are not kept here.
     */
    private View view989;
    private View view98a;
    private View view983;
    private View view9aa;
    private View view95e;
    private View viewb3e;
    private View view98f;
    private View view97f;
    private View view977;
    private View view916;
    private View view9a8;
    private View view955;
    private View view974;
    private View view97a;
    private View view981;

    /**
     * Each lookup throws if the id is missing from source, and each typed lookup also throws if
     * the view has another class. A layout change that drops or retypes one of these ids therefore
     * fails here instead of leaving a null field. The description string passed to each lookup
     * names the field and handler and only shows up in that error message.
     */
    public WhiteBoardFragment_ViewBinding(final WhiteBoardFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found, cast into the fragment's field,
        // remembered in a private field and then given its listener.
        View view;
        target.rl_boardGroup = Utils.findRequiredViewAsType(source, com.valdavex.onlinelib.R.id.rl_boardGroup, "field 'rl_boardGroup'", RelativeLayout.class);
        target.rl_white_board = Utils.findRequiredViewAsType(source, com.valdavex.onlinelib.R.id.rl_white_board, "field 'rl_white_board'", RelativeLayout.class);
        // Bound as a plain View, so a widget of any class with this id is accepted.
        target.view_right = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.view_right, "field 'view_right'");
        target.vp_ppt = Utils.findRequiredViewAsType(source, com.valdavex.onlinelib.R.id.vp_ppt, "field 'vp_ppt'", NoScrollableViewPager.class);
        target.boardView = Utils.findRequiredViewAsType(source, com.valdavex.onlinelib.R.id.boardView, "field 'boardView'", BoardView.class);
        target.web_container = Utils.findRequiredViewAsType(source, com.valdavex.onlinelib.R.id.web_container, "field 'web_container'", RelativeLayout.class);
        target.ll_tools_bottom = Utils.findRequiredViewAsType(source, com.valdavex.onlinelib.R.id.ll_tools_bottom, "field 'll_tools_bottom'", LinearLayout.class);
        target.tools_page = Utils.findRequiredViewAsType(source, com.valdavex.onlinelib.R.id.tools_page, "field 'tools_page'", RelativeLayout.class);
        // The left arrow, right arrow and page label all call pageClick. The clicked view p0 is
        // the only thing that tells the handler which of them was tapped.
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.iv_pageLeft, "field 'iv_pageLeft' and method 'pageClick'");
        target.iv_pageLeft = Utils.castView(view, com.valdavex.onlinelib.R.id.iv_pageLeft, "field 'iv_pageLeft'", ClickImageView.class);
        view989 = view;
        // DebouncingOnClickListener ignores further clicks on this or any other debounced view
        // until the main thread has handled the pending one. A quick double tap therefore reaches
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pageClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.iv_pageRight, "field 'iv_pageRight' and method 'pageClick'");
        target.iv_pageRight = Utils.castView(view, com.valdavex.onlinelib.R.id.iv_pageRight, "field 'iv_pageRight'", ClickImageView.class);
        view98a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pageClick(p0);
            }
        });
        // Mute-all, voice and camera all call rightToolsClick with the clicked view.
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.iv_mute_All, "field 'iv_mute_All' and method 'rightToolsClick'");
        target.iv_mute_All = Utils.castView(view, com.valdavex.onlinelib.R.id.iv_mute_All, "field 'iv_mute_All'", SelectorImageView.class);
        view983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightToolsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.iv_voice, "field 'iv_voice' and method 'rightToolsClick'");
        target.iv_voice = Utils.castView(view, com.valdavex.onlinelib.R.id.iv_voice, "field 'iv_voice'", AudioLevelView.class);
        view9aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightToolsClick(p0);
            }
        });
        // iv_answer is bound as a field only, with no listener, so its clicks do not go through
        // this binding.
        target.iv_answer = Utils.findRequiredViewAsType(source, com.valdavex.onlinelib.R.id.iv_answer, "field 'iv_answer'", PutUpView.class);
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.iv_camera, "field 'iv_camera' and method 'rightToolsClick'");
        target.iv_camera = Utils.castView(view, com.valdavex.onlinelib.R.id.iv_camera, "field 'iv_camera'", SelectorImageView.class);
        view95e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightToolsClick(p0);
            }
        });
        // The page label is clickable too and shares pageClick with the two arrows.
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.tv_page, "field 'tv_page' and method 'pageClick'");
        target.tv_page = Utils.castView(view, com.valdavex.onlinelib.R.id.tv_page, "field 'tv_page'", TextView.class);
        viewb3e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pageClick(p0);
            }
        });
        // Pencil, mark, geometric, paint type, undo, album, delete and increase all call
        // leftToolsClick with the clicked view. Adding another left tool here means the handler
        // must recognise that view as well.
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.iv_pencil, "field 'iv_pencil' and method 'leftToolsClick'");
        target.iv_pencil = Utils.castView(view, com.valdavex.onlinelib.R.id.iv_pencil, "field 'iv_pencil'", SelectorImageView.class);
        view98f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftToolsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.iv_mark, "field 'iv_mark' and method 'leftToolsClick'");
        target.iv_mark = Utils.castView(view, com.valdavex.onlinelib.R.id.iv_mark, "field 'iv_mark'", SelectorImageView.class);
        view97f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftToolsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.iv_geometric, "field 'iv_geometric' and method 'leftToolsClick'");
        target.iv_geometric = Utils.castView(view, com.valdavex.onlinelib.R.id.iv_geometric, "field 'iv_geometric'", SelectorImageView.class);
        view977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftToolsClick(p0);
            }
        });
        // The paint-type container itself is the click target, not a child image.
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.fl_paint_type, "field 'fl_paint_type' and method 'leftToolsClick'");
        target.fl_paint_type = Utils.castView(view, com.valdavex.onlinelib.R.id.fl_paint_type, "field 'fl_paint_type'", FrameLayout.class);
        view916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftToolsClick(p0);
            }
        });
        // The colour swatch is bound as a field only and gets no listener.
        target.v_paintColor = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.v_paintColor, "field 'v_paintColor'");
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.iv_undo, "field 'iv_undo' and method 'leftToolsClick'");
        target.iv_undo = Utils.castView(view, com.valdavex.onlinelib.R.id.iv_undo, "field 'iv_undo'", ClickImageView.class);
        view9a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftToolsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.iv_album, "field 'iv_album' and method 'leftToolsClick'");
        target.iv_album = Utils.castView(view, com.valdavex.onlinelib.R.id.iv_album, "field 'iv_album'", ClickImageView.class);
        view955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftToolsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.iv_delete, "field 'iv_delete' and method 'leftToolsClick'");
        target.iv_delete = Utils.castView(view, com.valdavex.onlinelib.R.id.iv_delete, "field 'iv_delete'", SelectorImageView.class);
        view974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftToolsClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.iv_increase, "field 'iv_increase' and method 'leftToolsClick'");
        target.iv_increase = Utils.castView(view, com.valdavex.onlinelib.R.id.iv_increase, "field 'iv_increase'", ClickImageView.class);
        view97a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftToolsClick(p0);
            }
        });
        // Unlike the other left tools, the move tool calls leftToolsClickMove with no argument, so
        // that handler never sees which view was tapped.
        view = Utils.findRequiredView(source, com.valdavex.onlinelib.R.id.iv_move, "field 'iv_move' and method 'leftToolsClickMove'");
        target.iv_move = Utils.castView(view, com.valdavex.onlinelib.R.id.iv_move, "field 'iv_move'", SelectorImageView.class);
        view981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftToolsClickMove();
            }
        });
        // Looked up as a field with no listener, like iv_answer and v_paintColor.
        target.btn_test = Utils.findRequiredViewAsType(source, com.valdavex.onlinelib.R.id.btn_test, "field 'btn_test'", Button.class);
    }

    @Override
    public void unbind() {
        WhiteBoardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields lets the old view hierarchy be collected while the
        // fragment instance lives on. Any later use of these fields then throws a
        // NullPointerException instead of touching detached views.
        target.rl_boardGroup = null;
        target.rl_white_board = null;
        target.view_right = null;
        target.vp_ppt = null;
        target.boardView = null;
        target.web_container = null;
        target.ll_tools_bottom = null;
        target.tools_page = null;
        target.iv_pageLeft = null;
        target.iv_pageRight = null;
        target.iv_mute_All = null;
        target.iv_voice = null;
        target.iv_answer = null;
        target.iv_camera = null;
        target.tv_page = null;
        target.iv_pencil = null;
        target.iv_mark = null;
        target.iv_geometric = null;
        target.fl_paint_type = null;
        target.v_paintColor = null;
        target.iv_undo = null;
        target.iv_album = null;
        target.iv_delete = null;
        target.iv_increase = null;
        target.iv_move = null;
        target.btn_test = null;

        // Each listener is an anonymous class holding the constructor's final target. Removing the
        // listeners stops the views from keeping the fragment reachable, and then the private
        // reference is dropped as well.
        view989.setOnClickListener(null);
        view989 = null;
        view98a.setOnClickListener(null);
        view98a = null;
        view983.setOnClickListener(null);
        view983 = null;
        view9aa.setOnClickListener(null);
        view9aa = null;
        view95e.setOnClickListener(null);
        view95e = null;
        viewb3e.setOnClickListener(null);
        viewb3e = null;
        view98f.setOnClickListener(null);
        view98f = null;
        view97f.setOnClickListener(null);
        view97f = null;
        view977.setOnClickListener(null);
        view977 = null;
        view916.setOnClickListener(null);
        view916 = null;
        view9a8.setOnClickListener(null);
        view9a8 = null;
        view955.setOnClickListener(null);
        view955 = null;
        view974.setOnClickListener(null);
        view974 = null;
        view97a.setOnClickListener(null);
        view97a = null;
        view981.setOnClickListener(null);
        view981 = null;
    }
}
