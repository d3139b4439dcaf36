/*
 * Shows one news category as a pull-to-refresh list, with an optional banner pager as the list
 * header. On start it fills the banners and news from NewsCacheDao, then after two seconds starts
 * a header refresh. That refresh leads RefreshRunnable to send banner and article-id requests on
 * background threads. ResponseHandler gets the replies back on the handler's thread, rebuilds the
 * banners, sorts the ids and calls loadNewsPage, which requests details for one ten-id page at a
 * time. The paging fields, the lists and headerAdded are shared with those helper classes in this
 * package.
 */
package com.melvavio.zuiwuhan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvavio.zuiwuhan.R;
import com.melvavio.zuiwuhan.adapter.NewsAdapter;
import com.melvavio.zuiwuhan.model.ArticleId;
import com.melvavio.zuiwuhan.model.Banner;
import com.melvavio.zuiwuhan.model.NewsItem;
import com.torrovel.common_lib.client.common.utils.ImageLoaderHelper;
import com.torrovel.common_lib.client.selview.OnFooterRefreshListener;
import com.torrovel.common_lib.client.selview.OnHeaderRefreshListener;
import com.torrovel.common_lib.client.selview.PullToRefresh;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.melvavio.zuiwuhan.net.ServerAddress;

/**
 * 新闻列表(横幅展示部分)、（新闻列表部分）
 * 
 */
public class NewsListFragment extends CacheFragment implements ViewPager.OnPageChangeListener, OnFooterRefreshListener, OnHeaderRefreshListener {

	/**
	 * 顶部横幅相关
	 */
	View bannerHeader;
	public ViewPager bannerPager;
	private TextView bannerTitle;
	/**
	 * Titles kept in the same order as bannerImages; onPageSelected reads the title at the
	 * selected index.
	 */
	private String[] bannerTitles;
	ImageView[] bannerImages;
	/**
	 * One indicator dot per banner; highlightDot gives the focus drawable to the dot at the
	 * current page and the plain drawable to the rest.
	 */
	private ImageView[] pageDots;
	LinearLayout dotContainer;
	
	

	/**
	 * 数据请求总列表（新闻基本数据）
	 */
	List<Banner> banners;
	/**
	 * Case 68 of ResponseHandler starts a new list and each page reply appends to it, so after
	 * load-more it holds every page loaded so far.
	 */
	List<NewsItem> newsItems;
	/**
	 * All ids of the category, sorted by ResponseHandler; loadNewsPage takes slices of pageSize
	 * from it.
	 */
	List<ArticleId> articleIds;

	
	/**
	 * 新闻展示列表相关
	 */
	PullToRefresh refreshLayout;
	ListView newsList;
	/** 当前页索引 */
	int pageIndex = 0;
	/** 是否没有更多数据了 */
	boolean noMoreData = false;
	/** 当前页开始位置 */
	private int pageStart = 0;
	/**
	 * Replaced on every showNewsList call; onActivityResult and ItemClickListener use whichever
	 * instance is current.
	 */
	NewsAdapter newsAdapter;
	/** 记载横幅展示内容是否已添加为列表头部 */
	boolean headerAdded = false;
	/** 当前新闻类型 */
	private int newsType = -1;
	
	/**
	 * A Handler created with no Looper argument binds to the thread that builds the fragment, so
	 * the request threads' replies are handled on that thread.
	 */
	Handler handler = new ResponseHandler(this);
	
