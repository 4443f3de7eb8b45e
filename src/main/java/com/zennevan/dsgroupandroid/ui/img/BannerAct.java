/*
 * A banner detail screen: a WebView header shows the banner's HTML body, and below it a paged list
 * of posts that can be praised and added to. The extra "bannerId" passed to startLunch selects the
 * banner. initData sends two requests, one for the detail and one for page 1, and the replies
 * arrive in showBannerDetail and showBannerDynamic. Scrolling to the end calls
 * onLoadMoreRequested, which uses the totals saved from page 1 and the fields pageIndex and
 * isLoadMore. stateError depends on those same fields to undo a failed page request.
 */
package com.zennevan.dsgroupandroid.ui.img;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.CircleBanner;
import com.zennevan.dsgroupandroid.model.Dynamic;
import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.ui.PublishDynamicAct;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.SpacesItemDecoration;
import com.zennevan.emtandroid.base.BaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.adapter.DynamicAdapter;
import app.contract.CircleBannerContract;
import app.presenter.DynamicPresenter2;
import app.image.DensityUtils;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class BannerAct extends BaseActivity<DynamicPresenter2> implements CircleBannerContract.View2, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_dynamic)
    public RecyclerView rvDynamic;
    @BindView(R.id.btn_publish)
    public FloatingActionButton btnPublish;
    /**
     * This field is not bound by id. initData looks it up inside the inflated header view.
     */
    public WebView detailWebView;
    private long bannerId;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_publish)
    public TextView tvPublish;
    @BindView(R.id.ll_comment)
    public LinearLayout llComment;
    /**
     * Set only by showBannerDynamic, from TotalPage and TotalRecord. Both are 0 until that first
     * page arrives.
     */
    public int maxIndex, maxCount;
    /**
     * Only one position is held. A second praise tap before the first reply arrives overwrites it,
     * so praiseSuccess updates the row that was tapped last.
     */
    private int praisePosition;
    public boolean isLoadMore = false;
    /**
     * pageIndex is raised before each load-more request, and stateError lowers it again if that
     * request fails.
     */
    public int pageSize = 10, pageIndex = 1;
    private DynamicAdapter dynamicAdapter;
    public CircleBanner banner;

    /**
     * Jsoup wraps the fragment in a full html/head/body document. The style head prepended by
     * showBannerDetail therefore ends up in the document head.
     */
    private String parseHtmlText(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        String docHtml = doc.toString();
        return docHtml;
    }

    private void praiseDynamic(int position) {
        if (!checkLogin(true)) return;
        this.praisePosition = position;
        // position 0 is the header view
        presenter.praiseDynamic(((Dynamic) dynamicAdapter.getItem(position - 1)).DynamicStateId);
    }

    @Override
    public void rightOnClick(View view) {

    }

    private void loadDetailHtml(String html) {
        detailWebView.getSettings().setJavaScriptEnabled(true);
        // 支持缩放
        detailWebView.getSettings().setBuiltInZoomControls(true);
        detailWebView.getSettings().setDisplayZoomControls(false);
        detailWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        detailWebView.setWebChromeClient(new WebChromeClient());
        detailWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        detailWebView.getSettings().setBlockNetworkImage(false);
        String body = parseHtmlText(html);
        // A null base URL means the HTML is loaded as inline data, with UTF-8 stated both here and
        // in the settings.
        detailWebView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
        detailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // 这个事件就是 html 页面加载完毕后触发的回掉
                // 允许我们在这里重置 webView 的高度

                int width = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // Measuring with UNSPECIFIED in both directions lets the WebView take its full
                // content height. Inside the list header this shows the whole page instead of a
                // clipped part.
                int height = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                // 重置webview大小
                webView.measure(width, height);
            }
        });
    }

    public static void startLunch(Context context, long id) {
        Intent intent = new Intent(context, BannerAct.class);
        intent.putExtra("bannerId", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_banner;
    }

    @Override
    public void injectDependencies() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, " ");
        // The field's current value, 0 before any assignment, is the fallback when the extra is
        // absent.
        bannerId = getIntent().getLongExtra("bannerId", bannerId);
        rvDynamic.setLayoutManager(new FullyLinearLayoutManager(activity, FullyLinearLayoutManager.VERTICAL, false));
        rvDynamic.setHasFixedSize(true);
        rvDynamic.addItemDecoration(new SpacesItemDecoration(DensityUtils.dpToPx(10.0F)));
        dynamicAdapter = new DynamicAdapter(new ArrayList<>());
        View headView = View.inflate(activity, R.layout.banner_head_view, null);
        detailWebView = findView(headView, R.id.webView);
        // The header is kept visible even while the post list is empty, so the banner detail still
        // shows when there are no posts.
        dynamicAdapter.setHeaderAndEmpty(true);
        dynamicAdapter.addHeaderView(headView);
        rvDynamic.setAdapter(dynamicAdapter);
        // A zero change duration stops the row from animating when updatePraise refreshes it.
        rvDynamic.getItemAnimator().setChangeDuration(0);
        dynamicAdapter.setPraiseListener(this::praiseDynamic);
        // The detail and the first page are requested separately, and their replies can arrive in
        // either order.
        presenter.loadBannerDetail(bannerId);
        presenter.loadBannerDynamic(pageIndex, pageSize);
        dynamicAdapter.setOnLoadMoreListener(this, rvDynamic);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: the first page returns 7 of pageSize 10 items. That is fewer than a full page,
        // so the list ends here and no request is sent. The first branch passes true, while the
        // second uses the default form.
        if (pageIndex > maxIndex || dynamicAdapter.getData().size() < pageSize) {
            dynamicAdapter.loadMoreEnd(true);
        } else if (dynamicAdapter.getData().size() >= maxCount) {
            dynamicAdapter.loadMoreEnd();
        } else {
            isLoadMore = true;
            // The page number is raised before the call, and isLoadMore marks the request so
            // stateError can undo it.
            presenter.loadMoreDynamic(++pageIndex, pageSize);
        }
    }

    @OnClick(R.id.btn_publish)
    public void onViewClicked() {
        if (!checkLogin(true)) return;
        // The banner id is sent as a string tag so the new post is published under this banner.
        PublishDynamicAct.startLunch(activity, PublishDynamicAct.PublishType.banner, bannerId + "");
    }

    @Override
    public void praiseSuccess() {
        dynamicAdapter.updatePraise(praisePosition);
    }

    @Override
    public void publish(DynamicList data) {
        // New posts are inserted at data index 0, just below the header, and the list scrolls back
        // to the top to show them.
        dynamicAdapter.addData(0, data.DynamicStateList);
        rvDynamic.scrollToPosition(0);
    }

    @Override
    public void showBannerDetail(CircleBanner info) {
        this.banner = info;
        // The banner name becomes the toolbar title and a share icon is shown. rightOnClick is
        // empty, so tapping the icon has no effect.
        setToolBar(toolBar, info.BannerName, getResources().getDrawable(R.mipmap.share_icon));
        if (!TextUtils.isEmpty(info.Detail)) {
            // Example: if pxToDp gives 360 for the screen width, the rule becomes
            // img{width:340px}. Each image is then centred at that width with its height scaled.
            loadDetailHtml("<head><style>img{width:" +
                    (DensityUtils.pxToDp(DensityUtils.getScreenWidth(activity) ) - 20 ) + "px; height: auto ;margin:0 auto; display:block  !important;}</style></head>" +
                    info.Detail);
        }

    }

    @Override
    public void showBannerDynamic(DynamicList data) {
        maxIndex = data.TotalPage;
        maxCount = data.TotalRecord;
        // Replaces the whole list with the first page. The totals saved above limit later
        // load-more requests.
        dynamicAdapter.setNewData(data.DynamicStateList);
    }

    @Override
    public void showMoreDynamic(DynamicList data) {
        isLoadMore = false;
        // Appends the new page and clears isLoadMore, so a later error is not treated as a
        // load-more failure.
        dynamicAdapter.addData(data.DynamicStateList);
        dynamicAdapter.loadMoreComplete();
    }

    @Override
    public void stateError() {
        super.stateError();
        // Only a failed load-more is rolled back. pageIndex goes back to the last page that
        // loaded, and the adapter shows its retry state.
        if (isLoadMore) {
            isLoadMore = false;
            pageIndex--;
            dynamicAdapter.loadMoreFail();
        }
    }
}
