package dalneria.gingkgoschool.bean;

import java.util.Map;

/**
 * The result map of an Alipay payV2 call. A resultStatus of "9000" means the payment succeeded.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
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
