/*
 * Shows a brochure web page in a Tencent X5 WebView and turns the buildings the user picks into
 * shareable JPEG images. initData reads the launch extras, sets up the WebView with a token
 * cookie, and builds two popups up front. The toolbar's right button opens an action sheet that
 * sets shareMode and shows the share popup. Its share button pulls the building list from the page
 * into the selection popup; submitting asks for storage permission, calls the page's Printscreen,
 * then pulls base64 images back, saves them and passes the files to AppUtils.shareMultipleImages.
 * Owners can also edit or delete the brochure, and JsBridge lets the page open native screens.
 */
package com.zennevan.dsgroupandroid.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.BookBuild;
import com.zennevan.dsgroupandroid.model.BookSelected;
import com.zennevan.dsgroupandroid.model.FuncEntity;
import com.zennevan.dsgroupandroid.model.body.AddressBody;
import com.zennevan.dsgroupandroid.model.body.EditGroupBody;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;
import com.zennevan.dsgroupandroid.ui.my.BandLookDetailAct;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;
import com.zennevan.emtandroid.base.WebViewActivity;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.ConditionUtils;
import app.core.common.util.ImageUtils;
import app.image.KeyboardUtils;
import app.image.LogUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.adapter.AgentFunctionAdapter2;
import app.adapter.ChooseBuildAdapter;
import app.adapter.holder.ImageTextViewHolder;
import api.ApiService;
import app.core.sdk.util.AppUtils;
import app.util2.MapNavigator;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every popup and dialog here is created against activity and anchored to toolBar, so both must be
 * ready before initData runs its init methods.
 */
public class FloorBookDetailAct extends BaseActivity {
    @BindView(R.id.progressbar)
    public NumberProgressBar progressbar;
    @BindView(R.id.webView)
    public WebView webView;
    public String title;
    public boolean showTitleFlag;
    public String webUrl;


    /**
     * Appended to the app's private files directory in initWebView; the WebView's database and app
     * cache both go to that single path.
     */
    public static final String WEB_CACHE_DIR = "/webcache";
    @BindView(R.id.iv)
    public ImageView iv;

    /**
     * Paired by index with shareIconArr; initSharePopup reads both arrays with the same index, so
     * they must keep the same length and order.
     */
    private final String[] shareNameArr = new String[]{"微信好友", "朋友圈", "QQ好友", "QQ空间"};
    private final int[] shareIconArr = new int[]{R.drawable.umeng_socialize_wechat, R.drawable.umeng_socialize_wxcircle, R.drawable.umeng_socialize_qq, R.drawable.umeng_socialize_qzone};


    private ChooseBuildAdapter buildAdapter;


    private PopupWindow sharePopup;
    private PopupWindow buildPopup;
    /**
     * Taken from the "id" extra; it is both the id passed to the edit screen and the only field of
     * the delete request.
     */
    private String bookId;
    /**
     * Stays null unless the "type" extra is one of the five codes handled in initData.
     */
    private NewFloorBookAct.BrochureType bookType;
    private String picUrl;
    public String buildingName;
    private IosDialog deleteDialog;
    /**
     * Holds the permission and delete subscriptions so that onDestroy can cancel any still
     * pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ActionSheetDialog actionSheet;
    public AddressBody chosenAddress;
    /**
     * Read when printSelectedBuildings builds the Printscreen call, where it becomes the second
     * argument; each share item in the action sheet sets it just before the share popup opens.
     */
    private int shareMode = 1;//1含佣金说明，0不含佣金说明

