/*
 * An unchecked exception that carries only a message and is visible only inside this package.
 */
package elvotra.fyh88.com.config;

final class QuitCockroachException extends RuntimeException {
    public QuitCockroachException(String message) {
        super(message);
    }
}
