package elvotra.fyh88.com.utils;

/**
 * The listener ImageCompressor reports to; the same callbacks as OnCompressListener.
 */
public interface CompressListener extends OnCompressListener {
}
