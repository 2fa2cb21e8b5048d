/*
 * Null-check helpers that return the reference unchanged, or throw NullPointerException with the
 * message turned into text by String.valueOf.
 */
package elvotra.fyh88.com.utils;

final class Preconditions {

  static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

}
