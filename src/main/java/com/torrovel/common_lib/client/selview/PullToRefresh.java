/*
 * Turns touch moves into a scroll of this layout that reveals a header above or a footer below the
 * wrapped list. onInterceptTouchEvent leaves gestures to the list until startPull finds it at an
 * edge. onTouchEvent then feeds moves to pull, and ACTION_UP or CANCEL calls release. A pull
 * released past the part's full height pins that part open and calls its listener. No new pull
 * starts while either part refreshes.
 */
package com.torrovel.common_lib.client.selview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrovel.common_lib.R;

/**
 * Wraps a list (its child in the layout). Pulling down at the top of the list shows the header and
 * starts a header refresh, pulling up at its bottom shows the footer and starts a footer refresh;
 * the listeners hear of them, and onHeaderRefreshComplete/onFooterRefreshComplete end them.
 * The header sits above the list and the footer below it; a pull scrolls this view to show them.
 */
public class PullToRefresh extends LinearLayout {

	/**
	 * Which gesture, if any, is in progress; release resets it to PULL_NONE.
	 */
	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	/**
	 * STATE_RELEASE means letting go now would start a refresh.
	 */
	private static final int STATE_PULL = 0;
	private static final int STATE_RELEASE = 1;
	private static final int STATE_REFRESHING = 2;

	private final View headerView;
	private final ImageView headerImage;
	private final ProgressBar headerProgress;
	private final TextView headerText;
	/**
	 * Filled in onFinishInflate, so the footer is added after the layout's own children and ends
	 * up last.
	 */
	private View footerView;
	private ImageView footerImage;
	private ProgressBar footerProgress;
	private TextView footerText;
	/**
	 * Decides whether a pull may start; if no child is an AdapterView it stays null and no pull
	 * ever starts, and with several the last one wins.
	 */
	private AdapterView<?> adapterView;

	/**
	 * Set in onMeasure and used both as the release threshold and as the scroll distance that
	 * shows each part.
	 */
	private int headerHeight;
	private int footerHeight;
	private int headerState = STATE_PULL;
	private int footerState = STATE_PULL;
	private int pullState = PULL_NONE;
	/**
	 * lastMotionY is the finger-down point and isn't updated on moves, so slop counts from there;
	 * pullStartY marks where the pull began, so the slop distance isn't pulled.
	 */
	private int lastMotionY;
	private int pullStartY;
	private final int touchSlop;
	/**
	 * Only pull-down checks this; pull-up works regardless.
	 */
	private boolean enablePullTorefresh = true;

	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;

	public PullToRefresh(Context context) {
		this(context, null);
	}

