/*
 * Exercises the tenant electricity screens under Robolectric: balance, houses and monthly bills,
 * recharge, transaction details and recharge history. Each test logs in a role 2 tenant first and
 * scripts backend replies. It then reaches screens from the tenant home's function tile or opens
 * the activity directly. Checks read text in recycler rows, toasts, intent extras and the query of
 * the last request the backend saw, which traces typed or tapped values into the outgoing request.
 * The loginTenant, shows, tapRow, layout and waitStarted helpers are shared with the services
 * test.
 */
package com.zennevan.dsgroupandroid;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.ui.BillDetailAct;
import com.zennevan.dsgroupandroid.ui.DealDetailAct;
import com.zennevan.dsgroupandroid.ui.HouseElectricAct;
import com.zennevan.dsgroupandroid.ui.RechargeAct;
import com.zennevan.dsgroupandroid.ui.RechargeDetailAct;
import com.zennevan.dsgroupandroid.ui.fragment.home.TenementHomeFrag;
import com.zennevan.dsgroupandroid.ui.homeact.ElectricChargeAct;
import com.zennevan.dsgroupandroid.ui.homeact.ElectricFeeAct;
import com.zennevan.dsgroupandroid.ui.main.TenementMainAct;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.zennevan.dsgroupandroid.TenantServicesTest.loginTenant;
import static com.zennevan.dsgroupandroid.TenantServicesTest.shows;
import static com.zennevan.dsgroupandroid.TenantServicesTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Electricity: balance, houses and bills, recharge, history and details. */
public class TenantBillsTest extends AppTestCase {

    /**
     * Runs before each test, so every screen here opens as a logged-in role 2 tenant.
     */
    @Before
    public void loginTheTenant() {
        loginTenant(2);
    }

