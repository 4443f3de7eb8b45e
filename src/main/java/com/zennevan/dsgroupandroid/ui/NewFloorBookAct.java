/*
 * Lets the user create a brochure or edit an existing one, built from a list of buildings and
 * their houses plus a name, a notice and a WeiXin contact. The BrochureType taken from the intent
 * picks the toolbar title, the selection hint, the endpoint that loads the building list and the
 * picker that ll_select opens. A picker result comes back through onActivityResult and reloads the
 * list with the chosen ids. Everything that is sent lives in the shared body: init fills its type,
 * Id and IsOpen, the switch keeps IsOpen in step, and the save button copies the form and list
 * into it before choosing create or edit.
 */
package com.zennevan.dsgroupandroid.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.BookBuildList;
import com.zennevan.dsgroupandroid.model.BuildHouseList;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.AddBookBody;
import com.zennevan.dsgroupandroid.widget.FullyLinearLayoutManager;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.BuildHouseAdapter;
import app.util2.TextViewUtils;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.image.ConditionUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class NewFloorBookAct extends BaseActivity {


    /**
     * Rows are MultiItemEntity objects; when saving, only entries of item type 0 are read as
     * buildings.
     */
    public BuildHouseAdapter houseAdapter;
    /**
     * Reassigned in initData and may become null when the intent has no ids extra;
     * TextUtils.isEmpty treats null as empty, so no initial load happens then.
     */
    public String ids = "";
    /**
     * Non-empty only in edit mode. It decides the title, whether the brochure is loaded, and
     * whether saving calls editBook or createBook.
     */
    public String brochureId = "";
    /**
     * Shared by init, the switch listener, loadBrochure and rightOnClick; after a successful save
     * this same object is posted on the RxBus.
     */
    public AddBookBody body = new AddBookBody();
    @BindView(R.id.tv_select)
    public TextView tvSelect;
    @BindView(R.id.rv_house)
    public RecyclerView rvHouse;
    @BindView(R.id.et_book_name)
    public EditText etBookName;
    @BindView(R.id.et_notice)
    public EditText etNotice;
    @BindView(R.id.switch_btn)
    public Switch switchBtn;
    @BindView(R.id.et_wei_xin)
    public EditText etWeiXin;
    @BindView(R.id.ll_select)
    public LinearLayout llSelect;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null when the intent carries no type extra; init then leaves the title, hint and body type
     * unset, and a tap on ll_select does nothing.
     */
    private BrochureType type;

    /**
     * Sends body as it stands, so rightOnClick must fill it first. The response carries no data,
     * so success is handled in onComplete: a toast, body posted on the RxBus, then finish.
     */
    private void createBook() {
        disposables.add(App.getAppComponent().getApiService()
                .addBook(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this,false) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("创建成功");
                        RxBus.getInstance().post(body);
                        finish();
                    }
                })
        );
    }

    /**
     * Same flow as createBook but calls editBrochure; body.Id already holds brochureId, set in
     * init.
     */
    private void editBook() {
        disposables.add(App.getAppComponent().getApiService()
                .editBrochure(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this,false) {
                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("编辑成功");
                        RxBus.getInstance().post(body);
                        finish();
                    }
                })
        );
    }

    /**
     * Fills the name, notice and list for PRICE, NEW_BUILD and BUILD, which differ only by the
     * sale argument "1", "2" and "" respectively. The list is replaced only when the response has
     * buildings, so an empty result keeps the rows already shown.
     */
    private void loadBuildings(String ids, String sale) {
        disposables.add(App.getAppComponent().getApiService()
                .getBookBuildings(ids, sale)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<BookBuildList>(this,false) {
                    @Override
                    public void onNext(BookBuildList bookBuildList) {
                        TextViewUtils.setText(etBookName, bookBuildList.BrochureName);
                        TextViewUtils.setText(etNotice, bookBuildList.BrochureNotice);

                        if (AppUtils.isNotEmpty(bookBuildList.BuildingList)) {
                            houseAdapter.setNewData(new ArrayList<>(bookBuildList.BuildingList));
                        }
                    }
                })
        );
    }
    /**
     * INDIVIDUATION counterpart of loadBuildings, taking the selected ids as its only argument; it
     * updates the screen by the same rules.
     */
    private void loadIndividuation(String brochureId) {
        disposables.add(App.getAppComponent().getApiService()
                .getConditionHouses(brochureId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<BookBuildList>(this,false) {
                    @Override
                    public void onNext(BookBuildList bookBuildList) {
                        TextViewUtils.setText(etBookName, bookBuildList.BrochureName);
                        TextViewUtils.setText(etNotice, bookBuildList.BrochureNotice);

                        if (AppUtils.isNotEmpty(bookBuildList.BuildingList)) {
                            houseAdapter.setNewData(new ArrayList<>(bookBuildList.BuildingList));
                        }
                    }
                })
        );
    }
    /**
     * Edit mode only. Besides the name, notice and list it restores IsOpen and the switch: 0
     * checks the switch, any other value unchecks it. setChecked can fire the listener set in
     * init, which writes the same value back into body.
     */
    private void loadBrochure(String id) {
        disposables.add(App.getAppComponent().getApiService()
                .getBookBuildingById(id)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<BookBuildList>(this,false) {
                    @Override
                    public void onNext(BookBuildList bookBuildList) {
                        TextViewUtils.setText(etBookName, bookBuildList.BrochureName);
                        TextViewUtils.setText(etNotice, bookBuildList.BrochureNotice);
                        body.IsOpen = bookBuildList.IsOpen;
                        if(body.IsOpen == 0){
                            switchBtn.setChecked(true);
                        }else{
                            switchBtn.setChecked(false);
                        }

                        if (AppUtils.isNotEmpty(bookBuildList.BuildingList)) {
                            houseAdapter.setNewData(new ArrayList<>(bookBuildList.BuildingList));
                        }
                    }
                })
        );
    }

    /**
     * PROVINCE counterpart of loadBuildings, taking the ids only; it updates the screen by the
     * same rules.
     */
    private void loadProvince(String ids) {
        disposables.add(App.getAppComponent().getApiService()
                .getDistrictHouses(ids)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<BookBuildList>(this,false) {
                    @Override
                    public void onNext(BookBuildList bookBuildList) {
                        TextViewUtils.setText(etBookName, bookBuildList.BrochureName);
                        TextViewUtils.setText(etNotice, bookBuildList.BrochureNotice);

                        if (AppUtils.isNotEmpty(bookBuildList.BuildingList)) {
                            houseAdapter.setNewData(new ArrayList<>(bookBuildList.BuildingList));
                        }
                    }
                })
        );
    }

    /**
     * Must run after initData has read the extras and set up houseAdapter. For a known type it
     * stores the type code, starts the matching initial load and sets the hint and title. Edit
     * mode adds body.Id and the brochure load on top of the type-based load, so two responses may
     * both write the list.
     */
    private void init() {
        String selectTip = "";
        if (type != null) {

            // body.RentBrochureType gets the enum code, for example 0x676 for BUILD.
            body.RentBrochureType = BrochureType.getCodeOf(type);

            switch (type) {
                case PROVINCE:
                    if (!TextUtils.isEmpty(ids)) {
                        loadProvince(ids);
                    }

                    selectTip = "请选择区域";
                    break;
                case PRICE:
                    if (!TextUtils.isEmpty(ids)) {
                        loadBuildings(ids, "1");
                    }

                    selectTip = "请选择特价房源";
                    break;
                case NEW_BUILD:
                    if (!TextUtils.isEmpty(ids)) {
                        loadBuildings(ids, "2");
                    }

                    selectTip = "请选择新楼盘";
                    break;
                case BUILD:
                    if (!TextUtils.isEmpty(ids)) {
                        loadBuildings(ids, "");
                    }

                    selectTip = "请选择楼盘";
                    break;
                case INDIVIDUATION:
                    if (!TextUtils.isEmpty(ids)) {
                        loadIndividuation(ids);
                    }

                    selectTip = "设置个性选项";
                    break;
            }

            tvSelect.setHint(selectTip);

            // In edit mode the title becomes the fixed edit label instead of the type label.
            if (!TextUtils.isEmpty(brochureId)) {
                body.Id = brochureId;

                loadBrochure(brochureId);
                setToolBar(toolBar, "编辑楼书", "保存");
            } else {
                setToolBar(toolBar, BrochureType.getLabelOf(type), "保存");
            }
        }
        // IsOpen is 0 while the switch is on, 1 while it is off
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    body.IsOpen = 0;
                }else{
                    body.IsOpen = 1;
                }
            }
        });
        // Starts as 1; in edit mode the loaded brochure's value replaces it once loadBrochure's
        // response arrives.
        body.IsOpen = 1;
        // Name and phone come from the stored user. The WeiXin field is filled only when the user
        // has a value, so an empty one leaves the field as it is.
        if (App.getAppComponent().getDataManager().getUserInfo() != null) {
            UserInfo info =  App.getAppComponent().getDataManager().getUserInfo();
            TextViewUtils.setText(tvName,info.Name);
            TextViewUtils.setText(tvPhone,info.RealPhone);

            if(!TextUtils.isEmpty(info.WeiXin)){
                TextViewUtils.setText(etWeiXin,info.WeiXin);
            }
        }

    }

    @Override
    public void initData() {
        // init depends on all three extras, so they are read first; the startLunch overloads write
        // these same keys.
        type = (BrochureType) getIntent().getSerializableExtra("type");
        ids = getIntent().getStringExtra("ids");
        brochureId = getIntent().getStringExtra("id");

        houseAdapter = new BuildHouseAdapter(new ArrayList<>());
        rvHouse.setLayoutManager(new FullyLinearLayoutManager(activity));
        rvHouse.setNestedScrollingEnabled(false);
        rvHouse.setAdapter(houseAdapter);

        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with data is handled, and only when its request code equals the
        // current type's code, for example 0x673 for PROVINCE. The returned ids go through the
        // same loader and sale value that init uses for that type.
        if (resultCode == Activity.RESULT_OK && requestCode == type.getCode() && data != null) {
            String selectedIds = data.getStringExtra("ids");

            switch (type) {
                case PROVINCE:
                    loadProvince(selectedIds);
                    break;
                case PRICE:
                    loadBuildings(selectedIds, "1");
                    break;
                case NEW_BUILD:
                    loadBuildings(selectedIds, "2");
                    break;
                case BUILD:
                    loadBuildings(selectedIds, "");
                    break;
                case INDIVIDUATION:
                    loadIndividuation(selectedIds);
                    break;
            }
        }
    }

    @OnClick(R.id.ll_select)
    public void onViewClicked(View view) {
        // The four list types share ChooseConditionAct and pass their type along; INDIVIDUATION
        // opens its own picker. With no type the tap is ignored.
        if (type != null) {
            switch (type) {
                case PROVINCE:
                case PRICE:
                case NEW_BUILD:
                case BUILD:
                    ChooseConditionAct.startLunch(activity, type);
                    break;
                case INDIVIDUATION:

                    ChooseIndividuationAct.startLunch(activity, type);
                    break;
            }
        }

    }

    public void onRefreshRequested() {

    }

    @Override
    public void rightOnClick(View view) {
        // The checks run in order and stop at the first failure with a toast: a non-empty list,
        // then the name, the notice and WeiXin. Each field is trimmed, so input made only of
        // spaces counts as empty.
        super.rightOnClick(view);

        if (!AppUtils.isNotEmpty(houseAdapter.getData())) {
            ToastUtils.showShortToast("请添加房源清单");
            return;
        }

        if (TextUtils.isEmpty(etBookName.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入楼书名称");
            return;
        }

        if (TextUtils.isEmpty(etNotice.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入通知或广告内容");
            return;
        }

        if (TextUtils.isEmpty(etWeiXin.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入微信");
            return;
        }

        body.RentBrochureName = etBookName.getText().toString().trim();
        body.RentBrochureNotice = etNotice.getText().toString().trim();
        body.WeiXin = etWeiXin.getText().toString().trim();

        // Each building row becomes one entry. For example, building 7 with houses 12 and 15
        // builds "12,15," and the trailing comma is cut, giving BuildingId "7" and HouseId
        // "12,15". A building with no houses keeps HouseId "" and is still sent.
        List<AddBookBody.BuildHouseIds> buildHouseIds = new ArrayList<>();
        for (MultiItemEntity entity : houseAdapter.getData()) {
            // item type 0 marks a building entry holding its houses as sub items
            if (entity.getItemType() == 0) {
                BuildHouseList item = (BuildHouseList) entity;

                AddBookBody.BuildHouseIds buildHouseId = new AddBookBody.BuildHouseIds();
                buildHouseId.BuildingId = item.BuildingId + "";
                buildHouseId.HouseId = "";

                for (BuildHouseList.HouseListBean child : item.mSubItems) {
                    buildHouseId.HouseId += child.HouseId + ",";
                }

                if (!buildHouseId.HouseId.isEmpty()) {
                    buildHouseId.HouseId = buildHouseId.HouseId.substring(0, buildHouseId.HouseId.length() - 1);
                }
                buildHouseIds.add(buildHouseId);
            }
        }
        body.BuildingHouseIds = ConditionUtils.buildHouseIdsOf(buildHouseIds);

        // brochureId picks the endpoint: null or empty creates a new brochure, otherwise the
        // brochure loaded in init is edited.
        if (TextUtils.isEmpty(brochureId)) {
            createBook();
        } else {
            editBook();
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // keyboardEnable makes the layout adjust when the soft keyboard opens, so the text fields
        // stay reachable.
        immersionBar.keyboardEnable(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_add_floor_book;
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Each type carries the toolbar label for a new brochure and an int code. The code is stored
     * as body.RentBrochureType and is also the request code that onActivityResult matches.
     */
    public enum BrochureType {

        PROVINCE("新建区域微楼书", 0x673),
        PRICE("新建特价微楼书", 0x674),
        NEW_BUILD("新建新盘微楼书", 0x675),
        BUILD("新建单楼盘微楼书", 0x676),
        INDIVIDUATION("新建个性化微楼书", 0x677);

        private String label;
        private int code;

        BrochureType(String label, int code) {
            this.label = label;
            this.code = code;
        }

        /**
         * Static twin of getCode; a null argument throws NullPointerException.
         */
        public static int getCodeOf(BrochureType brochureType) {
            return brochureType.code;
        }

        public static String getLabelOf(BrochureType brochureType) {
            return brochureType.label;
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        /**
         * The setters change the shared enum constant, so a new value is seen everywhere in the
         * process.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * Opens a new brochure filled from the given ids; there is no id extra, so saving creates one.
     */
    public static void startLunch(Context context, String ids, BrochureType type) {
        Intent intent = new Intent(context, NewFloorBookAct.class);
        intent.putExtra("ids", ids);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Opens an existing brochure for editing; with no ids extra, only loadBrochure fills the list.
     */
    public static void startLunch(Context context, BrochureType type, String id) {
        Intent intent = new Intent(context, NewFloorBookAct.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Opens an empty new brochure; the list stays empty until the picker returns ids.
     */
    public static void startLunch(Context context, BrochureType type) {
        Intent intent = new Intent(context, NewFloorBookAct.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
