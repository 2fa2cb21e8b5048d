package elvotra.fyh88.com.config;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequests stores: Glide's RequestOptions, with no extensions of the app's own.
 */
public final class GlideOptions extends RequestOptions {
}