    /** The 电费账单 tile of the tenant home. */
    private ElectricChargeAct openElectricity() throws Exception {
        TenementMainAct main = open(TenementMainAct.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TenementMainAct.class));
        TenementHomeFrag home = main.homeFrag;
        // Waits for at least three function items so that row 1 exists before it is tapped.
        waitFor(() -> home.funcAdapter != null && home.funcAdapter.getData().size() >= 3);
        tapRow(home.rvTenementFunction, 1);
        return open(ElectricChargeAct.class, nextStarted(ElectricChargeAct.class));
    }

    @Test
    public void balanceHousesMonthlyBillsAndNoBillNotice() throws Exception {
        backend.reply("GET V1/Recharge/MyBalance", 2000, "", "{\"Balance\":56.5,\"AvailableDays\":\"12\"}");
        backend.reply("GET V1/Recharge/MyHouse", 2000, "",
                "{\"House\":[{\"HouseId\":8,\"Name\":\"A座101\",\"City\":\"上海\",\"District\":\"徐汇\",\"Address\":\"路1号\",\"AvailableDays\":\"12\"}]}");
        backend.reply("GET V1/Recharge/MonthBill", 2000, "",
                "{\"Name\":\"A座101\",\"HistoryBill\":[{\"Date\":\"2026-11\",\"ElectricDegrees\":100,\"ElectricFees\":80,\"Status\":\"已出账\"}]}");
        ElectricChargeAct charge = openElectricity();
        // Balance 56.5 and days 12 from the reply appear verbatim in the two text views.
        waitFor(() -> "56.5".equals(charge.tvEndingMoney.getText().toString()));
        assertEquals("56.5", charge.tvEndingMoney.getText().toString());
        assertEquals("12", charge.tvPlayDay.getText().toString());

        charge.llElectricFee.performClick();
        HouseElectricAct houses = open(HouseElectricAct.class, nextStarted(HouseElectricAct.class));
        waitFor(() -> houses.adapter.getData().size() == 1);
        // The address line joins city, district and address with no separator.
        assertTrue(shows(houses.viewMain, "地址:上海徐汇路1号"));
        assertTrue(shows(houses.viewMain, "预计剩余可用天数：12"));
        // Lays out the list so that view holder 0 exists, since findViewHolderForAdapterPosition
        // returns null for rows not laid out.
        TenantServicesTest.layout(houses.viewMain);
        houses.viewMain.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_bill).performClick();

        Intent billsIntent = nextStarted(ElectricFeeAct.class);
        // HouseId 8 from the house reply travels as an extra into the bills screen.
        assertEquals(8, billsIntent.getIntExtra("HouseId", 0));
        ElectricFeeAct bills = open(ElectricFeeAct.class, billsIntent);
        RecyclerView rows = bills.findViewById(R.id.view_main);
        // Degrees 100 and fees 80 are shown as 100.0 and 80.0, so the row formats them as
        // decimals.
        waitFor(() -> shows(rows, "用电量100.0,电费80.0"));
        assertTrue(shows(rows, "已出账"));
        assertEquals("A座101", bills.tvHouseName.getText().toString());
        assertTrue(backend.server.last("GET", "V1/Recharge/MonthBill").query.contains("houseId=8"));

        // An empty HistoryBill list, reopened with the same intent, shows the no-bill notice
        // instead of rows.
        backend.reply("GET V1/Recharge/MonthBill", 2000, "", "{\"Name\":\"A座101\",\"HistoryBill\":[]}");
        ElectricFeeAct none = open(ElectricFeeAct.class, billsIntent);
        waitFor(() -> shows(none, "电费账单还未出"));
        assertTrue(shows(none, "电费账单还未出"));
    }

    @Test
    public void rechargeAsksForAnOrderAndShowsTheUnpaidAnswer() throws Exception {
        backend.reply("GET V1/Recharge/MyBalance", 2000, "", "{\"Balance\":0,\"AvailableDays\":\"0\"}");
        // The pay reply is a JSON string carrying the order text. After fetching it, the test
        // expects the cancelled-payment toast.
        backend.reply("GET V1/Pay/AppAlipay", 2000, "", "\"app_id=1&biz_content=order\"");
        ElectricChargeAct charge = openElectricity();
        charge.tvRecharge.performClick();
        RechargeAct recharge = open(RechargeAct.class, TenantServicesTest.waitStarted(RechargeAct.class));
        ((EditText) recharge.findViewById(R.id.et_money)).setText("100");
        recharge.btnTopUp.performClick();
        waitFor(() -> " 你已取消了本次订单的支付！ ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(" 你已取消了本次订单的支付！ ", ShadowToast.getTextOfLatestToast());
        String query = backend.server.last("GET", "V1/Pay/AppAlipay").query;
        // The amount 100 comes from the typed field, and paySrc is 2. The query is the assertion
        // message so a mismatch shows what was sent.
        assertTrue(query, query.contains("amount=100") && query.contains("paySrc=2"));
    }

    @Test
    public void rechargeRefusesAnEmptyOrZeroAmount() throws Exception {
        RechargeAct recharge = open(RechargeAct.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RechargeAct.class));
        // With no amount typed, the tap stops at the first toast.
        recharge.btnTopUp.performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.et_money)).setText("0");
        Thread.sleep(2100); // the button takes one tap in two seconds
        // Zero gets a different toast from empty, and neither sends a pay request.
        recharge.btnTopUp.performClick();
        assertEquals("输入金额错误", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(backend.server.last("GET", "V1/Pay/AppAlipay"));
    }

    @Test
    public void transactionDetailsOpenABillsLines() throws Exception {
        // Two records with OperateType 2 and 1. Each row shows its ConsumeDesc and RemnantDesc
        // text.
        backend.reply("GET V1/Recharge/Detail", 2000, "",
                "[{\"OperateType\":2,\"OperateTime\":\"2026-12-01\",\"ConsumeDesc\":\"充值100元\",\"RemnantDesc\":\"余额156.5\"},"
                        + "{\"OperateType\":1,\"OperateTime\":\"2026-11-30\",\"ConsumeDesc\":\"电费80元\",\"RemnantDesc\":\"余额56.5\"}]");
        backend.reply("GET V1/Recharge/MonthBillDetail", 2000, "",
                "[{\"Date\":\"2026-11-30\",\"ElectricDegrees\":\"100\",\"ElectricFees\":\"80\",\"Status\":\"已扣费\"}]");
        ElectricChargeAct charge = openElectricity();
        charge.tvRight.performClick();
        DealDetailAct deals = open(DealDetailAct.class, nextStarted(DealDetailAct.class));
        waitFor(() -> deals.adapter.getData().size() == 2);
        assertTrue(shows(deals.viewMain, "充值100元"));
        assertTrue(shows(deals.viewMain, "余额56.5"));

        // Row 1 is the second record. Tapping it passes its OperateTime as opDate, which the
        // detail request then carries in its query.
        tapRow(deals.viewMain, 1);
        Intent lines = nextStarted(BillDetailAct.class);
        assertEquals("2026-11-30", lines.getStringExtra("opDate"));
        BillDetailAct bill = open(BillDetailAct.class, lines);
        RecyclerView rows = bill.findViewById(R.id.view_main);
        waitFor(() -> shows(rows, "已扣费"));
        assertTrue(shows(rows, "80"));
        assertTrue(backend.server.last("GET", "V1/Recharge/MonthBillDetail").query.contains("opDate=2026-11-30"));
    }
    @Test
    public void rechargeHistoryShowsTheTotalAndEachRecharge() throws Exception {
        // The history reply has TotalAmount 300 and two entries of 100 and 200.
        backend.reply("GET V1/Recharge/RechargeDetail", 2000, "",
                "{\"PageIndex\":1,\"TotalRecord\":2,\"TotalAmount\":300,\"Detail\":["
                        + "{\"DepositTime\":\"2026-12-01T10:00:00\",\"DepositAmount\":100,\"PayMode\":\"支付宝支付\"},"
                        + "{\"DepositTime\":\"2026-11-01T10:00:00\",\"DepositAmount\":200,\"PayMode\":\"现金\"}]}");
        RechargeDetailAct history = open(RechargeDetailAct.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RechargeDetailAct.class));
        RecyclerView rows = history.findViewById(R.id.view_main);
        // Amounts are formatted with a ¥ prefix and two decimals, so 200 becomes ¥200.00.
        waitFor(() -> shows(rows, "成功充值¥200.00"));
        assertTrue(shows(rows, "成功充值¥100.00"));
        assertTrue(shows(rows, "支付宝支付"));
        // TotalAmount 300 is shown as 300.00. The count of 2 matches both TotalRecord and the
        // number of entries.
        assertEquals("300.00", ((android.widget.TextView) history.findViewById(R.id.tv_total_money)).getText().toString());
        assertEquals("累计充值2次", ((android.widget.TextView) history.findViewById(R.id.tv_times)).getText().toString());
        // The screen asks for the first page on open.
        assertTrue(backend.server.last("GET", "V1/Recharge/RechargeDetail").query.contains("pageIndex=1"));
    }
}
