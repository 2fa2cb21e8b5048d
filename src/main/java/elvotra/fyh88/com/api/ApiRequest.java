package elvotra.fyh88.com.api;

import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.MsgCallBack;
import elvotra.fyh88.com.business.RetrofitRequest;
import retrofit2.Call;

/**
 * Runs one ApiClient call off the main thread and hands the answer to the callback on the main
 * thread. enqueue, execute and send are the names the older screens use for the same thing.
 */
public class ApiRequest<T> {

    private final RetrofitRequest<T> request;

    public ApiRequest(Call<? extends HttpMessage> call) {
        request = new RetrofitRequest<>(call);
    }

    public void enqueue(final ApiCallback<T> callback) {
        request.handRequest(new MsgCallBack<T>() {
            @Override
            public void onResult(HttpMessage<T> msg) {
                callback.onResult(new ApiResponse<>(msg));
            }
        });
    }

    public void execute(ApiCallback<T> callback) {
        enqueue(callback);
    }

    public void send(ApiCallback<T> callback) {
        enqueue(callback);
    }
}
