/*
 * Runs the start-up screen. Until the guide has been shown, it offers three swipeable guide pages
 * with dot indicators; otherwise it goes straight to the splash view. The splash path checks
 * connectivity, then either animates a default picture or starts SplashDataThread, whose reply
 * flows through StartUpHandler and PictureLoadListener. Each of these paths ends in an animation
 * listener that calls scheduleSkipToHome, whose Timer opens the home screen three seconds later.
 * The package-visible splashImage, splashAnimation and handler are the state those helper classes
 * reach into.
 */
package com.melvavio.zuiwuhan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.torrovel.common_lib.client.common.prefs.AppSettings;
import com.torrovel.common_lib.client.common.utils.FileUtils;
import com.torrovel.common_lib.network.NetworkUtils;

import java.util.Timer;

public class StartUpActivity extends Activity implements OnGestureListener {
	/**
	 * Ranges from 0 to guideImages.length; reaching the length means the user swiped past the last
	 * page.
	 */
	private int currentPage = 0;// 当前所在页
	private int[] guideImages;// 引导页图片数组
	private ImageView[] indicators;// 引导页标志栏
	private ViewFlipper guideFlipper;
	private GestureDetector gestureDetector;
	private Animation inAnimation;// flipper进入动画
	private Animation outAnimation;// flipper离开动画
	private Animation reverseInAnimation;
	private Animation reverseOutAnimation;
	/**
	 * Replaced by each scheduleSkipToHome call, so onDestroy cancels only the most recent timer.
	 */
	private Timer skipTimer;
	private LinearLayout indicatorLayout;
	private FrameLayout flipperLayout;
	private RelativeLayout homeLayout;
	ImageView splashImage;
	Animation splashAnimation;
	Handler handler;
	
	/**
	 * Built in the constructor so the handler exists before onCreate and before any
	 * SplashDataThread posts to it.
	 */
	public StartUpActivity() {
		this.handler = new StartUpHandler(this);
	}

	/**
	 * 导航栏的图片的布局
	 */
	private ImageView createPageView(int image) {
		ImageView pageView = new ImageView(this);
		pageView.setImageResource(image);
		pageView.setScaleType(ScaleType.CENTER_CROP);
		return pageView;
	}

	/**
	 * Marks only the dot at currentPage as pressed; callers pass an index below
	 * guideImages.length, since indicators has that same length.
	 */
	private void updateIndicator(int currentPage) {
		for (int i = 0; i < guideImages.length; i++) {
			if (i == currentPage)
				indicators[i].setBackgroundResource(R.drawable.point_pressed);
			else
				indicators[i].setBackgroundResource(R.drawable.point_normal);
		}
	}

	/**
	 * Offline, it shows the default background and leaves NoNetworkAnimationListener to schedule
	 * the home switch. Online, a missing SD card only triggers a warning, and splash data is still
	 * loaded.
	 */
	private void checkNetworkAndProceed() {
		if (!NetworkUtils.isConnected(this)) {
			Toast.makeText(this, "检测到你没有联网,您将无法查看新闻", Toast.LENGTH_LONG).show();
			splashImage.setBackgroundResource(R.drawable.default_bg);
			splashImage.startAnimation(splashAnimation);
			// 对启动页的动画进行监听
			splashAnimation.setAnimationListener(new NoNetworkAnimationListener(this));
		} else {
			if (!FileUtils.isSdCardMounted()) {
				Toast.makeText(this, "您未安装存储卡,部分功能将无法使用", Toast.LENGTH_LONG).show();
			}
			loadSplashData();
		}
	}

	/**
	 * Called from animation-end callbacks; the queued task fires 3000 ms later.
	 */
	final void scheduleSkipToHome() {
		skipTimer = new Timer();
		skipTimer.schedule(new SkipToHomeTask(this), 3000);
	}

	private void bindViews() {
		flipperLayout = (FrameLayout) findViewById(R.id.flipperLayout);
		homeLayout = (RelativeLayout) findViewById(R.id.homeLayout);
		splashImage = (ImageView) findViewById(R.id.bg_home_header);
		indicatorLayout = (LinearLayout) findViewById(R.id.layout_point);
		splashAnimation = AnimationUtils.loadAnimation(this, R.anim.splash);
	}

	/**
	 * The guide flag is saved before any page is viewed, so leaving mid-guide skips the guide on
	 * the next launch.
	 */
	private void initGuidePages() {
		AppSettings.setGuideShown(true);
		guideFlipper = (ViewFlipper) findViewById(R.id.view_guide);
		gestureDetector = new GestureDetector(this);
		inAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
		outAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
		reverseInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
		reverseOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);

		// The indicator count and the last-page check in onFling both follow this array's length.
		guideImages = new int[] { R.drawable.guide_pager_1, R.drawable.guide_pager_2, R.drawable.guide_pager_3 };

		for (int i = 0; i < guideImages.length; i++) {
			guideFlipper.addView(createPageView(guideImages[i]));
		}
		// 初始化导航栏的图片
		indicators = new ImageView[guideImages.length];
		for (int i = 0; i < indicators.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			imageView.setScaleType(ScaleType.CENTER_CROP);
			indicators[i] = imageView;
			if (i == 0) {
				indicators[i].setBackgroundResource(R.drawable.point_pressed);
			} else {
				indicators[i].setBackgroundResource(R.drawable.point_normal);
			}

			LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Margins are in pixels, so adjacent dots sit 20 px apart.
			indicatorParams.leftMargin = 10;
			indicatorParams.rightMargin = 10;
			indicatorLayout.addView(imageView, indicatorParams);
		}
	}

	/**
	 * 显示默认的启动页图片,用于获取启动页数据或图片失败的情况
	 */
	public void showSplashPicture() {
		splashImage.setBackgroundResource(R.drawable.default_bg);
		splashImage.startAnimation(splashAnimation);
		splashAnimation.setAnimationListener(new FallbackAnimationListener(this));
	}

	protected void loadSplashData() {
		new SplashDataThread(this).start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_up);
		AppSettings.setFirstLogin(false);
		bindViews();
		// With the guide already shown, the flipper is hidden and the splash path starts at once.
		if (AppSettings.isGuideShown()) {
			// 直接显示启动页并获取网络启动页
			flipperLayout.setVisibility(View.GONE);
			homeLayout.setVisibility(View.VISIBLE);
			checkNetworkAndProceed();
		} else {
			// 初始化引导页
			initGuidePages();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null if no splash animation has finished yet; cancelling drops a pending jump to the
		// home screen once this activity is gone.
		if (skipTimer != null) {
			skipTimer.cancel();
		}
	}
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A fling counts only when it moves leftwards by more than 120 px; for example, 400 to 250
		// gives 150. Rightward flings return false and never go back a page.
		float limit = 120;
		if (e1.getX() - e2.getX() > limit) {
			if (currentPage < guideImages.length) {
				// 图片滑动加一
				currentPage++;
				guideFlipper.setInAnimation(inAnimation);
				guideFlipper.setOutAnimation(outAnimation);
				// With three pages, the third qualifying fling makes currentPage 3, which hides
				// the guide and starts the splash path instead of flipping. Later flings skip the
				// block but still return true.
				if (currentPage == guideImages.length) {
					flipperLayout.setVisibility(View.GONE);
					homeLayout.setVisibility(View.VISIBLE);
					checkNetworkAndProceed();
				} else {
					guideFlipper.showNext();
					updateIndicator(currentPage);
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector exists only after initGuidePages, so on the splash-only path touches are
		// ignored.
		return gestureDetector != null ? gestureDetector.onTouchEvent(event) : false;
	}

}
