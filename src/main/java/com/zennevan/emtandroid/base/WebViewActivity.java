/*
 * Shows a web page in an embedded browser view with a progress bar and a toolbar title, and lets
 * page scripts open native screens. launch() puts the url, title and show flag into an Intent.
 * initData() reads them back, and initWebView() sets up the view: it configures settings, writes a
 * token cookie for the API base URL, installs the page client, chrome client and script bridge,
 * then loads the url. A file input on the page stores its callback in one of two fields and opens
 * a camera/gallery chooser. onActivityResult answers that callback with the chosen or photographed
 * image, or with null, and then clears it.
 */
package com.zennevan.emtandroid.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.body.AddressBody;
import com.zennevan.dsgroupandroid.ui.ChooseAddressAct;
import com.zennevan.dsgroupandroid.ui.LeaseStatisticsAct;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;
import com.zennevan.dsgroupandroid.ui.my.BandLookDetailAct;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.util2.MapNavigator;
import api.ApiService;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.image.KeyboardUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 功能描述：跳转WebView页面
 */
public class WebViewActivity extends SimpleActivity {

    /**
     * Filled by view binding from R.id.webView and set to null at the end of onDestroy.
     */
    @BindView(R.id.webView)
    public WebView webView;
    /**
     * Request code for the address picker that the page starts through JsBridge.chooseAddress.
     */
    public static final int REQUEST_CHOOSE_ADDRESS = 100;
    /**
     * Pending callback for the single-Uri file chooser form. The openFileChooser overloads set it,
     * and onActivityResult or clearUploadCallbacks answer and clear it.
     */
    public ValueCallback<Uri> mUploadCallBack;
    /**
     * Pending callback for the Uri-array form used by onShowFileChooser. Only one request is held;
     * a newer one overwrites it.
     */
    public ValueCallback<Uri[]> mUploadCallBackAboveL;
    /**
     * Ties the chooser result back to the pending upload callback in onActivityResult.
     */
    private final static int CHOOSER_REQUEST = 1;
    @BindView(R.id.progressbar)
    public NumberProgressBar progressbar;
    //web传入的url
    public String url;
    //网页标题
    public String title;
    //是否用网页标题更新 toolbar
    public boolean showToolbar;
    //跳转地址的选择地址实体对象
    public AddressBody addressBody;
    private static final int UNUSED_REQUEST_CODE = 2;

    /**
     * 打开图像文件选择器
     */
    public static void openChooser(WebViewActivity webViewActivity) {
        webViewActivity.openImageChooser();
    }

    /**
     * Collects launch options through chained setters. launch() reads only context, activity,
     * shareView, url, title and show; the other fields are not used there.
     */
    public static class LaunchBuilder {
        public String title;
        public String url;
        public String imgUrl;
        public String id;
        public int type;
        public View shareView;
        public Context context;
        public Activity activity;
        public boolean show;
        public boolean transparent;
        public boolean belongToMe;
        public String name;
        public String content;

        public boolean isShow() {
            return show;
        }

        public LaunchBuilder setShow(boolean show) {
            this.show = show;
            return this;
        }

        public LaunchBuilder setBelongToMe(boolean belongToMe) {
            this.belongToMe = belongToMe;
            return this;
        }

        public LaunchBuilder setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public LaunchBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public LaunchBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public LaunchBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public LaunchBuilder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * A non-null shareView makes launch() take the shared-element path, which also needs
         * activity, so set the two together.
         */
        public LaunchBuilder setActivityAndView(Activity activity, View shareView) {
            this.activity = activity;
            this.shareView = shareView;
            return this;
        }

        /**
         * Required in both branches of launch(), which start the screen from this context.
         */
        public LaunchBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public LaunchBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public LaunchBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public LaunchBuilder setTransparent(boolean transparent) {
            this.transparent = transparent;
            return this;
        }
    }

    /**
     * Sends null to each pending callback and clears its field, so the page's file input is
     * released after a cancel or failure and cannot be answered a second time.
     */
    private void clearUploadCallbacks() {
        if (mUploadCallBackAboveL != null) {
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }
        if (mUploadCallBack != null) {
            mUploadCallBack.onReceiveValue(null);
            mUploadCallBack = null;
        }
    }


