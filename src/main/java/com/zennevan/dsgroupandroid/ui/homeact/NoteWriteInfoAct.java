/*
 * Lets the user fill in a house note: a house-name input plus nine titled rows in a list that can
 * be reordered by dragging. The rows are prefilled from the server, then saved. initData reads the
 * house id and token, builds the rows, wires the list and the submit view, and then requests the
 * prefill; fillFields writes its result into the rows by title. A tap on the submit view runs
 * validateAndSubmit, which checks the required inputs in a fixed order. If all pass, commitNote
 * sends the house name and the rows in their on-screen order, opens the saved note and closes this
 * screen.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HouseNotePrefill;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageDetail;
import com.zennevan.dsgroupandroid.model.ItemNoteModel;
import com.zennevan.dsgroupandroid.ui.my.NoteMyInfoAct;
import com.zennevan.dsgroupandroid.model.SaveNotePost;
import com.zennevan.dsgroupandroid.widget.CenteredToast;
import com.zennevan.emtandroid.base.BaseActivity;

import app.adapter.NoteWriteAdapter;
import app.util2.TextViewUtils;
import app.image.RxUtils;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NoteWriteInfoAct extends BaseActivity {
    @BindView(R.id.et_house_name)
    public EditText etHouseName;
    @BindView(R.id.tv_sure_pic)
    public TextView tvSurePic;
    @BindView(R.id.lin_msg)
    public LinearLayout linMsg;
    @BindView(R.id.lin_dismiss)
    public LinearLayout linDismiss;
    @BindView(R.id.sv_home)
    public NestedScrollView svHome;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;


    /**
     * Created in setupViews, used for every validation message, and torn down in onDestroy.
     */
    public CenteredToast toast;
    /**
     * Replaced with a new object on every submit attempt, so nothing from an earlier attempt
     * carries over.
     */
    public SaveNotePost savePost = new SaveNotePost();
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set from the launching intent in initData; becomes null if that extra was absent.
     */
    private String houseId = "";
    private  String remark ="";
    /**
     * Taken from the prefill response and sent back with the note; stays empty if no prefill
     * arrived.
     */
    private  String noteType ="";
    private  String draft ="";
    /**
     * Stays empty when no user or token is stored, and is then sent as it is with both requests.
     */
    public String token = "";

    private NoteWriteAdapter adapter;
    /**
     * The same list object is handed to the adapter, and item() and commitNote read it, so its
     * order is the order the rows were left in.
     */
    private List<ItemNoteModel> items;

    /**
     * Forwards a prefill response to fillFields on the given activity.
     */
    public static void applyPrefill(NoteWriteInfoAct act, HouseNotePrefill prefill) {
        act.fillFields(prefill);
    }

    /**
     * Forwards a throttled submit tap to validateAndSubmit on the given activity.
     */
    public static void onSubmitConfirmed(NoteWriteInfoAct act) {
        act.validateAndSubmit();
    }

    /**
     * Requests a "HouseNote" prefill for houseId. The result reaches onNext on the main thread,
     * and the subscription is kept so onDestroy can cancel it.
     */
    private void loadPrefill() {
        /*-------------------------获取介绍笔记 预带数据------------------------------*/
        compositeDisposable.add(
                App.getAppComponent().apiHelper().getHouseNotePrefill(token, houseId, "HouseNote")
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<HouseNotePrefill>(this) {
                            @Override
                            public void onNext(@NonNull HouseNotePrefill houseNotePrefill) {
                                NoteWriteInfoAct.applyPrefill(NoteWriteInfoAct.this, houseNotePrefill);
                            }
                        }));
    }

    private void buildNoteItems() {
        // fillFields finds each item by its title, so the order of these lines only sets the
        // starting order of the rows.
        items = new ArrayList<>();
        // The second argument is the row's id, which commitNote uses as an index into its codes
        // array. So ids 0 to 8 must follow that array: id 0 here pairs with codes[0],
        // "ReferenceArea".
        items.add(new ItemNoteModel("参考面积", 0, ""));
        items.add(new ItemNoteModel("房型布局", 1, ""));
        items.add(new ItemNoteModel("租金单价", 2, ""));
        items.add(new ItemNoteModel("物业费用", 3, ""));
        items.add(new ItemNoteModel("停车费用", 4, ""));
        items.add(new ItemNoteModel("空调系统", 5, ""));
        items.add(new ItemNoteModel("商务条款", 6, ""));
        items.add(new ItemNoteModel("项目亮点", 7, ""));
        items.add(new ItemNoteModel("项目地址", 8, ""));
    }

    /**
     * Must run after buildNoteItems, because the adapter is built on items; the scroll view is
     * passed to the adapter too.
     */
    private void setupViews() {
        toast = new CenteredToast(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoteWriteAdapter(items, svHome);
        recyclerView.setAdapter(adapter);
        // 创建 ItemTouchHelper 并附加到 RecyclerView
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragSortCallback(adapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // throttleFirst passes the first tap and drops any others in the following 2 seconds, so a
        // quick double tap starts only one validation and save.
        com.jakewharton.rxbinding2.view.RxView.clicks(tvSurePic)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        NoteWriteInfoAct.onSubmitConfirmed(NoteWriteInfoAct.this);
                    }
                });
    }

    /**
     * Rebuilds savePost with the ids and noteType. It then stops at the first empty required input
     * and shows that input's message for 2 seconds. Only when every check passes does commitNote
     * run.
     */
    private void validateAndSubmit() {
        savePost = new SaveNotePost();
        savePost.token = token;
        savePost.noteId = "";
        savePost.houseId = houseId;
        savePost.noteType = noteType;
        savePost.snapshot = "";
        /*-----------------------------------校验------------------------------------*/
        if(TextUtils.isEmpty(etHouseName.getText().toString().trim())){
            toast.showMessage("请输入房源名称",true);
            toast.hideDelayed(2000);
            return;
        }
        HouseNotePrefill.FieldsBean fieldsBean = new HouseNotePrefill.FieldsBean();
        fieldsBean.fieldCode = "0";
        fieldsBean.fieldName = "房源名称";
        fieldsBean.displayTemplate = "0";
        fieldsBean.sortOrder = "0";
        fieldsBean.fieldValue = "0";

        // Rows are found by title, not position, because they may have been reordered. 房型布局 is not
        // checked, so it may be empty on save.
        if(TextUtils.isEmpty(item("参考面积").getTextInput())){
            toast.showMessage("请输入参考面积",true);
            toast.hideDelayed(2000);
            return;
        }
        if(TextUtils.isEmpty(item("租金单价").getTextInput())){
            toast.showMessage("请输入租金单价",true);
            toast.hideDelayed(2000);
            return;
        }
        if(TextUtils.isEmpty(item("物业费用").getTextInput())){
            toast.showMessage("请输入物业费用",true);
            toast.hideDelayed(2000);
            return;
        }
        if(TextUtils.isEmpty(item("停车费用").getTextInput())){
            toast.showMessage("请输入停车费用",true);
            toast.hideDelayed(2000);
            return;
        }
        if(TextUtils.isEmpty(item("空调系统").getTextInput())){
            toast.showMessage("请输入空调系统",true);
            toast.hideDelayed(2000);
            return;
        }
        if(TextUtils.isEmpty(item("商务条款").getTextInput())){
            toast.showMessage("请输入商务条款",true);
            toast.hideDelayed(2000);
            return;
        }
        // 项目地址 is checked before 项目亮点, so when both are empty the address message shows first.
        if(TextUtils.isEmpty(item("项目地址").getTextInput())){
            toast.showMessage("请输入项目地址",true);
            toast.hideDelayed(2000);
            return;
        }
        if(TextUtils.isEmpty(item("项目亮点").getTextInput())){
            toast.showMessage("请输入项目亮点",true);
            toast.hideDelayed(2000);
            return;
        }

        commitNote();
    }

    private void commitNote() {
        // The house name, then the items in the order the agent sorted them; an item's id is the
        // place of its code below.
        String[] codes = {"ReferenceArea", "RoomLayout", "UnitRentPay", "PropertyFee", "ParkingFee",
                "AirConditionSystem", "BusinessTerms", "ProjectHighlights", "ProjectAddress"};
        // A new list each time means no field is added twice across attempts.
        savePost.fields = new ArrayList<>();
        // The house name always goes first, with sortOrder "0".
        savePost.fields.add(noteField("HouseName", etHouseName.getText().toString().trim(), 0));
        // Example: if 项目地址 (id 8) was dragged to the top, i = 0 gives codes[8] = "ProjectAddress"
        // with sortOrder "1".
        for (int i = 0; i < items.size(); i++) {
            savePost.fields.add(noteField(codes[items.get(i).getId()], items.get(i).getTextInput(), i + 1));
        }
        compositeDisposable.add(App.getAppComponent().apiHelper().saveNote(savePost)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<String>(this, false) {
                    @Override
                    public void onNext(@NonNull String noteId) {
                        // The saved note opens as 我的笔记 shows it.
                        NoteMyInfoAct.startLunch(activity, noteId);
                        // Closing after the next screen starts means Back does not return to a
                        // form that is already saved.
                        finish();
                    }
                }));
    }

    /**
     * Builds one field with its sort order as text; fieldName and displayTemplate are left unset.
     */
    private static SaveNotePost.FieldsBean noteField(String code, String value, int sortOrder) {
        SaveNotePost.FieldsBean field = new SaveNotePost.FieldsBean();
        field.fieldCode = code;
        field.fieldValue = value;
        field.sortOrder = String.valueOf(sortOrder);
        return field;
    }

    /**
     * The item of the given title; the agent may have dragged the items into another order.
     */
    private ItemNoteModel item(String title) {
        // Returns the first row whose title equals the given one, or null when none does; the
        // titles that callers pass are those built in buildNoteItems.
        for (ItemNoteModel item : items) {
            if (item.getText().equals(title)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Copies noteType even when there are no fields. Then, for each known code, it writes a
     * non-empty value into the row with the matching title. Unknown codes and empty values leave
     * that row as it was.
     */
    private void fillFields(HouseNotePrefill bean) {
        if (bean == null) return;
        this.noteType = bean.noteType;
        if (bean.getFields() == null || bean.getFields().size() == 0) return;
        List<HouseNotePrefill.FieldsBean> fields = bean.getFields();
        for (HouseNotePrefill.FieldsBean fieldsBean : fields) {
            if (fieldsBean.getFieldCode().equals("HouseName")) {
                // Unlike the rows, the house name is set without an emptiness check.
                TextViewUtils.setText(etHouseName, fieldsBean.getFieldValue());
            }
            if (fieldsBean.getFieldCode().equals("ReferenceArea")) {
                if(!TextUtils.isEmpty(fieldsBean.getFieldValue())){
                    // Adds the ㎡ unit when it is missing: "120" becomes "120㎡", while "120㎡" is
                    // kept as it is.
                    if (fieldsBean.getFieldValue().indexOf("㎡")!=-1) {
                        item("参考面积").setTextInput(fieldsBean.getFieldValue());
                    }else {
                        item("参考面积").setTextInput(fieldsBean.getFieldValue()+"㎡");
                    }
                }
            }
            if (fieldsBean.getFieldCode().equals("RoomLayout")) {
                if(!TextUtils.isEmpty(fieldsBean.getFieldValue())){
                    item("房型布局").setTextInput(fieldsBean.getFieldValue());
                }
            }
            if (fieldsBean.getFieldCode().equals("UnitRentPay")) {
                if(!TextUtils.isEmpty(fieldsBean.getFieldValue())){
                    item("租金单价").setTextInput(fieldsBean.getFieldValue());
                }
            }
            if (fieldsBean.getFieldCode().equals("PropertyFee")) {
                if(!TextUtils.isEmpty(fieldsBean.getFieldValue())){
                    item("物业费用").setTextInput(fieldsBean.getFieldValue());
                }
            }
            if (fieldsBean.getFieldCode().equals("ParkingFee")) {
                if(!TextUtils.isEmpty(fieldsBean.getFieldValue())){
                    item("停车费用").setTextInput(fieldsBean.getFieldValue());
                }
            }
            if (fieldsBean.getFieldCode().equals("AirConditionSystem")) {
                if(!TextUtils.isEmpty(fieldsBean.getFieldValue())){
                    item("空调系统").setTextInput(fieldsBean.getFieldValue());
                }
            }
            if (fieldsBean.getFieldCode().equals("BusinessTerms")) {
                if(!TextUtils.isEmpty(fieldsBean.getFieldValue())){
                    item("商务条款").setTextInput(fieldsBean.getFieldValue());
                }
            }
            if (fieldsBean.getFieldCode().equals("ProjectHighlights")) {
                if(!TextUtils.isEmpty(fieldsBean.getFieldValue())){
                    item("项目亮点").setTextInput(fieldsBean.getFieldValue());
                }
            }
            if (fieldsBean.getFieldCode().equals("ProjectAddress")) {
                if(!TextUtils.isEmpty(fieldsBean.getFieldValue())){
                    item("项目地址").setTextInput(fieldsBean.getFieldValue());
                }
            }
        }
        // The rows were changed in place, so the whole list is redrawn to show the new inputs.
        adapter.notifyDataSetChanged();
    }

    private void onDetailLoaded(HousingWithSeeManageDetail bean) {
    }

    /**
     * Puts the id under "houseId", the key that initData reads back.
     */
    public static void startLunch(Context context, String houseId) {
        Intent intent = new Intent(context, NoteWriteInfoAct.class);
        intent.putExtra("houseId", houseId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setToolBar(this.toolBar, "编辑信息");
        houseId = getIntent().getStringExtra("houseId");
        // The stored user is read only if present, so token stays empty for a missing user or
        // blank token.
        if (App.getAppComponent().dataHelper().getUserInfo() != null && !TextUtils.isEmpty(App.getAppComponent().dataHelper().getUserInfo().token)) {
            token = App.getAppComponent().dataHelper().getUserInfo().token;
        }

        // Order matters: the rows must exist before setupViews builds the adapter, and both must
        // exist before loadPrefill, whose result is looked up by title and redrawn through the
        // adapter.
        buildNoteItems();

        setupViews();

        loadPrefill();
    }


    @Override
    public void injectDependencies() {}

    /**
     * RxJava 取消
     */
    @Override
    public void onDestroy() {
        // Cancels a pending prefill or save, so their onNext cannot touch this screen once it is
        // gone.
        if (this.compositeDisposable != null) {
            this.compositeDisposable.dispose();
        }

        // A toast that is still visible is hidden before it is destroyed.
        if (this.toast != null) {
            if (this.toast.isShowing()) {
                this.toast.hide();
            }

            this.toast.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_note_write_info;
    }

    /**
     * 拖拽排序回调
     */
    public static class DragSortCallback extends ItemTouchHelper.Callback {
        private final NoteWriteAdapter adapter;

        public DragSortCallback(NoteWriteAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Rows move only up or down; zero swipe flags turn swiping off, so onSwiped is never
            // reached.
            return ItemTouchHelper.Callback.makeMovementFlags(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            // Both positions are read from the holders at the moment of the move. Returning true
            // tells ItemTouchHelper that the move took place.
            int from = source.getAdapterPosition();
            int to = target.getAdapterPosition();
            adapter.moveItem(from, to);
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // A long press on any row starts a drag.
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // 不使用滑动删除
        }
    }

    @OnClick(R.id.lin_dismiss)
    public void onViewClicked(View v) {
        // Hides the message block when its dismiss row is tapped; the id check keeps any other
        // view from doing so.
        if (v.getId() == R.id.lin_dismiss) {
            linMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();
        // keyboardEnable lets the layout adjust while the soft keyboard covers the inputs.
        this.immersionBar.keyboardEnable(true).init();
    }
}
