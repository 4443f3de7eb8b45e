// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): hands an order string to the Alipay app
// and returns the payment's outcome. Payment cannot be had here: every order answers unpaid, as the
// SDK does when the user leaves the cashier (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * The outcome as the SDK gives it: resultStatus ("9000" paid, "6001" cancelled, "4000" failed),
     * result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
