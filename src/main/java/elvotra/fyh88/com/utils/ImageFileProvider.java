/*
 * Inherits all behaviour unchanged from androidx FileProvider and adds no members.
 */
package elvotra.fyh88.com.utils;

import androidx.core.content.FileProvider;

public class ImageFileProvider extends FileProvider {
}
