package elvotra.fyh88.com.business;

/**
 * Receives the answer of a RetrofitRequest on the main thread, failures included.
 */
public interface MsgCallBack<T> {

    void onResult(HttpMessage<T> msg);
}
