/*
 * Empty screen class in the ui package, with no fields or behaviour.
 */
package elvotra.fyh88.com.ui;

public class GroupMessageActivity {}
