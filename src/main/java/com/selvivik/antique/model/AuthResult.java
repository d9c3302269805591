/*
 * Pulls the auth status, the memo and two fields of the result string out of a result map.
 */
package com.selvivik.antique.model;

import java.util.Map;

/**
 * Result map of an Alipay auth: resultStatus, memo, and result, a string of &-separated key="value"
 * pairs from which result_code and user_id are read. removeBrackets strips the quotes of the values.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String userId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        // With no result string, resultCode and userId stay null.
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // The split happens at the first '=', so "a=b=c" gives key "a" and value "b=c". Pairs
            // with no '=' are skipped.
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String key = pair.substring(0, i);
            String value = pair.substring(i + 1);
            // With removeBrackets, result_code="x" yields x. The length check leaves a lone quote
            // as it is, and without the flag the quotes are kept.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Keys are matched exactly and case-sensitively. A repeated key keeps its last value,
            // and all other keys are ignored.
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("user_id")) {
                userId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
