/*
 * A collapsible online-group panel with a clickable bar, built by inflating its layout into this
 * ConstraintLayout. The config's group mode picks which fragment goes into the panel container, or
 * hides the whole view. Tapping the bar slides the panel in or out. The view's tag records whether
 * the panel is expanded, and the bar's icon, text and new-message point are updated from that
 * state. While attached, the view can listen for chat notices and shows a shaking point for
 * notices that arrive while the panel is collapsed.
 */
package com.valdavex.onlinelib.custom_view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.zenbetor.me2.library.utils.AnimationUtil;
import com.zenbetor.me2.library.utils.FragmentManagerUtils;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.TVUtil;
import com.valdavex.onlinelib.R;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.OnlineManager;
import com.valdavex.onlinelib.onlineClassroom.online.dataSync.receive.IMReceive;
import com.valdavex.onlinelib.onlineClassroom.online.group.OnlineGroupFragment;
import com.valdavex.onlinelib.onlineClassroom.online.group.chatRoom.ChatRoomFragment;
import com.valdavex.onlinelib.onlineClassroom.online.group.onlinePeople.OnlinePeopleFragment;

public class OnlineGroupView extends ConstraintLayout implements IMReceive.NewMessageNoticeObserver {

	private ViewGroup bar_onlineGroup;
	private ViewGroup bar_normalContent;
	private ImageView bar_iconOnlineGroup;
	private TextView  bar_tvOnlineGroup;
	private View      bar_newMessagePoint;
	private ViewGroup bar_takeUserPhotoContent;
	private View      visible_onlineGroup;
	private View      line_w;
	
	public OnlineGroupView(@NonNull Context context) {
		super(context);
		init();
	}

	public OnlineGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public OnlineGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Views are looked up right after inflation, so every later method relies on the ids in
	 * online_group. showMessagePoint runs before any tag is set, so the bar starts with the
	 * collapsed icon and the "no news" text.
	 */
	private void init() {
		View.inflate(getContext(), R.layout.online_group, this);
		bar_onlineGroup = findViewById(R.id.bar_onlineGroup);
		bar_normalContent = findViewById(R.id.bar_normalContent);
		bar_iconOnlineGroup = findViewById(R.id.bar_iconOnlineGroup);
		bar_tvOnlineGroup = findViewById(R.id.bar_tvOnlineGroup);
		bar_newMessagePoint = findViewById(R.id.bar_newMessagePoint);
		bar_takeUserPhotoContent = findViewById(R.id.bar_takeUserPhotoContent);
		visible_onlineGroup = findViewById(R.id.visible_onlineGroup);
		line_w = findViewById(R.id.line_w);

		
		ClickUtils.applySingleDebouncing(bar_onlineGroup, 500, v -> {
			// Fixing a wrap-content bar to its current pixel width means later text swaps between
			// unread and no-news keep the bar the same width.
			if (bar_onlineGroup.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
				bar_onlineGroup.getLayoutParams().width = bar_onlineGroup.getWidth();
			}
			showOrHide();
		});
		
		showMessagePoint(false);
		
		initFragment();
		
		TVUtil.INSTANCE.setFocusListener(bar_onlineGroup);
	}

	/**
	 * Nothing happens unless the context is a FragmentActivity; in that case the fragment is not
	 * added and visibility is left as it is. Mode values other than the four listed change
	 * nothing.
	 */
	public void initFragment() {
		FragmentManager fm = null;
		if (getContext() instanceof FragmentActivity) {
			fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
		}
		if (fm == null) {
			return;
		}
		
		// -1: hidden, 2: online people, 1: chat room, 0: class group
		int onlineGroupMode = OnlineManager.getInstance().getConfig().getOnlineGroupMode();
		if (onlineGroupMode == -1) {
			setVisibility(GONE);
		} else if (onlineGroupMode == 2) {
			initFragment(fm, OnlinePeopleFragment.class);
		} else if (onlineGroupMode == 1) {
			initFragment(fm, ChatRoomFragment.class);
			// The chat room mode starts with the panel collapsed without animating; the tag is
			// already null, so the state stays consistent.
			hideNoAnimation();
		} else if (onlineGroupMode == 0) {
			initFragment(fm, OnlineGroupFragment.class);
		}
	}
	