	/**
	 * 初始化界面UI和事件绑定
	 */
	private void initViews() {
	
		// Inflated with no parent so it can be given to the ListView as a header; it holds the
		// pager, the title and the dot container.
		bannerHeader = LayoutInflater.from(activity).inflate(R.layout.sub_news_banner, null);

		refreshLayout = (PullToRefresh) findView(R.id.sub_news_list_parent);
		refreshLayout.setOnHeaderRefreshListener(this);
		refreshLayout.setOnFooterRefreshListener(this);
		

		bannerPager = (ViewPager) bannerHeader.findViewById(R.id.sub_banner_pager);
		bannerTitle = (TextView) bannerHeader.findViewById(R.id.sub_banner_title);
		newsList = (ListView) findView(R.id.sub_news_list);
		dotContainer = (LinearLayout) bannerHeader.findViewById(R.id.sub_banner_dots_container);
		// The header is added as not selectable, so taps on it are not delivered to
		// ItemClickListener. headerAdded tracks it because onActivityCreated and ResponseHandler
		// later remove or re-add it depending on whether banners exist.
		newsList.addHeaderView(bannerHeader, null, false);
		headerAdded = true;
	}
	
	/**
	 * Builds one dot and one image per banner, focuses the first dot and title, then sets a new
	 * pager adapter. banners must not be empty, because bannerTitles[0] is read. Each call appends
	 * dots, so callers clear dotContainer first.
	 */
	final void showBanners() {
		pageDots = new ImageView[banners.size()];
		for (int i = 0; i < pageDots.length; i++) {
			ImageView dot = new ImageView(activity);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			dot.setLayoutParams(param);
			dot.setScaleType(ImageView.ScaleType.CENTER_CROP);
			pageDots[i] = dot;
			if (i == 0) {
				pageDots[i].setBackgroundResource(R.drawable.home_viewpage_focuse);
			} else {
				pageDots[i].setBackgroundResource(R.drawable.home_viewpage_unfocuse);
			}
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin = 5;
			layoutParams.rightMargin = 5;
			dotContainer.addView(dot, layoutParams);
		}
		bannerImages = new ImageView[banners.size()];
		bannerTitles = new String[banners.size()];
		for (int i = 0; i < bannerImages.length; i++) {
			ImageView imageView = new ImageView(activity);
			bannerImages[i] = imageView;
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// The image URL is the server address from ServerAddress followed by the banner's file
			// path, with advertise_default given as the default drawable.
			ImageLoaderHelper.displayImage(activity, imageView, ServerAddress.of("http://203.0.113.10:8090") + banners.get(i).getFilepath(), R.drawable.advertise_default);
			bannerTitles[i] = banners.get(i).getTitle();
		}
		bannerTitle.setText(bannerTitles[0]);
		// The listener is what keeps the title and dots in step as pages change.
		bannerPager.setAdapter(new BannerPagerAdapter(this));
		bannerPager.setOnPageChangeListener(this);
	}
	
