/*
 * Copies "resultStatus" and "result" from the payment result map into fields at construction. The
 * getters return these fields, which are null when the map or the key is missing.
 */
package com.garvafen.app.pay;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask 返回的 Map）：resultStatus 为 "9000" 表示支付成功，result 是结果串。
 */
public class PayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
        parse();
    }

    /**
     * 从结果 Map 里取出 resultStatus 和 result。
     */
    public void parse() {
        // A null map leaves both fields null. Calling parse again re-reads the same map.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
