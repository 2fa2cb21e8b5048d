package elvotra.fyh88.com.api;

/**
 * Receives an ApiRequest's answer on the main thread. Screens override either method.
 */
public abstract class ApiCallback<T> {

    public void onResult(ApiResponse<T> response) {
        onResponse(response);
    }

    public void onResponse(ApiResponse<T> response) {
    }
}