    /**
     * Appended to the app's private files directory to form one path for the database and the app
     * cache, e.g. <filesDir>/webcache.
     */
    public static final String CACHE_DIR_NAME = "/webcache";

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSetting = webView.getSettings();
        // Uses the title from the intent first; onReceivedTitle may replace it once the page
        // reports its own title.
        setToolBar(toolBar, title);
        webSetting.setBlockNetworkImage(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);//支持网页的 viewport 设置
        webSetting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        String cachePath = getFilesDir().getAbsolutePath() + CACHE_DIR_NAME;
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabasePath(cachePath);
        webSetting.setAppCachePath(cachePath);
        // Caps the app cache at 1024 * 1024 * 20 = 20,971,520 bytes, that is 20 MB.
        webSetting.setAppCacheMaxSize(1024 * 1024 * 20);
        webSetting.setAppCacheEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // This mode constant exists only from API 21, hence the version check.
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//允许加载http和https混合的页面
        }

        // Runs before loadUrl at the end of this method, so the first request already carries the
        // token cookie.
        syncCookies(activity, ApiService.baseUrl);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                //证书错误时中止加载
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 电话链接交给系统处理，其余在当前页面加载
                if (url == null) return false;

                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // Below API 26 the client loads the URL itself and consumes the event. From API 26
                // on, returning false lets the view load it. Either way, navigation stays inside
                // this view.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });


        // Exposes JsBridge's annotated methods to page scripts under the global name dsgroup. It
        // is added before loadUrl, so the first page can already call it.
        webView.addJavascriptInterface(new JsBridge(), "dsgroup");

        webView.setWebChromeClient(new WebChromeClient() {
            // The three openFileChooser overloads match older engine signatures. Each stores the
            // single-Uri callback and opens the same chooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadCallBack = uploadMsg;
                WebViewActivity.openChooser(WebViewActivity.this);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadCallBack = uploadMsg;
                WebViewActivity.openChooser(WebViewActivity.this);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                mUploadCallBack = uploadFile;
                WebViewActivity.openChooser(WebViewActivity.this);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar can be null once the bindings are cleared, so late progress is ignored.
                // At 100 the bar hides; any lower value, e.g. 40, shows it with that value.
                if (progressbar == null) return;
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                    progressbar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                super.onReceivedTitle(webView, pageTitle);
                // The activity title always follows the page. The toolbar follows it only when the
                // isShow extra was true.
                setTitle(pageTitle);
                if (showToolbar && toolBar != null) {
                    setToolBar(toolBar, pageTitle);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means this code takes charge of answering the callback, which
                // onActivityResult or clearUploadCallbacks later do.
                mUploadCallBackAboveL = filePathCallback;
                WebViewActivity.openChooser(WebViewActivity.this);
                return true;
            }
        });

        webView.loadUrl(url);
    }

    /**
     * 调起相机、相册
     */
    @SuppressLint("CheckResult")
    private void openImageChooser() {
        // Asks for camera permission, then builds a chooser whose main intent is a gallery pick.
        // If the permission is denied, onNext still gets false and the chooser opens without the
        // camera option. Only an error from the permission stream releases the pending callback.
        new RxPermissions(WebViewActivity.this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean cameraGranted) {
                        Intent intent = new Intent(Intent.ACTION_PICK, (Uri) null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
                        chooser.putExtra(Intent.EXTRA_TITLE, "照片使用");
                        chooser.putExtra(Intent.EXTRA_INTENT, intent);
                        // Without the camera permission only the gallery is offered, and no
                        // earlier photo stands in for a cancelled pick.
                        mCameraFilePath = null;
                        if (cameraGranted) {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The photo path is a timestamped file in the external storage root,
                            // e.g. <root>/<current millis>.jpg. It is kept in mCameraFilePath
                            // because a capture with EXTRA_OUTPUT returns no data Uri to read.
                            String sdCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
                            mCameraFilePath = sdCardRoot + System.currentTimeMillis() + ".jpg";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Uri photoUri = FileProvider.getUriForFile(WebViewActivity.this, "com.zennevan.fileProvider", new File(mCameraFilePath));
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            } else {
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
                            }
                            // Adds the camera capture as an extra entry beside the gallery apps in
                            // the chooser.
                            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
                        }
                        startActivityForResult(chooser, CHOOSER_REQUEST);

                    }

                    @Override
                    public void onError(Throwable e) {
                        clearUploadCallbacks();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes every existing cookie, then sets a single token cookie for url. With no stored
     * token, the cookie is sent as an empty "token=". createInstance must run before
     * getInstance().sync() is called at the end.
     */
    private void syncCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        Token token = App.getAppComponent().getDataManager().getToken();
        cookieManager.setCookie(url, "token=" + (token == null ? "" : token.token));
        CookieSyncManager.getInstance().sync();
    }


    public class JsBridge {
        @JavascriptInterface
        public void chooseAddress (){
            startActivityForResult(new Intent(activity, ChooseAddressAct.class), REQUEST_CHOOSE_ADDRESS);
        }

        @JavascriptInterface
        public void turnLeasaStastics (){
            startActivity(new Intent(activity, LeaseStatisticsAct.class));
        }

        @JavascriptInterface
        public void hideKeyBord (){
            KeyboardUtils.hideSoftInput(webView);
        }

        @JavascriptInterface
        public void turnHouseDetail (String houseId){
            AgentHouseDetail2Act.startLunch(activity,houseId);
        }

        @JavascriptInterface
        public void turnHouseLook (int withSeeId){
            BandLookDetailAct.startLunch(activity,withSeeId,false);
        }

        @JavascriptInterface
        public void startNavi(String address, double latitude, double longitude) {
            MapNavigator  mapNavigator = new MapNavigator(activity);
            mapNavigator.navigateTo(address,latitude,longitude,null);
        }

    }

    /**
     * 相机拍照保存路径
     */
    public String mCameraFilePath;

    @Override
    public void initData() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Intent intent = getIntent();
        // The keys match those written in launch(): web_Title, web_url and isShow. If isShow is
        // absent it defaults to false.
        title = intent.getExtras().getString("web_Title");
        url = intent.getExtras().getString("web_url");
        showToolbar = intent.getExtras().getBoolean("isShow", false);
        WebView.setWebContentsDebuggingEnabled(false);
        // Runs last because initWebView reads url, title and showToolbar, which are set above.
        initWebView();
    }


    /**
     * Both branches put the same three extras. A non-null shareView adds a scene transition that
     * animates that view under the transition name "shareView".
     */
    public static void launch(LaunchBuilder builder) {
        if (builder.shareView != null) {
            Intent intent = new Intent();
            intent.setClass(builder.context, WebViewActivity.class);
            intent.putExtra("web_url", builder.url);
            intent.putExtra("web_Title", builder.title);
            intent.putExtra("isShow", builder.show);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(builder.activity, builder.shareView, "shareView");

            builder.context.startActivity(intent, options.toBundle());
        } else {
            Intent intent = new Intent();
            intent.setClass(builder.context, WebViewActivity.class);
            intent.putExtra("web_url", builder.url);
            intent.putExtra("web_Title", builder.title);
            intent.putExtra("isShow", builder.show);
            builder.context.startActivity(intent);
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chooses the Uri in this order: the gallery data when the result is RESULT_OK, otherwise
        // the camera file if it exists. Example: after a cancelled capture, data is null and the
        // file was never written, so uri stays null and both callbacks get null.
        if (requestCode == CHOOSER_REQUEST) {
            Uri uri = null;
            if (data != null && resultCode == RESULT_OK) {// 调起相册
                uri = data.getData();
            }

            //调起相机拍照时,需要手动扫描添加到系统相册
            if (uri == null && !TextUtils.isEmpty(mCameraFilePath)) {
                File cameraFile = new File(mCameraFilePath);
                if (cameraFile.exists()) {
                    uri = Uri.fromFile(cameraFile);
                    Intent intentAlbum = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(intentAlbum);
                }
            }

            if (uri != null) {
                // A content Uri is accepted without a file check because its path is not a file
                // system path. A file Uri must point to an existing regular file.
                String filepath = uri.getPath();
                if (!TextUtils.isEmpty(filepath)) {
                    File file = new File(filepath);
                    boolean isContent = "content".equals(uri.getScheme());
                    //照片文件还需要判断是否存在
                    if (isContent || (file.exists() && file.isFile())) {
                        Uri fileUri = isContent ? uri : Uri.fromFile(file);
                        // On API 21 and above the array callback is answered; below that, the
                        // single one. If the matching callback is absent, control falls through to
                        // clearUploadCallbacks.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (mUploadCallBackAboveL != null && fileUri != null) {
                                mUploadCallBackAboveL.onReceiveValue(new Uri[]{fileUri});
                                mUploadCallBackAboveL = null;
                                return;
                            }
                        } else {
                            if (mUploadCallBack != null && fileUri != null) {
                                mUploadCallBack.onReceiveValue(fileUri);
                                mUploadCallBack = null;
                                return;
                            }
                        }
                    }
                }
            }
            // Reached after a cancel, when no usable file was found, or when no matching callback
            // was pending. It releases whatever callback is still waiting.
            clearUploadCallbacks();
        }
    }


    /**
     * 返回键监听事件
     */
    @Override
    public void onBackPressedSupport() {
        // Back moves through the page history first and closes the screen only when there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from its parent, blanks the page and drops both clients before calling
        // destroy(), then clears the field.
        if (webView != null) {
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back only while the page has history; otherwise the default key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            onBackPressedSupport();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

}