	/**
	 * 请求新闻横幅数据
	 */
	final void loadBanners() {
		try {
			// Request body is {"cid": <news type>}; for NewsTypeFiveFragment this is {"cid":5}.
			JSONObject json = new JSONObject();
			json.put("cid", getNewsType());
			fetchBanners(json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 加载新闻列表
	 */
	final void loadArticles() {
		try {
			// Same {"cid": type} body as loadBanners, but it goes to the article-id request.
			JSONObject json = new JSONObject();
			json.put("cid", getNewsType());
			fetchArticles(json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// This layout holds the PullToRefresh parent and the ListView that initViews looks up.
		return inflater.inflate(R.layout.sub_news_list_item, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views must exist before the cache checks below, because those checks touch dotContainer
		// and newsList.
		initViews();

		// 加载banner数据
		if (newsCache.countBanners(getNewsType() + "") > 0) { // 本地查询有缓存的Banner数据
			// The type is passed as a string, so 5 becomes "5", which matches how ResponseHandler
			// writes cache rows.
			banners = newsCache.queryBanners(getNewsType() + "");
			dotContainer.removeAllViews();
			if (banners != null && banners.size() > 0) {
				showBanners();
			}
		} else { // 本地没有缓存，移除横幅头部
			// With no cached banners the header is removed now; ResponseHandler adds it back when
			// a reply brings banners.
			headerAdded = false;
			newsList.removeHeaderView(bannerHeader);
		}

		// 加载新闻列表
		if (newsCache.countNews(getNewsType() + "") > 0) { // 本地查询有缓存的新闻数据(首页)
			newsItems = newsCache.queryNews(getNewsType() + "");
			if (newsItems != null && newsItems.size() > 0) {
				showNewsList();
			}
		}

		// 延时触发下拉刷新以请求数据
		new Handler().postDelayed(new RefreshDoneRunnable(this), 2000);

	}
	
	/**
	 * pageDots must already have been built by showBanners.
	 */
	private void highlightDot(int position) {
		for (int i = 0; i < pageDots.length; i++) {
			if (i == position) {
				pageDots[i].setBackgroundResource(R.drawable.home_viewpage_focuse);
			} else {
				pageDots[i].setBackgroundResource(R.drawable.home_viewpage_unfocuse);
			}
		}
	}
	
	/**
	 * 展示新闻列表
	 */
	public void showNewsList() {

		// Builds a new adapter over the current newsItems, then selects pageStart so a load-more
		// lands on its page; page 1 gives pageStart 10.
		if (newsAdapter != null) {
			newsAdapter = null;
		}
		newsAdapter = new NewsAdapter(activity, newsItems);
		newsList.setAdapter(newsAdapter);
		newsList.setSelection(pageStart);
		newsList.setOnItemClickListener(new ItemClickListener(this));
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Requests the ids of one page as a comma list. With 25 ids and pageSize 10, page 0 takes
	 * indexes 0-9 and page 1 takes 10-19. For page 2 the end is 30, which is not below 25, so size
	 * stays 25, indexes 20-24 are sent and noMoreData becomes true.
	 */
	public void loadNewsPage(int pageSize, int pageIndex) {

		int size = articleIds.size();
		int pageEndIndex = (pageIndex + 1) * pageSize;
		if (size > pageEndIndex) {
			size = pageEndIndex;
		} else {
			noMoreData = true;
		}
		String ids = "";
		for (int i = pageIndex * pageSize; i < size; i++) {
			ids += articleIds.get(i).getId() + ",";
		}
		// Saved so that showNewsList can select the first row of this page once its details
		// arrive.
		pageStart = pageIndex * pageSize;
		try {
			JSONObject json = new JSONObject();
			// The substring drops the trailing comma, so "3,7," becomes "3,7"; if the page holds
			// no ids, ids is empty and substring throws StringIndexOutOfBoundsException.
			json.put("aids", ids.substring(0, ids.length() - 1));
			// Hands the {"aids": ...} body to a SimpleArticleFetcher and starts it.
			new SimpleArticleFetcher(this, json).start();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the one ItemClickListener uses; with result code 2 the adapter redraws
		// its rows.
		if (requestCode == 0 && resultCode == 2) {
			newsAdapter.notifyDataSetChanged();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onHeaderRefresh(PullToRefresh view) {
		// A header pull waits three seconds, then RefreshRunnable resets paging and sends both
		// requests.
		new Handler().postDelayed(new RefreshRunnable(this), 3000);
	}
	
	public void fetchBanners(String json) {
		// The network call runs on its own thread, and its reply returns through handler as
		// message 17.
		new BannerRequestThread(this, json).start();
	}

	/* 指示点切换 */
	@Override
	public void onPageSelected(int position) {
		// position indexes bannerTitles in the same order showBanners filled it.
		bannerTitle.setText(bannerTitles[position]);
		highlightDot(position);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onFooterRefresh(PullToRefresh view) {
		// A footer pull waits three seconds, then LoadMoreRunnable requests the next page or
		// reports that none remain.
		new Handler().postDelayed(new LoadMoreRunnable(this), 3000);
	}
	
	public void fetchArticles(String json) {
		// A non-null reply returns through handler as message 68.
		new ArticleRequestThread(this, json).start();
	}
	public void setNewsType(int newsType) {
		// Subclasses call this in onCreate, before onActivityCreated reads the type; until then it
		// stays -1.
		this.newsType = newsType;
	}
	public int getNewsType() {
		return newsType;
	}
	

}
