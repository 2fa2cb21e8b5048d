package elvotra.fyh88.com.im;

/**
 * A custom chat message handed to the assistant picker as JSON (extra "message") and read back
 * with Gson. The screens only pass it along, so it has no fields yet.
 */
public class CustomizeMessage {
}
