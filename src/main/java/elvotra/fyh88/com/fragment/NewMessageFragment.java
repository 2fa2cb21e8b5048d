/*
 * Declares an empty class with no fields or methods.
 */
package elvotra.fyh88.com.fragment;

public class NewMessageFragment {
}
