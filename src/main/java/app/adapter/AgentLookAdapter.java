/*
 * Binds viewing appointments (house, address, time, customer) to list rows and runs the lock-open
 * flow for rows that carry a lock number. A lock tap in onLockClick marks the item PROGRESS, tells
 * the LockCallback and rebinds the row. convert then posts a repeating runnable that fills the
 * donut ring, and a later bind of that item with a different status removes the runnable. The
 * progressing flag, progressRunnable and progressItem are shared by every row, so lock taps are
 * blocked while one row is unlocking. The activity, presenter and callback are set from outside,
 * and each use is skipped while it is null.
 */
package app.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.AgentLook;
import com.zennevan.dsgroupandroid.ui.ApplySimilarityHouseAct;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;
import com.zennevan.dsgroupandroid.ui.my.AgentLookListAct;
import com.zennevan.dsgroupandroid.ui.my.BandLookMessageAct;
import com.zennevan.dsgroupandroid.widget.DonutProgress;

import app.adapter.holder.ImageTextViewHolder;
import app.presenter.AgentLookPresenter;
import app.core.sdk.util.AppUtils;

public class AgentLookAdapter extends BaseQuickAdapter<AgentLook, ImageTextViewHolder> {
    /**
     * Uses the looper of the thread that builds the adapter; the progress runnable must be posted
     * and removed through this same instance.
     */
    public Handler handler = new Handler();
    private AgentLookListAct lookListAct;
    private KeyAdapter.LockCallback lockCallback;
    private AgentLookPresenter presenter;
    /**
     * Shared by all rows. It is set true when a PROGRESS row is bound and false when the row that
     * was progressing (or any row, once the list no longer holds it) is bound as INIT or ERROR;
     * onLockClick ignores lock taps while it is true.
     */
    private boolean progressing;

    private void openHouseDetail(AgentLook agentLook, View view) {
        AgentHouseDetail2Act.startLunch(mContext, agentLook.HouseId);
    }

    private void openHouseDetailByAddress(AgentLook agentLook, View view) {
        AgentHouseDetail2Act.startLunch(mContext, agentLook.HouseId);
    }

    public AgentLookAdapter() {
        super(R.layout.item_agent_look_list);
    }

    public void setLockCallback(KeyAdapter.LockCallback callback) {
        lockCallback = callback;
    }

    public void setLookListAct(AgentLookListAct agentLookListAct) {
        lookListAct = agentLookListAct;
    }

