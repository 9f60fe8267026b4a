/*
 * Copies the three known entries of the pay SDK's result map into fields; getResultStatus returns
 * the status and getMessage the memo.
 */
package com.braneno.jinli.event.pay;

import java.util.Map;

/**
 * Alipay's payV2 result map: resultStatus ("9000" is paid), result and memo (the message).
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves every field null.
        if (rawResult == null) return;
        // Other keys are ignored, and a missing key leaves its field null.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
            } else if ("memo".equals(entry.getKey())) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMessage() {
        return memo;
    }
}