    /**
     * Both branches put the same nine extras under the keys initData reads, including the
     * spellings "web_Title" and "BelongTome". The only difference is that a non-null shareView
     * adds a shared-element transition, which also needs launchBuilder.activity.
     */
    public static void launch(WebViewActivity.LaunchBuilder launchBuilder) {
        if (launchBuilder.shareView != null) {
            Intent intent = new Intent();
            intent.setClass(launchBuilder.context, FloorBookDetailAct.class);
            intent.putExtra("web_url", launchBuilder.url);
            intent.putExtra("web_Title", launchBuilder.title);
            intent.putExtra("isShow", launchBuilder.show);
            intent.putExtra("id", launchBuilder.id);
            intent.putExtra("pic", launchBuilder.imgUrl);
            intent.putExtra("BelongTome", launchBuilder.belongToMe);
            intent.putExtra("type", launchBuilder.type);
            intent.putExtra("name", launchBuilder.name);
            intent.putExtra("content", launchBuilder.content);
            // The scene transition pairs shareView with a view in this activity that has the
            // transition name "shareView".
            androidx.core.app.ActivityOptionsCompat options =
                    androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(launchBuilder.activity,
                            launchBuilder.shareView,
                            "shareView");
            launchBuilder.context.startActivity(intent, options.toBundle());
        } else {
            Intent intent = new Intent();
            intent.setClass(launchBuilder.context, FloorBookDetailAct.class);
            intent.putExtra("web_url", launchBuilder.url);
            intent.putExtra("web_Title", launchBuilder.title);
            intent.putExtra("isShow", launchBuilder.show);
            intent.putExtra("id", launchBuilder.id);
            intent.putExtra("pic", launchBuilder.imgUrl);
            intent.putExtra("BelongTome", launchBuilder.belongToMe);
            intent.putExtra("type", launchBuilder.type);
            intent.putExtra("name", launchBuilder.name);
            intent.putExtra("content", launchBuilder.content);
            launchBuilder.context.startActivity(intent);
        }
    }


