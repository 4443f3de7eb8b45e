package app.presenter;

import android.text.TextUtils;

import com.zennevan.dsgroupandroid.model.CoWorkOrder;
import com.zennevan.dsgroupandroid.model.CoWorkSchedule;
import com.zennevan.dsgroupandroid.model.OrderDate;
import com.alipay.sdk.app.PayTask;
import com.zennevan.dsgroupandroid.model.PayBean;
import com.zennevan.dsgroupandroid.model.Voucher;

import app.adapter.TimeQuantumAdapter;
import app.base.BasePresenterImpl;
import app.contract.CoWorkPayment;
import app.data.remote.ApiRepository;
import app.image.LogUtils;
import app.observer.BaseObserver;
import app.core.sdk.util.AppUtils;

import io.reactivex.annotations.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Presenter for meeting-room booking: date strip, half-hour slots, slot availability and order
 * creation.
 */
public class WorkOrderPresenter extends BasePresenterImpl<CoWorkPayment.View2> implements CoWorkPayment.Presenter {
    private ApiRepository dataManager;
    private List<CoWorkOrder> workOrders;

    @Inject
    public WorkOrderPresenter(ApiRepository retrofitHelper) {
        this.dataManager = retrofitHelper;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK (1 = SUNDAY up to 7 = SATURDAY) to a label. Any other value gives
     * "".
     */
    private String weekName(Calendar calendar) {
        String weekName = "";

        if (calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            weekName += "周天";
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == 2) {
            weekName += "周一";
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == 3) {
            weekName += "周二";
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == 4) {
            weekName += "周三";
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == 5) {
            weekName += "周四";
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == 6) {
            weekName += "周五";
        }

        if (calendar.get(Calendar.DAY_OF_WEEK) == 7) {
            weekName += "周六";
        }

        return weekName;
    }

    @Override
    public void createOrder(final double money, String date, String beginTime, final String endTime, final TimeQuantumAdapter copyScheduleList, final int roomId) {
        final PayBean payBean = new PayBean();
        payBean.amount = money;
        payBean.day = date;
        payBean.startTime = beginTime;
        payBean.endTime = endTime;
        // paySrc is always 1 from this path.
        payBean.paySrc = 1;
        payBean.mettingRoomId = roomId;

        HashMap<String, Object> parameter = null;
        try {
            // If the conversion throws, parameter stays null and is passed to getVoucher as is.
            parameter = (HashMap<String, Object>) AppUtils.objectToMap(payBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        addSubscription(applyObservableSchedulers(dataManager.getVoucher(parameter))
                .subscribeWith(new BaseObserver<Voucher>(view, false) {

                    @Override
                    public void onNext(@NonNull Voucher voucher) {
                        // Dispatch on voucher.Status: 0 shows a commit dialog, 1 shows a pay
                        // dialog, 2 calls startPay directly. Any other status does nothing.
                        switch (voucher.Status) {
                            case 0:
                                view.commitDialog(voucher.Msg);
                                break;
                            case 1:
                                // The amount shown in the pay dialog is the voucher's amount,
                                // replacing the requested money.
                                payBean.amount = voucher.Amount;
                                view.payDialog(payBean, voucher.Msg);
                                break;
                            case 2:
                                startPay(payBean);
                                break;
                        }
                    }
                }));
    }

    @Override
    public List<OrderDate> loadDates(String serverDate) {
        List<OrderDate> dateList = new ArrayList<>();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date time = null;
        // The server string is read as +08:00 time, and both output formats below use +08:00 too.
        // Each label is therefore the +08:00 calendar day of that instant.
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        try {
            time = format.parse(serverDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LogUtils.logDebug("time=====" + time);
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        instance.setTime(time);

        SimpleDateFormat format2 = new SimpleDateFormat("MM-dd");
        format2.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));

        SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd");
        format3.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        String date = format2.format(instance.getTime());

        String useDate = format3.format(instance.getTime());
        OrderDate orderDate = new OrderDate();
        orderDate.day = date;
        // Returns 7 entries: today, labelled "今日", followed by the next six days, each labelled by
        // weekName.
        orderDate.week = "今日";
        orderDate.useDate = useDate;
        dateList.add(orderDate);

        for (int i = 0; i < 6; i++) {
            // The day is advanced before formatting, so the first loop entry is tomorrow.
            instance.add(Calendar.DAY_OF_MONTH, 1);
            OrderDate orderDate2 = new OrderDate();
            String date3 = format2.format(instance.getTime());
            String useDate2 = format3.format(instance.getTime());

            orderDate2.day = date3;
            orderDate2.week = weekName(instance);
            orderDate2.useDate = useDate2;
            dateList.add(orderDate2);
        }

        return dateList;
    }

    // Builds half-hour slots from the opening hour up to one hour past closing; the last hour gets no ":30" slot.
    @Override
    public List<CoWorkOrder> loadOpenTime(int OpenTime, int CloseTime) {
        // Replaces the cached list that commitOrder indexes into. Call this before commitOrder.
        workOrders = new ArrayList<>();

        // Example: open 9 and close 18 gives 09:00, 09:30 … 18:30, 19:00, which is 21 slots. The
        // trailing whole hour lets the 18:30 slot have an end time.
        for (int hour = OpenTime; hour <= CloseTime + 1; hour++) {
            String timeString = String.format("%02d:%02d", hour, 0);
            CoWorkOrder workOrder = new CoWorkOrder();
            workOrder.timeSlot = timeString;
            workOrders.add(workOrder);
            if (hour != CloseTime + 1) {
                String halfTimeString = String.format("%02d:%02d", hour, 30);
                CoWorkOrder halfWorkOrder = new CoWorkOrder();
                halfWorkOrder.timeSlot = halfTimeString;
                workOrders.add(halfWorkOrder);
            }
        }

        return workOrders;
    }

    // Marks slots that are already past the server time or overlap a booked schedule as not selectable.
    @Override
    public void commitOrder(int roomId, final String commitDate) {
        addSubscription(applyObservableSchedulers(dataManager.getCoWorkSchedule(roomId, commitDate))
                .subscribeWith(new BaseObserver<CoWorkSchedule>(view, false) {

                    @Override
                    public void onNext(CoWorkSchedule schedules) {
                        // The last slot is skipped because each slot's end is read from the next
                        // slot's timeSlot.
                        for (int i = 0; i < workOrders.size() - 1; i++) {
                            CoWorkOrder coWorkOrder = workOrders.get(i);
                            coWorkOrder.useDate = commitDate;
                            if (schedules != null) {
                                String serverDate = AppUtils.convertDateTimeWithSeconds(schedules.ServerDate, "yyyy-MM-dd");
                                // "yyyy-MM-dd" and zero-padded "HH:mm" strings sort the same
                                // lexically as in time, so compareTo orders them correctly.
                                if (coWorkOrder.useDate.compareTo(serverDate) <= 0) {
                                    String serverTime = AppUtils.convertDateTimeWithSeconds(schedules.ServerDate, "HH:mm");
                                    String time = workOrders.get(i + 1).timeSlot;
                                    coWorkOrder.type = CoWorkOrder.SelectType.CAN_SELECT;
                                    // A slot whose end (the next slot's start) is at or before the
                                    // server time cannot be selected.
                                    if (time.compareTo(serverTime) <= 0) {
                                        coWorkOrder.type = CoWorkOrder.SelectType.CAN_NOT_SELECT;
                                    }
                                } else {
                                    // Dates after the server date are reset to selectable here.
                                    // Same-day slots are reset above before the past-time check.
                                    coWorkOrder.type = CoWorkOrder.SelectType.CAN_SELECT;
                                }

                                if (coWorkOrder.type == CoWorkOrder.SelectType.CAN_SELECT) {
                                    if (AppUtils.isNotEmpty(schedules.schedules)) {
                                        for (CoWorkSchedule.Schedule schedule : schedules.schedules) {
                                            if (schedule != null) {
                                                if (!TextUtils.isEmpty(schedule.StartTime) && !TextUtils.isEmpty(schedule.EndTime)) {
                                                    String startTime = schedule.StartTime;
                                                    // Cuts off the seconds, e.g. "09:30:00" becomes
                                                    // "09:30", so the value compares with "HH:mm" slots.
                                                    String startTime2 = startTime.substring(0, startTime.lastIndexOf(":"));

                                                    String endTime = schedule.EndTime;
                                                    String endTime2 = endTime.substring(0, endTime.lastIndexOf(":"));

                                                    // The slot is blocked only when it lies entirely
                                                    // inside a booking: booking start <= slot start and
                                                    // slot end <= booking end.
                                                    if (startTime2.compareTo(coWorkOrder.timeSlot) <= 0) {
                                                        if (workOrders.get(i + 1).timeSlot.compareTo(endTime2) <= 0) {
                                                            coWorkOrder.type = CoWorkOrder.SelectType.CAN_NOT_SELECT;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        view.showSchedule(schedules);
                    }
                }));
    }

    @Override
    public void startPay(PayBean payBean) {
        HashMap<String, Object> parameter;
        try {
            parameter = new HashMap<>(AppUtils.objectToMap(payBean));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The server signs the Alipay order for the booking; Alipay's answer goes to the view.
        addSubscription(applyObservableSchedulers(dataManager.postFormText(parameter))
                .subscribeWith(new BaseObserver<String>(view) {
                    @Override
                    public void onNext(@NonNull String orderInfo) {
                        view.payResult(new PayTask(view.getActivity()).payV2(orderInfo, true));
                    }
                }));
    }
}
