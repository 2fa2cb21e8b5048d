package elvotra.fyh88.com.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Older twin of AfterPermissionGranted: EasyPermissions runs the marked method again once every
 * permission asked for with this request code is granted. The code may be given as value or as
 * requestCode.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionRequest {

    int value() default 0;

    int requestCode() default 0;
}
