package elvotra.fyh88.com.business;

/**
 * One answer of the backend. On success obj holds the data read as the entity the method
 * declares; on failure message (and data) hold the reason, and obj is null unless data is an
 * object (the entity a caller reads on that failure code). code is 0 on success;
 * failures the callers tell apart: 12 private product or shop, 4001 product gone or off the
 * shelf, -2 app too old, 5 payment refused, 401 not logged in, -1 no answer at all (network).
 */
public class HttpMessage<T> {

    public boolean success;
    public int code;
    public String message;
    /** The answer's data as text: on failure the same text as message. */
    public String data;
    public T obj;

    public boolean isSuccess() {
        return success;
    }

    /** The message handed to the callback when no answer could be read. */
    static <T> HttpMessage<T> networkError() {
        HttpMessage<T> msg = new HttpMessage<>();
        msg.code = -1;
        msg.message = "网络异常";
        msg.data = msg.message;
        return msg;
    }
}
