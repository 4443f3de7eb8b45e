/*
 * Runs the business-card screen: the user's own card at the top and, below it, a paged and
 * searchable list of cards. initData loads page 1, subscribes to CardBody events on RxBus and
 * loads the user's own card. updateViews restarts the list at page 1 and replaces its data and
 * totals. onLoadMoreRequested uses the counters pageIndex, totalPages and totalRecords to decide
 * whether loadCardPage should fetch and append the next page. Every request is collected in
 * disposables, which onDestroy disposes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.CardMessage;
import com.zennevan.dsgroupandroid.model.CardMessageList;
import com.zennevan.dsgroupandroid.model.body.CardBody;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.RootActivity;

import app.base.RxBus;
import app.image.ImageLoader2;
import app.image.KeyboardUtils;
import app.image.RxUtils;
import app.observer.BaseObserver;
import app.adapter.BusinessCardAdapter;
import app.util2.TextViewUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class BusinessCardAct extends RootActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.ll_my_card)
    public LinearLayout llMyCard;
    @BindView(R.id.iv_pic)
    public ImageView ivPic;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_job)
    public TextView tvJob;
    @BindView(R.id.ll_edit)
    public LinearLayout llEdit;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.iv_card)
    public ImageView ivCard;
    @BindView(R.id.ll_empty_card)
    public LinearLayout llEmptyCard;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.view_main)
    public RecyclerView viewMain;
    private BusinessCardAdapter cardAdapter;
    private View headView;
    /**
     * True only while a non-empty search is active. While it is true, updateViews leaves the
     * adapter's total count alone, so the count keeps the unfiltered total.
     */
    private boolean searching;
    /**
     * Every request and the RxBus subscription are added to this field.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The latest next-page request. updateViews removes it from the composite, and
     * CompositeDisposable.remove also disposes it, so a late page cannot be appended to a freshly
     * reset list.
     */
    private Disposable pageLoad;
    /**
     * Filters sent with every list request. "userInput" holds the trimmed search text, or an empty
     * string when no search is active.
     */
    private ArrayMap<String, Object> searchParams = new ArrayMap<>();
    private List<CardMessage> cardList = new ArrayList<>();

    /**
     * Adds a hidden header to the adapter. Tapping it opens the scanner for the user's own card.
     */
    private void initHeaderView() {
        headView = View.inflate( activity, R.layout.card_head_view, null );
        headView.setVisibility( View.GONE );
        cardAdapter.addHeaderView( headView );
        headView.setOnClickListener( view -> onHeadClicked( view ) );
    }

    private void loadCardPage() {
        // Fetches the page pageIndex points to, which onLoadMoreRequested has already incremented.
        // The result is appended, and loadMoreComplete lets the adapter ask for the next page.
        pageLoad = App.getAppComponent().retrofitHelper().getBusinessCardList(pageIndex, pageSize, searchParams)
                .compose( RxUtils.ioToMainSingleTransformer() )
                .compose( RxUtils.handleHttpResponseSingle() )
                .subscribeWith( new BaseObserver<CardMessageList>( this ) {
                    @Override
                    public void onNext(CardMessageList cardMessageList) {
                        cardAdapter.addData( cardMessageList.BusinessCardList );
                        cardAdapter.loadMoreComplete();
                    }
                } );
        // Added to the composite so onDestroy disposes it, and kept in pageLoad so updateViews can
        // cancel it.
        disposables.add( pageLoad );
    }

    private void loadMyCard() {
        disposables.add( App.getAppComponent().retrofitHelper().getMyBusinessCard()
                .compose( RxUtils.ioToMainSingleTransformer() )
                .compose( RxUtils.handleHttpResponseSingle() )
                .subscribeWith( new BaseObserver<CardMessage>( this, false ) {
                    @Override
                    public void onNext(CardMessage cardMessage) {
                        // A card came back, so the empty placeholder is hidden and the card row is
                        // shown.
                        llEmptyCard.setVisibility( View.GONE );
                        llMyCard.setVisibility( View.VISIBLE );
                        TextViewUtils.setText( tvName, cardMessage.ChName );
                        ImageLoader2.loadUrl( activity, ivPic, cardMessage.Pic );

                        // These listeners replace the ones set on ll_edit and ll_my_card during
                        // view binding, and they capture the card from this response. Each reload
                        // sets them again with the newer card.
                        llEdit.setOnClickListener( view -> editCard( cardMessage, view ) );
                        llMyCard.setOnClickListener( view -> openDetail( cardMessage, view ) );
                    }

                    private void editCard(CardMessage cardMessage, View view) {
                        BusinessCardEditAct.startLunch( activity, cardMessage, CardBody.Type.Me );
                    }

                    private void openDetail(CardMessage cardMessage, View view) {
                        BusinessCardDetailAct.startLunch( activity, cardMessage.BusinessCardInfoId );
                    }
                } ) );
    }

    private void onHeadClicked(View view) {
        BusinessCardScanAct.startLunch( activity, CardBody.Type.Me );
    }

    @OnClick(R.id.iv_card)
    public void onViewClicked() {
        BusinessCardScanAct.startLunch( activity, CardBody.Type.Other );
    }

    @OnClick({R.id.ll_empty_card, R.id.ll_edit, R.id.ll_share, R.id.ll_my_card})
    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    public void initData() {
        super.initData();
        setToolBar( toolBar, "名片夹" );
        // Starts with an empty list; updateViews fills it.
        cardAdapter = new BusinessCardAdapter( new ArrayList<>() );
        viewMain.setLayoutManager( new FullyLinearLayoutManager( activity ) );
        viewMain.setAdapter( cardAdapter );
        // Load-more is triggered as viewMain scrolls to the end, and it calls onLoadMoreRequested.
        cardAdapter.setOnLoadMoreListener( this, viewMain );
        updateViews( false );
        // When a CardBody arrives, the user's own card is reloaded only if its type is Me. In
        // every case the search parameter is cleared, searching is turned off and page 1 is
        // reloaded. The text in etSearch is left unchanged.
        disposables.add( RxBus.getInstance().toObservable( CardBody.class).subscribe( new Consumer<CardBody>() {
            @Override
            public void accept(CardBody cardBody) throws Exception {
                if (cardBody.CardType == CardBody.Type.Me.ordinal()) {
                    loadMyCard();
                }
                searchParams.put( "userInput", "" );
                searching = false;
                updateViews( false );
            }
        } ) );
        cardAdapter.setOnItemChildClickListener( (baseQuickAdapter, view, position) -> {
        } );
        loadMyCard();
        etSearch.setOnKeyListener( (view, keyCode, keyEvent) -> onSearchKey( view, keyCode, keyEvent ) );
        // Replaces the listener that view binding set on ll_empty_card, so taps go to
        // onEmptyCardClicked instead of onViewClicked(View).
        llEmptyCard.setOnClickListener( view -> onEmptyCardClicked( view ) );
    }

    /**
     * Enter is consumed on both down and up, but only the down event acts, so one press runs one
     * search. Other keys return false and reach the EditText. The emptiness check runs before
     * trimming: "" clears the search, while "  ab " sends "ab" with searching true, and text made
     * only of spaces sends "" with searching still true.
     */
    private boolean onSearchKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            if (TextUtils.isEmpty( etSearch.getText().toString() )) {
                searchParams.put( "userInput", "" );
                searching = false;
                updateViews( false );
                KeyboardUtils.hideKeyboard( etSearch );
                return true;
            }
            searchParams.put( "userInput", etSearch.getText().toString().trim() );
            searching = true;
            updateViews( false );
            KeyboardUtils.hideKeyboard( etSearch );
            return true;
        }
        return false;
    }

    private void onEmptyCardClicked(View view) {
        BusinessCardScanAct.startLunch( activity, CardBody.Type.Me );
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_business_card;
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void onDestroy() {
        // Disposes every request and the bus subscription before the activity is torn down, so
        // none of their callbacks reaches the views afterwards.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Three cases. If pageIndex is past totalPages, or the list holds fewer than pageSize
        // items, loadMoreEnd(true) ends loading. If the list already holds totalRecords items,
        // loadMoreEnd() ends it. Otherwise the next page is fetched. Example with pageSize 10,
        // totalRecords 25 and totalPages 3: at 10 items page 2 loads, at 20 items page 3 loads,
        // and at 25 items the second check ends loading.
        if (pageIndex > totalPages || cardAdapter.getData().size() < pageSize) {
            cardAdapter.loadMoreEnd( true );
        } else if (cardAdapter.getData().size() >= totalRecords) {
            cardAdapter.loadMoreEnd();
        } else {
            ++pageIndex;
            isLoadMore = true;
            loadCardPage();
        }
    }

    @Override
    public void stateError() {
        super.stateError();
        // Puts the adapter's load-more footer into its failed state, in addition to the base error
        // state.
        cardAdapter.loadMoreFail();
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Cancels any pending next-page request first, so that its result cannot be appended after
        // this reset.
        if (pageLoad != null) {
            disposables.remove( pageLoad );
        }
        // Reset before the request, so later load-more calls count up from page 1 again.
        pageIndex = 1;
        disposables.add( App.getAppComponent().retrofitHelper().getBusinessCardList(pageIndex, pageSize, searchParams)
                .compose( RxUtils.ioToMainSingleTransformer() )
                .compose( RxUtils.handleHttpResponseSingle() )
                .subscribeWith( new BaseObserver<CardMessageList>( this, isRefresh ) {
                    @Override
                    public void onNext(CardMessageList cardMessageList) {
                        // These totals drive the checks in onLoadMoreRequested.
                        totalRecords = cardMessageList.TotalRecord;
                        totalPages = cardMessageList.TotalPage;
                        // While searching, the adapter's count keeps the value from the last
                        // unfiltered load.
                        if (!searching)
                            cardAdapter.setTotalCount( totalRecords );
                        cardAdapter.setNewData( cardMessageList.BusinessCardList );
                    }
                } ) );
    }
}
