package elvotra.fyh88.com.utils;

import java.io.File;

/**
 * Progress callbacks for a compression: onStart, then onSuccess with the result file or onError
 * with the cause.
 */
public interface OnCompressListener {
    /**
     * Fired when the compression is started, override to handle in your own code
     */
    void onStart();

    /**
     * Fired when a compression returns successfully, override to handle in your own code
     */
    void onSuccess(File file);

    /**
     * Fired when a compression fails to complete, override to handle in your own code
     */
    void onError(Throwable e);
}
