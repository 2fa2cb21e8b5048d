package elvotra.fyh88.com.api;

import elvotra.fyh88.com.business.HttpMessage;

/**
 * One answer as the older screens read it: data is the entity on success; message the reason
 * of a failure (code -1 when there was no answer at all).
 */
public class ApiResponse<T> {

    public boolean success;
    public int code;
    public String message;
    public T data;

    ApiResponse(HttpMessage<T> msg) {
        success = msg.success;
        code = msg.code;
        message = msg.message;
        data = msg.obj;
    }

    public boolean isSuccess() {
        return success;
    }
}