    public void setPresenter(AgentLookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void convert(ImageTextViewHolder helper, final AgentLook item) {
        helper.setText(R.id.tv_house_name, item.HouseName);
        helper.setText(R.id.tv_address, item.Address);
        helper.setText(R.id.tv_time, item.TimeDesc);
        // With company, name and phone present the text is "company | name" with the phone on a
        // second line. With only name and phone it is "name | phone" on one line. Otherwise the
        // text is empty and the customer block is hidden.
        String customer = "";
        if (!TextUtils.isEmpty(item.CustomerCompany) && !TextUtils.isEmpty(item.CustomerName) && !TextUtils.isEmpty(item.CustomerMobilePhone)) {
            customer = item.CustomerCompany + " | " + item.CustomerName + "\n" + item.CustomerMobilePhone;
            helper.setVisible(R.id.ll_customer, true);
        } else if (!TextUtils.isEmpty(item.CustomerName) && !TextUtils.isEmpty(item.CustomerMobilePhone)) {
            customer = item.CustomerName + " | " + item.CustomerMobilePhone;
            helper.setVisible(R.id.ll_customer, true);
        } else {
            helper.setVisible(R.id.ll_customer, false);
        }
        helper.setText(R.id.tv_customer, customer);
        DonutProgress progress = helper.getView(R.id.progress);
        ImageView lock_status = helper.getView(R.id.iv_lock_status);
        // Rows without a lock number show a phone icon and hide the phone controls, and tapping
        // rl_open then loads contact people instead (see onLockClick).
        if (!TextUtils.isEmpty(item.LockNo)) {
            // INIT and ERROR look the same (closed lock, no ring); for the progressing row both
            // stop its ticks and clear progressing so the lock can be tapped again.
            if (item.status == AgentLook.Status.INIT || item.status == AgentLook.Status.ERROR) {
                lock_status.setImageResource(R.mipmap.close_lock);
                progress.setVisibility(View.GONE);
                if (item == progressItem || !getData().contains(progressItem)) {
                    handler.removeCallbacks(progressRunnable);
                    progressItem = null;
                    progressing = false;
                }
            } else if (item.status == AgentLook.Status.PROGRESS) {
                progress.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.iv_lock_status, R.mipmap.lock_bg);
                // advances the unlock progress every two seconds
                handler.removeCallbacks(progressRunnable);
                // Remembers which item owns the runnable, so a later INIT or ERROR bind can tell
                // whether it is the row that is animating.
                progressItem = item;
                progressRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // The first run happens at once and shows the stored value before adding
                        // 10. Starting from 0, the ring shows 0, then 10 after 2 s, then 20 after
                        // 4 s. The value lives on the item, and the runnable keeps reposting
                        // itself until removeCallbacks is called.
                        progress.setDonut_progress("" + item.progress);
                        item.progress += 10f;
                        handler.postDelayed(this, 2000);
                    }
                };
                handler.post(progressRunnable);
                progressing = true;
            } else {
                // Any other status stops the ticks and shows the open lock. After 2 s the item
                // goes back to INIT, the progressing block is released and the row is rebound.
                // indexOf gives -1 if the item has left the list, and adding the header count
                // turns a data index into an adapter position.
                handler.removeCallbacks(progressRunnable);
                progress.setVisibility(View.GONE);
                lock_status.setImageResource(R.mipmap.open_lock);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        item.status = AgentLook.Status.INIT;
                        progressing = false;
                        int index = getData().indexOf(item);
                        if (index >= 0) {
                            notifyItemChanged(index + getHeaderLayoutCount());
                        }
                    }
                }, 2000);
            }
            helper.setVisible(R.id.ll_phone, true);
            helper.setVisible(R.id.v_phone, true);
        } else {
            lock_status.setImageResource(R.mipmap.look_big_phone);
            helper.setVisible(R.id.ll_phone, false);
            helper.setVisible(R.id.v_phone, false);
        }
        // User type 1 gets the record-writing action on ll_change. Every other type gets the
        // sign-in action, which passes the item to the list activity's location method.
        if (App.getAppComponent().getDataManager().getUserType() == 1) {
            helper.setText(R.id.tv_change, "带看记录");
            helper.getView(R.id.ll_change).setOnClickListener(v -> onWriteRecordClick(item, v));
        } else {
            helper.setText(R.id.tv_change, "签到");
            helper.getView(R.id.ll_change).setOnClickListener(v -> onSignClick(item, v));
        }

        if (item.HasCustomer) {
            helper.setVisible(R.id.tv_contact, true);
        } else {
            helper.setVisible(R.id.tv_contact, false);
        }
        // Listeners are set again on every bind, so a reused holder acts on the item it is showing
        // now.
        helper.getView(R.id.ll_phone).setOnClickListener(v -> onPhoneClick(item, v));
        helper.getView(R.id.ll_similar).setOnClickListener(v -> onSimilarClick(item, v));
        helper.getView(R.id.rl_open).setOnClickListener(v -> onLockClick(item, helper, v));
        helper.getView(R.id.tv_house_name).setOnClickListener(v -> openHouseDetail(item, v));
        helper.getView(R.id.tv_address).setOnClickListener(v -> openHouseDetailByAddress(item, v));
    }

    private void onWriteRecordClick(AgentLook item, View v) {
        // Opens the record form only when the item allows it; otherwise an OK dialog explains why
        // no record can be written.
        if (item.CanWriteHouseWithSeeRecord) {
            BandLookMessageAct.startLunch(mContext, item.HouseId, item.HouseName, null);
        } else {
            AppUtils.showOkDialog(mContext, "1.申请的临时钥匙无法填写带看记录，请进入房源详情填写。\n2.已填写过此带看记录，无法再次填写。");
        }
    }

    private void onSimilarClick(AgentLook item, View v) {
        ApplySimilarityHouseAct.startLunch(mContext, item.HouseId, item.VistId, item.Address);
    }

    private void onPhoneClick(AgentLook item, View v) {
        if (presenter != null) {
            presenter.loadContractPeople(mContext, item.VistId);
        }
    }

    private void onSignClick(AgentLook item, View v) {
        if (lookListAct != null) {
            lookListAct.location(item);
        }
    }

    /**
     * The self-reposting tick for progressItem; it is replaced on each PROGRESS bind.
     */
    private Runnable progressRunnable;

    /**
     * The item whose progress runnable is currently posted.
     */
    private AgentLook progressItem;

    /**
     * A tap starts unlocking only when no row is progressing and this item is INIT or ERROR. The
     * item is set to PROGRESS, the callback receives the adapter position, and the row is rebound
     * so that convert starts the ticks. A row without a lock number loads contact people, the same
     * as the phone button.
     */
    private void onLockClick(AgentLook item, ImageTextViewHolder holder, View v) {
        if (!TextUtils.isEmpty(item.LockNo)) {
            if (!progressing) {
                if (item.status == AgentLook.Status.INIT || item.status == AgentLook.Status.ERROR) {
                    item.status = AgentLook.Status.PROGRESS;
                    if (lockCallback != null) {
                        lockCallback.onOpenClick(holder.getAdapterPosition());
                    }
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        } else {
            if (presenter != null) {
                presenter.loadContractPeople(mContext, item.VistId);
            }
        }
    }


    public KeyAdapter.LockCallback getLockCallback() {
        return lockCallback;
    }
}