	public PullToRefresh(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = LayoutInflater.from(context).inflate(R.layout.refresh_header, this, false);
		headerImage = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
		headerProgress = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);
		headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
		addView(headerView, 0);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof AdapterView) {
				adapterView = (AdapterView<?>) getChildAt(i);
			}
		}
		footerView = LayoutInflater.from(getContext()).inflate(R.layout.refresh_footer, this, false);
		footerImage = (ImageView) footerView.findViewById(R.id.pull_to_load_image);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_progress);
		footerText = (TextView) footerView.findViewById(R.id.pull_to_load_text);
		addView(footerView);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	/** Turns the pull-down (header) gesture on or off. */
	public void setEnablePullTorefresh(boolean enable) {
		enablePullTorefresh = enable;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child == headerView || child == footerView) {
				// Header and footer get an unspecified height so they report their natural height;
				// every other child gets exactly this view's height and fills it.
				child.measure(exactWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			} else {
				child.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			}
		}
		headerHeight = headerView.getMeasuredHeight();
		// footerView is null until onFinishInflate, which runs only after XML inflation; until
		// then the footer counts as 0 high.
		footerHeight = footerView == null ? 0 : footerView.getMeasuredHeight();
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child == headerView) {
				// The header sits just above the top edge and the footer just below the bottom,
				// both hidden at scroll 0; scrollTo(0, -headerHeight) shows the whole header.
				child.layout(0, -headerHeight, width, 0);
			} else if (child == footerView) {
				child.layout(0, height, width, height + footerHeight);
			} else {
				child.layout(0, 0, width, height);
			}
		}
		// Re-pins a running refresh using the heights from the latest measure.
		if (headerState == STATE_REFRESHING) {
			scrollTo(0, -headerHeight);
		} else if (footerState == STATE_REFRESHING) {
			scrollTo(0, footerHeight);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		int y = (int) e.getY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// Returning true takes the gesture from the list, and later moves arrive in
			// onTouchEvent.
			if (startPull(y)) {
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int y = (int) e.getY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			// A started pull keeps pulling, and startPull here covers moves that arrive without
			// interception; returning true keeps the rest of the gesture here.
			if (pullState != PULL_NONE || startPull(y)) {
				pull(y);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			release();
			break;
		}
		return true;
	}

	/**
	 * Starts a pull when the finger has moved past the touch slop towards a header (list at its top)
	 * or a footer (list at its bottom), and no refresh is running.
	 */
	private boolean startPull(int y) {
		// With a slop of 16, a down at 100 and a move to 110 starts nothing; a move to 120 gives
		// 20 and checks the list's top.
		int deltaY = y - lastMotionY;
		if (adapterView == null || headerState == STATE_REFRESHING
				|| footerState == STATE_REFRESHING || Math.abs(deltaY) < touchSlop) {
			return false;
		}
		if (deltaY > 0 && enablePullTorefresh) {
			View first = adapterView.getChildAt(0);
			// An empty list has no first child and always allows a pull-down; otherwise item 0
			// must have its top at or below the top padding.
			if (first == null || (adapterView.getFirstVisiblePosition() == 0
					&& first.getTop() >= adapterView.getPaddingTop())) {
				pullState = PULL_DOWN;
			}
		} else if (deltaY < 0) {
			// Pull-up needs the last item visible with its bottom inside the bottom padding, so an
			// empty list never pulls up.
			View last = adapterView.getChildAt(adapterView.getChildCount() - 1);
			if (last != null && adapterView.getLastVisiblePosition() == adapterView.getCount() - 1
					&& last.getBottom() <= adapterView.getHeight() - adapterView.getPaddingBottom()) {
				pullState = PULL_UP;
			}
		}
		pullStartY = y;
		return pullState != PULL_NONE;
	}

	/** Moves the header or footer into view by half the distance pulled. */
	private void pull(int y) {
		// Moving 200 below pullStartY gives offset 100; with a header 80 high that reaches
		// STATE_RELEASE and scrolls to −100.
		int offset = (y - pullStartY) / 2;
		if (pullState == PULL_DOWN) {
			// Clamped so moving back past the start doesn't reveal the opposite part.
			offset = Math.max(offset, 0);
			setHeaderState(offset >= headerHeight ? STATE_RELEASE : STATE_PULL);
		} else {
			offset = Math.min(offset, 0);
			setFooterState(-offset >= footerHeight ? STATE_RELEASE : STATE_PULL);
		}
		scrollTo(0, -offset);
	}

	private void release() {
		// Only a pull that reached STATE_RELEASE refreshes and a shorter one snaps back; a plain
		// tap leaves the scroll alone, so a pinned refresh stays open.
		if (pullState == PULL_DOWN && headerState == STATE_RELEASE) {
			headerRefreshing();
		} else if (pullState == PULL_UP && footerState == STATE_RELEASE) {
			footerRefreshing();
		} else if (pullState != PULL_NONE) {
			scrollTo(0, 0);
		}
		pullState = PULL_NONE;
	}

	/** Shows the header refreshing and tells the header listener. */
	public void headerRefreshing() {
		setHeaderState(STATE_REFRESHING);
		scrollTo(0, -headerHeight);
		if (headerListener != null) {
			headerListener.onHeaderRefresh(this);
		}
	}

	private void footerRefreshing() {
		setFooterState(STATE_REFRESHING);
		scrollTo(0, footerHeight);
		if (footerListener != null) {
			footerListener.onFooterRefresh(this);
		}
	}

	public void onHeaderRefreshComplete() {
		setHeaderState(STATE_PULL);
		scrollTo(0, 0);
	}

	public void onFooterRefreshComplete() {
		setFooterState(STATE_PULL);
		scrollTo(0, 0);
	}

	private void setHeaderState(int state) {
		// pull calls this on every move, so the early return skips view updates when the state is
		// unchanged.
		if (state == headerState) {
			return;
		}
		headerState = state;
		showState(state, headerImage, headerProgress, headerText, R.string.pull_to_refresh_pull_label,
				R.string.pull_to_refresh_release_label, R.string.pull_to_refresh_refreshing_label);
	}

	private void setFooterState(int state) {
		if (state == footerState) {
			return;
		}
		footerState = state;
		showState(state, footerImage, footerProgress, footerText,
				R.string.pull_to_refresh_footer_pull_label, R.string.pull_to_refresh_footer_release_label,
				R.string.pull_to_refresh_footer_refreshing_label);
	}

	/** The arrow turns round once a release would refresh; a spinner replaces it while refreshing. */
	private static void showState(int state, ImageView image, ProgressBar progress, TextView text,
			int pullLabel, int releaseLabel, int refreshingLabel) {
		image.setVisibility(state == STATE_REFRESHING ? View.GONE : View.VISIBLE);
		image.setRotation(state == STATE_RELEASE ? 180 : 0);
		progress.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
		text.setText(state == STATE_REFRESHING ? refreshingLabel
				: state == STATE_RELEASE ? releaseLabel : pullLabel);
	}
}
