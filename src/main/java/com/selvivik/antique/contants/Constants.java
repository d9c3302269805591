/*
 * Payment settings shared across the process. The fields are not final, so any code can change the
 * environment or the pay type at runtime.
 */
package com.selvivik.antique.contants;

import com.talvatia.pay.sdk.FUPayManager;

public class Constants {

    // 聚合支付环境：测试商户号与测试金额，用 UAT
    public static FUPayManager.EnvType curEnv = FUPayManager.EnvType.UAT;
    // 聚合支付方式：收银台全部方式
    public static FUPayManager.PayType curFuPayType = FUPayManager.PayType.ALL;
}
