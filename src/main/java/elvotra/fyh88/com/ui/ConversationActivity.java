/*
 * Declares a class with no fields, methods, superclass or behaviour.
 */
package elvotra.fyh88.com.ui;

public class ConversationActivity  {
}