    @Override
    public void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    public void initData() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Intent intent = getIntent();
        // launch always adds extras, so getExtras() is non-null when the activity is started
        // through it.
        title = intent.getExtras().getString("web_Title");
        webUrl = intent.getExtras().getString("web_url");
        bookId = intent.getExtras().getString("id");
        picUrl = intent.getExtras().getString("pic");
        buildingName = intent.getExtras().getString("name");
        content = intent.getExtras().getString("content");
        // Both flags default to false when the extra is missing. belongToMe decides which toolbar
        // icon and which action sheet appear.
        showTitleFlag = intent.getExtras().getBoolean("isShow", false);
        belongToMe = intent.getExtras().getBoolean("BelongTome", false);
        // Type codes 1651 to 1655 map to BrochureType. Any other value leaves bookType null, and that
        // null is what the edit action passes on.
        switch (intent.getIntExtra("type", 0)) {
            case 1651:
                bookType = NewFloorBookAct.BrochureType.PROVINCE;
                break;
            case 1652:
                bookType = NewFloorBookAct.BrochureType.PRICE;
                break;
            case 1653:
                bookType = NewFloorBookAct.BrochureType.NEW_BUILD;
                break;
            case 1654:
                bookType = NewFloorBookAct.BrochureType.BUILD;
                break;
            case 1655:
                bookType = NewFloorBookAct.BrochureType.INDIVIDUATION;
                break;
        }
        // Turns off remote debugging of WebView content before the view is configured.
        WebView.setWebContentsDebuggingEnabled(false);
        // The order matters: initWebView reads title, showTitleFlag and belongToMe, so the extras
        // must be read first. initBuildPopup must have run before loadBuildingsForShare uses
        // buildAdapter and buildPopup.
        initWebView();
        initSharePopup();
        initBuildPopup();
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    /**
     * Configures zoom, wide viewport, single-column layout, DOM storage and a disk cache, sets the
     * token cookie, and attaches the URL, JavaScript and progress handlers before loading webUrl
     * last.
     */
    private void initWebView() {
        final WebSettings websettings = webView.getSettings();
        setToolBar(toolBar, title);
        websettings.setLoadWithOverviewMode(true);
        websettings.setJavaScriptEnabled(true);
        websettings.setSupportZoom(true);
        websettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        websettings.setBuiltInZoomControls(true);
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        // For example, a files directory of /data/data/pkg/files gives
        // /data/data/pkg/files/webcache.
        String webCachePath = getFilesDir().getAbsolutePath() + WEB_CACHE_DIR;
        websettings.setDatabaseEnabled(true);
        websettings.setDomStorageEnabled(true);
        websettings.setDatabasePath(webCachePath);
        websettings.setAppCachePath(webCachePath);
        // The cast makes the product a long: 1024 * 1024 * 20 = 20,971,520 bytes, or 20 MB.
        websettings.setAppCacheMaxSize((long) 1024 * 1024 * 20);// 设置缓存大小
        websettings.setAppCacheEnabled(true);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        websettings.setSupportZoom(true);// 支持缩放
        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Runs before loadUrl so the first page request already carries the token cookie.
        syncCookies(activity, ApiService.baseUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView,
                                           SslErrorHandler sslErrorHandler,
                                           SslError sslError) {
                // Cancelling makes the WebView stop loading the page when the certificate check
                // fails, instead of going on.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                if (url == null) {
                    return false;
                }
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    webview.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Exposes JsBridge to the page under the name "dsgroup". Only its @JavascriptInterface
        // methods can be called from script.
        webView.addJavascriptInterface(new JsBridge(), "dsgroup");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Returns early when the progress bar binding is absent, so later progress
                // callbacks cannot fail on it.
                if (progressbar == null) {
                    return;
                }

                // At 100 the bar hides and the toolbar gets its right icon: book_menu for owners,
                // share_icon for everyone else. So the icon appears only after a page finishes
                // loading.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                    if (belongToMe)
                        setToolBar(toolBar, title, getResources().getDrawable(R.mipmap.book_menu));
                    else
                        setToolBar(toolBar, title, getResources().getDrawable(R.mipmap.share_icon));
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                    progressbar.setProgress(newProgress);
                }

            }

            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                super.onReceivedTitle(webView, pageTitle);
                // The page's own title replaces the launch title only when the "isShow" extra was
                // true.
                if (showTitleFlag && toolBar != null) {
                    setToolBar(toolBar, pageTitle);
                }
            }
        });
        webView.loadUrl(webUrl);
    }

    /**
     * Clears session cookies and then every stored cookie before setting "token=<saved token>" for
     * url. Afterwards the token is the only cookie this method leaves in place, and sync() flushes
     * it to storage.
     */
    private void syncCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除
        cookieManager.removeAllCookie();

        String token = "token" + "=" + App.getAppComponent().preferencesHelper().getToken();
        cookieManager.setCookie(url, token);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Callbacks the loaded page calls through window.dsgroup; each one opens a native screen or
     * action on this activity.
     */
    public class JsBridge {

        @JavascriptInterface
        public void startNavi(String address, double lat, double lng) {
            // Hands the place name and coordinates to MapNavigator, with null as the fourth
            // argument.
            new MapNavigator(activity).navigateTo(address, lat, lng, null);
        }

        @JavascriptInterface
        public void hideKeyBord() {
            KeyboardUtils.hideKeyboard(webView);
        }

        @JavascriptInterface
        public void turnLeasaStastics() {
            startActivity(new Intent(activity, LeaseStatisticsAct.class));
        }

        @JavascriptInterface
        public void turnHouseLook(int id) {
            BandLookDetailAct.startLunch(activity, id, false);
        }

        @JavascriptInterface
        public void turnHouseDetail(String id) {
            AgentHouseDetail2Act.startLunch(activity, id);
        }

        @JavascriptInterface
        public void chooseAddress() {
            // Request code 100 is the one onActivityResult checks before passing the chosen
            // address back to the page.
            startActivityForResult(new Intent(activity, ChooseAddressAct.class), 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is used; cancelling the address screen leaves
        // chosenAddress unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            chosenAddress = data.getParcelableExtra("addressBody");
            // The JSON goes into a single-quoted JS string, so backslashes are doubled first and
            // single quotes escaped second. Reversing the order would double the backslashes just
            // added to the quotes. For example, O'Hare becomes O\'Hare. The script's return value
            // is ignored.
            webView.evaluateJavascript("javascript:AddressInfo('" + ConditionUtils.toJson(chosenAddress).replace("\\", "\\\\").replace("'", "\\'") + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back first steps through the web history and closes the activity only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing before super cancels pending permission and delete callbacks, so they cannot
        // dismiss dialogs or finish a destroyed activity.
        disposables.dispose();
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is taken here only when the WebView has history; otherwise it falls through
        // to default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                onBackPressedSupport();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void rightOnClick(View v) {
        // Owners get four items: edit, share with commission note, share without it, and delete.
        // Other users get only the two share items. setCancelable(false) means the sheet closes
        // only through an item.
        super.rightOnClick(v);
        if (belongToMe) {
            actionSheet = new ActionSheetDialog(activity).builder().setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("编辑", ActionSheetDialog.SheetItemColor.Black_6,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Passes bookType, which can be null for an unknown type code,
                                    // together with bookId.
                                    NewFloorBookAct.startLunch(activity, bookType, bookId);
                                }
                            }).addSheetItem("分享(含佣金说明)", ActionSheetDialog.SheetItemColor.Black_6,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    actionSheet.dismiss();
                                    // shareMode must be set before the popup opens, because
                                    // printSelectedBuildings reads it later in the same flow.
                                    shareMode = 1;
                                    toggleSharePopup();
                                }
                            }).addSheetItem("分享(不含佣金说明)", ActionSheetDialog.SheetItemColor.Black_6,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    actionSheet.dismiss();
                                    shareMode = 0;
                                    toggleSharePopup();
                                }
                            }).addSheetItem("删除", ActionSheetDialog.SheetItemColor.Black_6,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The confirmation message names the brochure by buildingName.
                                    // Confirming calls deleteFloorBook, which dismisses this
                                    // dialog only after the request completes.
                                    deleteDialog = new IosDialog(activity).builder()
                                            .setMsg("确定要删除该微楼书吗[" + buildingName + "]?")
                                            .setNegativeButton("取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    deleteDialog.dismiss();
                                                }
                                            })
                                            .setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    deleteFloorBook();
                                                }
                                            });
                                    deleteDialog.show();
                                }
                            }).build();
            actionSheet.show();
        } else {
            actionSheet = new ActionSheetDialog(activity).builder().setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("分享(含佣金说明)", ActionSheetDialog.SheetItemColor.Black_6,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    actionSheet.dismiss();
                                    shareMode = 1;
                                    toggleSharePopup();
                                }
                            }).addSheetItem("分享(不含佣金说明)", ActionSheetDialog.SheetItemColor.Black_6,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    actionSheet.dismiss();
                                    shareMode = 0;
                                    toggleSharePopup();
                                }
                            }).build();
            actionSheet.show();
        }
    }


    /**
     * Shows the share popup below the toolbar, or hides it if it is already showing. Nothing
     * happens if initSharePopup has not created it.
     */
    private void toggleSharePopup() {
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        } else {
            if (sharePopup != null && !sharePopup.isShowing()) {
                sharePopup.showAsDropDown(toolBar);
            }
        }
    }

    private void dismissSharePopup(View v) {
        sharePopup.dismiss();
    }

    /**
     * The null guard makes repeated calls harmless; the popup and its adapter are built once per
     * activity.
     */
    private void initSharePopup() {
        if (sharePopup != null) {
            return;
        }
        View view = View.inflate(activity, R.layout.pop_book_share, null);
        RecyclerView rv_share = findView(view, R.id.rv_share);
        TextView tv_share = findView(view, R.id.tv_share);
        TextView tv_cancel = findView(view, R.id.tv_cancel);
        tv_cancel.setOnClickListener(this::dismissSharePopup);
        // Four grid columns, matching the four share targets, so they fill a single row.
        AppUtils.setupGrid(rv_share, 4);
        BaseQuickAdapter<FuncEntity, ImageTextViewHolder> adapter = new AgentFunctionAdapter2();
        List<FuncEntity> funcEntities = new ArrayList<>();
        for (int i = 0; i < shareNameArr.length; i++) {
            FuncEntity funcEntity = new FuncEntity();
            funcEntity.icon = shareIconArr[i];
            funcEntity.name = shareNameArr[i];
            funcEntities.add(funcEntity);
        }
        rv_share.setAdapter(adapter);
        adapter.setNewData(funcEntities);
        // The share button does not share directly; it first fetches the page's building list into
        // the selection popup.
        tv_share.setOnClickListener(this::loadBuildingsForShare);
        // A full-screen popup. Setting a background drawable together with focusable lets it take
        // touches and the back key and be dismissed by them.
        sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        sharePopup.setFocusable(true);
        view.setOnTouchListener((View v, MotionEvent event) -> onSharePopupTouch(view, v, event));

    }

    // Touches above the bottom panel close the popup
    private boolean onSharePopupTouch(View view, View v, MotionEvent event) {
        // For example, with a 1920 px popup and a 600 px ll_bottom, top is 1320; a release at y =
        // 1000 closes the popup, and one at y = 1500 leaves it open.
        int top = view.getHeight() - view.findViewById(R.id.ll_bottom).getHeight();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < top) {
                sharePopup.dismiss();
            }
        }
        // On release, the popup closes when y, measured from the popup's top, is above
        // ll_bottom's top edge. Every touch is consumed so it never reaches the screen underneath.
        return true;
    }

    /**
     * Builds the building-selection popup once: a list of buildings, a select-all row, and submit
     * and cancel buttons.
     */
    private void initBuildPopup() {
        if (buildPopup != null) {
            return;
        }
        View view = View.inflate(activity, R.layout.pop_select_build, null);
        RecyclerView rv_select = findView(view, R.id.rv_select);
        LinearLayout ll_all = findView(view, R.id.ll_all);
        ImageView iv_selected = findView(view, R.id.iv_selected);
        CornerTextView tv_submit = findView(view, R.id.tv_submit);
        CornerTextView tv_cancel = findView(view, R.id.tv_cancel);
        tv_cancel.setOnClickListener(this::dismissBuildPopup);
        rv_select.setLayoutManager(new FullyLinearLayoutManager(activity));
        // The adapter is stored in buildAdapter, which the share, print and save steps all read.
        rv_select.setAdapter(buildAdapter = new ChooseBuildAdapter());
        buildAdapter.setOnItemClickListener(this::toggleBuildSelection);
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the select-all row and then sets isSelected on every loaded item to match,
                // with the icon swapped to the selected or unselected image. One
                // notifyDataSetChanged call redraws the whole list.
                ll_all.setSelected(!ll_all.isSelected());
                if (ll_all.isSelected()) {
                    iv_selected.setImageResource(R.mipmap.selected_build);
                    for (int i = 0; i < buildAdapter.getData().size(); i++) {
                        buildAdapter.getData().get(i).isSelected = true;
                    }
                    buildAdapter.notifyDataSetChanged();
                } else {
                    iv_selected.setImageResource(R.mipmap.unselected_build);
                    for (int i = 0; i < buildAdapter.getData().size(); i++) {
                        buildAdapter.getData().get(i).isSelected = false;
                    }
                    buildAdapter.notifyDataSetChanged();
                }
            }
        });
        // Submitting goes through the storage permission request, and printing starts only when
        // the permission is granted.
        tv_submit.setOnClickListener(this::requestStoragePermission);
        buildPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        buildPopup.setBackgroundDrawable(new BitmapDrawable());
        buildPopup.setFocusable(true);
        view.setOnTouchListener((View v, MotionEvent event) -> onBuildPopupTouch(view, v, event));

    }

    // Touches above the bottom panel close the popup
    private boolean onBuildPopupTouch(View view, View v, MotionEvent event) {
        int top = view.getHeight() - view.findViewById(R.id.ll_bottom).getHeight();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < top) {
                buildPopup.dismiss();
            }
        }
        // Same rule as the share popup: close on release when y is above ll_bottom's top edge,
        // and consume every touch.
        return true;
    }

    private void dismissBuildPopup(View v) {
        buildPopup.dismiss();
    }


    /**
     * The callback value is the page's JSON encoded once more as a string, e.g. "[{\"a\":1}]"
     * wrapped in quotes. The replacements remove the quotes around the array and then every
     * backslash, giving [{"a":1}] for fromJson.
     */
    private void loadBuildingsForShare(View v) {
        webView.evaluateJavascript("javascript:GetBrochureBuildings()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                LogUtils.logDebug(value);
                String json = value.replace("\"[", "[")
                        .replace("]\"", "]")
                        .replace("\\", "");
                List<BookBuild> data = ConditionUtils.fromJson(json, BookBuild.class);
                LogUtils.logDebug(data.toString());
                // New data replaces the list, and the selection map is cleared so picks from an
                // earlier share do not carry over. Then the share popup gives way to the selection
                // popup.
                buildAdapter.setNewData(data);
                buildAdapter.getSelectedBuilds().clear();
                sharePopup.dismiss();
                buildPopup.showAsDropDown(toolBar);
            }
        });
    }

    /**
     * Flips one item's isSelected flag and redraws only that row.
     */
    private void toggleBuildSelection(BaseQuickAdapter adapter, View v, int pos) {
        BookSelected item = buildAdapter.getItem(pos);
        item.isSelected = !item.isSelected;
        buildAdapter.notifyItemChanged(pos);
    }

    private void requestStoragePermission(View v) {
        // RxPermissions emits a single Boolean for the two permissions together, true only when
        // both are granted.
        com.tbruyelle.rxpermissions2.RxPermissions request = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
        disposables.add(request.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe((Boolean granted) -> {
                    if (granted)
                        printSelectedBuildings();
                    else
                        ToastUtils.showShortToast("需要文件写入权限哦~");
                }));
    }

    /**
     * Needs between one and six selected buildings; anything outside that range shows a toast and
     * stops before the page is called.
     */
    private void printSelectedBuildings() {
        if (buildAdapter.getSelectedBuilds().size() == 0) {
            ToastUtils.showShortToast("请选择分享的楼盘");
            return;
        }
        if (buildAdapter.getSelectedBuilds().size() > 6) {
            ToastUtils.showShortToast("最多分享6张图");
            return;
        }
        LogUtils.logDebug("selectBuildAdapter.getArrayMap().size()==" + buildAdapter.getSelectedBuilds().size());
        StringBuilder brochureBuildingListIds = new StringBuilder();
        for (Map.Entry<Integer, BookBuild> item : buildAdapter.getSelectedBuilds().entrySet()) {
            // Each id is followed by a comma, so the trailing one is cut off below. For ids 12 and
            // 15 the builder holds "12,15,", which becomes "12,15", and the script is
            // Printscreen('12,15',1) when shareMode is 1. The size check above guarantees at least
            // one comma.
            brochureBuildingListIds.append(item.getValue().RentBrochureBuildingListId).append(",");
        }
        LogUtils.logDebug(brochureBuildingListIds.substring(0, brochureBuildingListIds.length() - 1));
        webView.evaluateJavascript("javascript:Printscreen('" + brochureBuildingListIds.substring(0, brochureBuildingListIds.length() - 1) + "'," + shareMode + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
        // Give the page time to render each selected building before collecting images
        longImageTries = 0;
        // The delay grows with the selection, 600 ms per building: three buildings wait 1800 ms
        // before the popup closes and the images are requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                buildPopup.dismiss();
                saveLongImages();
            }
        }, 600 * buildAdapter.getSelectedBuilds().size());
    }

    /**
     * Rebuilt from scratch on each attempt and passed to the share call only when its size equals
     * the number of selected buildings.
     */
    public List<File> savedLongImages;
    /**
     * Counts failed image collections for the current print; it is reset to 0 before the first
     * request.
     */
    private int longImageTries;

    /**
     * GetlongImgs returns an array of data URLs encoded as a JSON string. Removing the quotes
     * around the array and unescaping \" turns it into a JSON string array. Each image is then
     * decoded and written as <BuildingName>.jpeg, with the name looked up in getSelectedBuilds()
     * by the image's index i.
     */
    private void saveLongImages() {
        webView.evaluateJavascript("javascript:GetlongImgs()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                String json = value.replace("\"[", "[")
                        .replace("]\"", "]")
                        .replace("\\\"", "\"")
                ;
                List<String> dataUrls = ConditionUtils.fromJson(json, String.class);
                savedLongImages = new ArrayList<>();
                File fileCache = null;
                String cacheDirPath;
                //判断存储卡是否可以用，可用进行存储
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    cacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    fileCache = new File(cacheDirPath);
                } else {
                    fileCache = activity.getCacheDir();
                }
                File file = null;
                for (int i = 0; i < dataUrls.size(); i++) {
                    // Keeps only the text after the first comma of the data URL, e.g.
                    // "data:image/jpeg;base64,<data>" gives "<data>".
                    String base64Image = dataUrls.get(i).split(",")[1];
                    Bitmap bitmap = ImageUtils.decodeBitmap(android.util.Base64.decode(base64Image, android.util.Base64.DEFAULT));
                    file = new File(fileCache.getAbsolutePath() + "/dsgroup", buildAdapter.getSelectedBuilds().get(i).BuildingName + ".jpeg");
                    // Removes any earlier image of the same name, so a file left over from a
                    // previous share cannot count as this attempt's output.
                    if (file.exists()) {
                        file.delete();
                    }
                    // Only files that saved successfully are added, so the count check below
                    // detects any image that could not be decoded or written.
                    if (ImageUtils.saveBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, true)) {
                        savedLongImages.add(file);
                        LogUtils.logDebug(file.getAbsolutePath());
                        LogUtils.logDebug(file.getName());
                        try {
                            LogUtils.logDebug(AppUtils.formatFileSize(AppUtils.getFileLength(file), 3) + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Sharing starts only when every selected building produced a saved file.
                // Otherwise the images are asked for again, up to three requests in all; then the
                // page's loading is closed and the user is asked to try again.
                if (savedLongImages.size() == buildAdapter.getSelectedBuilds().size()) {
                    webView.evaluateJavascript("javascript:CloseCreateLoading()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                    LogUtils.logDebug("files.size====" + savedLongImages.size());
                    AppUtils.shareMultipleImages(activity, savedLongImages);
                } else if (++longImageTries < 3) {
                    // Each retry waits 600 ms and asks the page for the whole image list again.
                    new Handler().postDelayed(() -> saveLongImages(), 600);
                } else {
                    webView.evaluateJavascript("javascript:CloseCreateLoading()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                    ToastUtils.showShortToast("图片生成失败，请重试");
                }
            }
        });
    }


    /**
     * Read from the "content" extra in initData.
     */
    public String content;
    public boolean belongToMe;

    /**
     * Sends {"id": bookId} to deleteBrochure on an IO thread with the result handled on the main
     * thread. On completion it closes the confirm dialog, posts an EditGroupBody on RxBus and
     * finishes the activity; onNext stays empty because the response is Void.
     */
    private void deleteFloorBook() {
        ArrayMap<String, Object> bodyMap = new ArrayMap<>();
        bodyMap.put("id", bookId);
        disposables.add(App.getAppComponent().retrofitHelper().deleteBrochure(bodyMap)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle()).subscribeWith(new BaseObserver<Void>(this) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        deleteDialog.dismiss();
                        RxBus.getInstance().post(new EditGroupBody());
                        finish();
                    }
                }));
    }

}
