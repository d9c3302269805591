// Stand-in for the bank aggregate pay SDK (not served here): IcbcPayResultActivity, the screen the ICBC bank app returns to. No payment is made.
package com.talvatia.pay.lib.bank.activity.payresult;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class IcbcPayResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv_result = new TextView(this);
        tv_result.setGravity(Gravity.CENTER);
        tv_result.setText("支付未完成");
        setContentView(tv_result);
    }
}
