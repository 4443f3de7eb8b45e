/*
 * Shows one page of text in an in-app web view, chosen by the integer "type" extra that a
 * startLunch overload puts into the launching Intent. initData reads the extras and titles the
 * toolbar. It then either fetches HTML through the API helper and passes it to renderHtml, or
 * loads a page address with loadUrlPage or loadUrlWithSettings. Only the type 6 path installs
 * PageWebViewClient and ProgressChromeClient, which drive the progress bar. onDestroy uses the
 * shared subscription field and destroyed flag to cancel a pending request and tear down the
 * WebView, so late responses and callbacks leave the view alone.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.CreditRule;
import com.zennevan.dsgroupandroid.model.LookAgreement;
import com.zennevan.dsgroupandroid.model.NewsDetail;
import com.zennevan.emtandroid.base.BaseActivity;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import app.observer.BaseObserver;
import app.image.DensityUtils;
import app.image.RxUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class TextHtmlAct extends BaseActivity {

    /*
     3:用户协议
     4:隐私声明
     5:备案信息
     其他:账户积分规则
      */
    private int contentType;
    /**
     * Id sent with the protocol and news requests; it reads as 0 when the launching Intent has no
     * "id" extra.
     */
    private int newsId;
    private String  title=" ";
    /**
     * Header fields used only by the type 2 news page; initData overwrites the " " defaults with
     * the extras, which are null when the chosen overload did not send them.
     */
    private String newsTitle=" ";
    private String newsTime=" ";
    private String newsSource=" ";
    /**
     * Address loaded for type 6; initData sets it to null when no "url" extra was sent.
     */
    private String url="";

    @BindView(R.id.progressBar)
    public  ProgressBar progressBar;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.webview)
    public WebView webView;
    private Disposable subscription;
    /**
     * Set in onDestroy before the WebView is torn down; every WebView callback checks it so it
     * stops touching the progress bar once the activity is going away.
     */
    private boolean destroyed=false;

    @Override
    public int getLayoutId() {
        return R.layout.act_text_html;
    }

    @Override
    public void injectDependencies() {

    }


    /**
     * Jsoup parses the fragment into a complete document with html, head and body elements, and
     * the serialized document is what the WebView receives.
     */
    private String formatHtml(String htmlText) {
        Document document = Jsoup.parse(htmlText);
        return document.toString();

    }
    /**
     * Used by every network branch: it configures the WebView for static markup and loads it from
     * memory. Both clients are reset to plain instances here, so nothing on this path moves the
     * progress bar. It touches the view, so it must run on the main thread.
     */
    private void renderHtml(String html) {
        //设置是否支持js

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);  //支持缩放
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); //滚动条风格
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");  //设置编码格式
        //不阻塞加载网络图片
        webView.getSettings().setBlockNetworkImage(false);
        //设置字体大小
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        // With a null base URL the markup has no page address, so relative links inside it have
        // nothing to resolve against.
        webView.loadDataWithBaseURL(null, formatHtml(html), "text/html", "UTF-8", null);

    }

    /**
     * loadUrl is issued first; the remaining settings and the plain clients are then applied to
     * the same WebView while that page loads.
     */
    private void loadUrlPage(String url) {
        //设置是否支持js
        webView.getSettings().setJavaScriptEnabled(true);
        //展示网页内容,不建议把所有的 url 字段都传入此方法
        webView.loadUrl(url);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setBuiltInZoomControls(true);  //支持缩放
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); //滚动条风格
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDefaultTextEncodingName("UTF-8");  //设置编码格式
        //不阻塞加载网络图片
        webView.getSettings().setBlockNetworkImage(false);
        //设置字体大小
        webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);


    }


    /**
     * Used only for type 6. Beyond JavaScript and zoom, it enables DOM storage, database and app
     * cache, and fits wide pages to the screen through wide viewport plus overview mode. It
     * installs the two inner clients, so navigation goes through PageWebViewClient and progress
     * shows in the blue-tinted bar.
     */
    private void loadUrlWithSettings(String url) {
        progressBar.setProgressTintList(ColorStateList.valueOf(Color.BLUE));

        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //缩放操作
        //支持缩放，默认为true。是下面那个的前提。
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // The clients are set before loadUrl, so the first load already reports its start,
        // progress and finish to the bar.
        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());

        webView.loadUrl(url);
    }

    /**
     * 启动
     */
    public static void startLunch( Context context ,int id,int type,String title) {
        // Sends only title, type and id, so initData reads null for the url and news extras.
        Intent intent = new Intent( context, TextHtmlAct.class );
        intent.putExtra( "title", title );
        intent.putExtra( "type", type );
        intent.putExtra( "id", id );
        context.startActivity( intent );
    }

    /**
     * 启动
     */
    public static void startLunch( Context context, int id, int type, String title,String url) {
        Intent intent = new Intent( context, TextHtmlAct.class );
        intent.putExtra( "title", title );
        intent.putExtra( "type", type );
        // Only type 6 reads the url extra; other types ignore it.
        intent.putExtra( "url", url );
        intent.putExtra( "id", id);
        context.startActivity( intent );
    }
    /**
     * 启动
     */
    public static void startLunch( Context context, int id, int type, String title,String newsTitle, String newsTime, String newsSource) {
        Intent intent = new Intent( context, TextHtmlAct.class );
        intent.putExtra( "title", title );
        intent.putExtra( "type", type );
        intent.putExtra( "id", id);
        // The key is spelled "newsTile" both here and in initData; the two must match or the news
        // title arrives as null.
        intent.putExtra( "newsTile", newsTitle);
        intent.putExtra( "newsTime", newsTime);
        intent.putExtra( "newsSource", newsSource);
        context.startActivity( intent );
    }
    @Override
    public void initData() {
        App.getInstance().onPrivacyTextPageShown();
        title=getIntent().getStringExtra("title");
        // A missing type reads as 0, which falls through to the final else and shows the credit
        // rule text.
        contentType=getIntent().getIntExtra("type",0);
        newsId=getIntent().getIntExtra("id",0);
        newsTitle=getIntent().getStringExtra("newsTile");
        newsTime=getIntent().getStringExtra("newsTime");
        newsSource=getIntent().getStringExtra("newsSource");
        url = getIntent().getStringExtra( "url" );

        setToolBar(toolBar,title);
        // Types 1, 2 and 3 and the fallback fetch HTML and keep the Disposable in subscription;
        // types 4, 5 and 6 only load an address and leave subscription null.
        if(contentType==1){
            subscription = App.getAppComponent().getApiHelper()
                    .getAppProtocolDetail(newsId)
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.<String>handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<String>(this,false){
                        @Override
                        public void onNext(@NonNull String html) {
                            // The style makes every img a centered block whose width is the screen
                            // width in dp minus 20. For example, if px2dp returns 360, the rule
                            // reads width:340px and the height scales automatically.
                            String css =
                                    "<head><style>img{width:" + (DensityUtils.px2dp( DensityUtils.getScreenWidth(activity) )- 20)+"px; height: auto ;margin:0 auto; display:block  !important;}</style></head>";
                            renderHtml( css + html);
                        }
                    });
        }else if(contentType==2){
            subscription = App.getAppComponent().getApiHelper()
                    .getNewsDetail(newsId)
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.<NewsDetail>handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<NewsDetail>(this,false){
                        @Override
                        public void onNext(@NonNull NewsDetail newsDetail) {
                            // Builds a centered title and a row with time and source at half width
                            // each; a null value from the extras is concatenated as the text null.
                            String newsHeader= "<h3 style=\"padding: 5px 0;text-align: center;\">"
                                    +newsTitle
                                    +"</h3>" + "<div style=\"overflow: hidden;margin: 0 0 10px 0\">"
                                    + "<P style=\"float: left;text-align: center;width: 50%;\">"+newsTime+"</P>"
                                    + "<P style=\"float: left;text-align: center ;width: 50%\">"+newsSource+"</P></div>";

                            String css =
                                    "<head><style>img{width:" + (DensityUtils.px2dp( DensityUtils.getScreenWidth(activity) )- 20)+"px; height: auto ;margin:0 auto; display:block  !important;}</style></head>";
                            String text=newsHeader+css+newsDetail.Content;
                            renderHtml(text);
                        }
                    });
        }else if(contentType==3){
            subscription = App.getAppComponent().getApiHelper()
                    .getLookAgreement()
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.<LookAgreement>handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<LookAgreement>(this,false){
                        @Override
                        public void onNext(LookAgreement lookAgreement) {
                            String css =
                                    "<head><style>img{width:" + (DensityUtils.px2dp( DensityUtils.getScreenWidth(activity) )- 20)+"px; height: auto ;margin:0 auto; display:block  !important;}</style></head>";
                            renderHtml(css+lookAgreement.AgreementInfo);
                        }
                    });

        }else if(contentType==4){
            //隐私声明
            loadUrlPage("http://api.company.example/private.html");
        }else if(contentType==5){
            //备案信息
            loadUrlPage("https://beian.miit.gov.cn");
        }
        else if(contentType==6){
            loadUrlWithSettings(url);
        }else{
            subscription = App.getAppComponent().getApiHelper()
                    .getCreditRule()
                    .compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.<CreditRule>handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<CreditRule>(this,false){
                        @Override
                        public void onNext(CreditRule creditRule) {
                            String css =
                                    "<head><style>img{width:" + (DensityUtils.px2dp( DensityUtils.getScreenWidth(activity) )- 20)+"px; height: auto ;margin:0 auto; display:block  !important;}</style></head>";
                            renderHtml(css+creditRule.RuleDesc);

                        }
                    });
        }
    }
    /**
     * Installed only by loadUrlWithSettings. It keeps navigation inside this WebView, apart from
     * links matching two patterns, and shows the progress bar from page start until finish or
     * error.
     */
    public class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Links matching either pattern go to another app through ACTION_VIEW. If no activity
            // handles them, startActivity throws, the error is printed and the link falls through
            // to the WebView.
            if (url.contains("weixin://") || url.contains("wx.tenpay.com")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning true after loading the link manually tells the WebView that the navigation
            // has already been handled.
            view.loadUrl(url);
            return  true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Guarded because page callbacks can still arrive while the activity is finishing or
            // after onDestroy has nulled progressBar.
            if (!destroyed && !isFinishing())
            if( progressBar != null)
                progressBar.setVisibility( View.VISIBLE );
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            if (!destroyed && !isFinishing() )
            if( progressBar != null)
                progressBar.setVisibility( View.GONE );
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            // A failed load hides the bar the same way a finished one does.
            if (!destroyed && !isFinishing())
            if( progressBar != null)
                progressBar.setVisibility( View.GONE );
        }
    }

    /**
     * Passes the WebView's loading percentage, 0 to 100, to progressBar under the same lifecycle
     * guard as the page callbacks.
     */
    public class ProgressChromeClient extends WebChromeClient{

            @Override
            public void onProgressChanged (WebView view, int newProgress){
                if (!destroyed && !isFinishing())
                if( progressBar != null)
                    progressBar.setProgress(newProgress);
            }
        }

    @Override
    public void onDestroy() {
        // Disposing first stops a pending response from reaching onNext and calling renderHtml on
        // a WebView that is about to be destroyed.
        if(subscription!=null)
            subscription.dispose();

        // Setting the flag and clearing progressBar before the teardown makes any callback that
        // still fires skip the bar.
        destroyed=true;
        progressBar=null;
        // 卸载 WebView
        if (webView != null){
            // The clients are detached before the blank load and stopLoading, so those steps call
            // nothing back into this activity. destroy then releases the WebView before
            // super.onDestroy runs.
            webView.setWebViewClient( null);
            webView.setWebChromeClient( null);
            webView.loadUrl( "about:blank" );
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the bar when the activity leaves the screen; onPageStarted shows it again on the
        // next load.
        if( progressBar != null)
            progressBar.setVisibility( View.GONE );
    }
}
