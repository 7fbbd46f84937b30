// Stand-in: R8 name of Google Mobile Ads' LoadAdError (an AdError, q2.b_2): g() = getResponseInfo, whose c() =
// getResponseId. The ad stand-ins never fail a load, so none is made here.
package q2;

public class m_2 extends b_2 {
    private final ResponseInfo responseInfo;

    public m_2(int code, String message, b_2 cause, String responseId) {
        super(code, message, cause);
        this.responseInfo = new ResponseInfo(responseId);
    }

    public ResponseInfo g() {
        return responseInfo;
    }

    /** Google Mobile Ads' ResponseInfo; the code reaches it only through g(), and calls c() = getResponseId. */
    public static final class ResponseInfo {
        private final String responseId;

        ResponseInfo(String responseId) {
            this.responseId = responseId;
        }

        public String c() {
            return responseId;
        }
    }
}