	/**
	 * An instance of the class already held by the manager is reused, so repeated calls add at
	 * most one fragment of that class into view_onlineGroup. The unchecked cast relies on the
	 * lookup returning an instance of classZ.
	 */
	private <T extends Fragment> T initFragment(FragmentManager fm, Class<T> classZ) {
		Fragment fragment = FragmentManagerUtils.getFragment(fm, classZ);
		if (fragment == null) {
			try {
				fragment = classZ.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
			FragmentUtils.add(fm, fragment, R.id.view_onlineGroup);
		}
		return (T) fragment;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		registerNewMessageNoticeObserver(true);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		registerNewMessageNoticeObserver(false);
		// Drops any pending photo-content reset so it cannot run after the view leaves the window.
		ThreadUtils.getMainHandler().removeCallbacks(takeUserRunnable);
	}

	/**
	 * Registration only happens when the config enables chat notices. Unregistering sets the
	 * receiver's observer to null rather than removing only this view.
	 */
	private void registerNewMessageNoticeObserver(boolean register) {
		if (OnlineManager.getInstance().getConfig().isRegisterNewChatNotice()) {
			IMReceive.getInstance().setNewMessageNoticeObserver(register ? this : null);
		}
	}

	@Override
	public void newMessageNotice() {
		if (!isGroupVisible()) {
			showMessagePoint(true);
		}
	}

	private boolean newMessage;

	public void showMessagePoint(boolean newMessage) {
		// A repeated notice while the point is already showing returns here, so the shake
		// animation is not restarted each time.
		if (this.newMessage && newMessage) return;
		
		this.newMessage = newMessage;
		bar_newMessagePoint.setVisibility(newMessage ? VISIBLE : INVISIBLE);
		if (newMessage) {
			bar_newMessagePoint.startAnimation(new AnimationUtil().shakeYAnimation());
		}

		// For master or assistant users only the point changes; the icon and text are left as they
		// are.
		if (OnlineManager.getInstance().getOnlineInfo().isMasterOrAssistant()) {
			return;
		}

		if (!newMessage) {
			// The icon follows the panel state: message_h when expanded, message_n when collapsed.
			setIconDrawable(isGroupVisible() ? R.drawable.message_h : R.drawable.message_n);
		}
		setTextContent(getContext().getString(newMessage ? R.string.you_have_unread_news : R.string.no_news));
	}

	public void setTextContent(CharSequence text) {
		bar_tvOnlineGroup.setText(text);
	}

	public void setIconDrawable(@DrawableRes int resId) {
		bar_iconOnlineGroup.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
	}

	public void showOrHideMargin(boolean top, boolean bottom) {
		// This cast assumes the parent is a RelativeLayout. Bottom margin is the landscape
		// doodle-tools height; line_w's top margin is the toolbar height plus the status bar
		// height.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
		if (bottom) {
			layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.doodle_tools_land);
		} else {
			layoutParams.bottomMargin = 0;
		}

		
		ConstraintLayout.LayoutParams view2LayoutParams = (ConstraintLayout.LayoutParams) line_w.getLayoutParams();
		if (top) {
			view2LayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.toolbar_height) + BarUtils.getStatusBarHeight();
		} else {
			view2LayoutParams.topMargin = 0;
		}
	}

	private boolean mExpandSetScreenFull = false;

	public void whenExpandSetScreenFull(boolean setScreenFull) {
		mExpandSetScreenFull = setScreenFull;
	}

	public void doTakeUserPhoto(boolean show) {
		// INVISIBLE rather than GONE keeps the normal content's space, so the bar does not shrink
		// while the photo content shows. After 3000 ms the runnable calls this with false and
		// restores the normal content.
		bar_normalContent.setVisibility(show ? INVISIBLE : VISIBLE);
		bar_takeUserPhotoContent.setVisibility(show ? VISIBLE : GONE);
		if (show) {
			ThreadUtils.runOnUiThreadDelayed(takeUserRunnable, 3000);
		}
	}
	
	private Runnable takeUserRunnable = () -> doTakeUserPhoto(false);

	// A non-null tag marks the group panel as expanded.
	public boolean isGroupVisible() {
		return getTag() != null;
	}

	public void show() {
		showOrHide(true);
	}
	
	public void hide() {
		showOrHide(false);
	}

	public void hideNoAnimation() {
		visible_onlineGroup.setVisibility(GONE);
	}

	public void showOrHide() {
		showOrHide(!isGroupVisible());
	}
	
	private void showOrHide(boolean show) {
		Animation animation;
		if (show) {
			// The tag is set before the animation starts, so isGroupVisible is already true for
			// the showMessagePoint call at the end.
			setTag(true);
			animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_right_in);

			visible_onlineGroup.setVisibility(VISIBLE);
			if (mExpandSetScreenFull) {
				if (getContext() instanceof Activity) {
					ScreenUtil.setFullScreen((Activity) getContext());
				}
			}
		} else {
			setTag(null);
			animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_right_out);
			// Hiding the panel and leaving full screen wait for the slide-out to finish, so the
			// exit animation stays visible.
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {}
				@Override
				public void onAnimationEnd(Animation animation) {
					visible_onlineGroup.setVisibility(GONE);

					if (mExpandSetScreenFull) {
						if (getContext() instanceof Activity) {
							ScreenUtil.setNonFullScreen((Activity) getContext());
						}
					}
				}
				@Override
				public void onAnimationRepeat(Animation animation) {}
			});
		}
		
		// The animation runs on the whole view, not only the panel. Clearing the point here also
		// refreshes the icon for the new tag state.
		startAnimation(animation);
		showMessagePoint(false);
	}
}
