/*
 * Runtime-permission helpers that take an Activity or a Fragment as a plain Object and route each
 * call to the matching AndroidX API. A request goes out through requestPermissions, after a
 * rationale dialog when needed. The system's answer must be fed back into
 * onRequestPermissionsResult, which sorts it into granted and denied lists and passes them to each
 * receiver. After a denial, checkDeniedPermissionsNeverAskAgain or showSettingsDialog can send the
 * user to the app's settings page. No state is kept between calls.
 */
package elvotra.fyh88.com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for activities and fragments. The screen forwards onRequestPermissionsResult
 * here; EasyPermissions then calls its PermissionCallbacks and, when everything asked for was
 * granted, runs the method marked with AfterPermissionGranted or PermissionRequest for that
 * request code.
 */
public class EasyPermissions {

    /**
     * Each list holds only that side of one result; a method is skipped when its list would be
     * empty.
     */
    public interface PermissionCallbacks {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /**
     * Stops at the first permission not granted. An empty list gives true.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions. If the user has refused one of them before, the rationale is shown
     * first and the request follows its OK button.
     *
     * @param object the Activity or Fragment that receives the result
     */
    public static void requestPermissions(final Object object, String rationale, final int requestCode,
                                          final String... perms) {
        // The flags are OR-ed, so a single permission refused before is enough to show the
        // rationale for the whole set.
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(getActivity(object), perm);
        }
        // With no earlier refusal, such as on a first request, the system dialog is shown
        // directly.
        if (!showRationale) {
            executePermissionsRequest(object, perms, requestCode);
            return;
        }
        // Cancel only closes the dialog, so no request is made and no result or callback follows.
        new AlertDialog.Builder(getActivity(object))
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executePermissionsRequest(object, perms, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * @param receivers the screens to tell: PermissionCallbacks are called, and annotated methods
     *                  run when nothing was denied
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Object... receivers) {
        // permissions and grantResults are read as parallel arrays by index. Empty arrays leave
        // both lists empty, so no receiver is called.
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // A receiver that does not implement PermissionCallbacks can still have its annotated
        // methods run below.
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            // Annotated methods run only when nothing was denied. For example, with CAMERA granted
            // and STORAGE denied, the receiver gets onPermissionsGranted([CAMERA]) and
            // onPermissionsDenied([STORAGE]), but no annotated method.
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    /**
     * If one of the denied permissions was refused with "don't ask again", explains why in a
     * dialog whose positive button opens the app's system settings.
     *
     * @return true when the dialog was shown
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(Object object, String rationale,
                                                              int positiveButton, int negativeButton,
                                                              DialogInterface.OnClickListener negativeButtonOnClickListener,
                                                              List<String> deniedPerms) {
        // For a permission that was just denied, a false rationale flag means the user chose not
        // to be asked again. The first such permission shows the dialog once and ends the loop.
        for (String perm : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(object), perm)) {
                showSettingsDialog(object, rationale, positiveButton, negativeButton,
                        negativeButtonOnClickListener, deniedPerms);
                return true;
            }
        }
        return false;
    }

    /**
     * Explains why the denied permissions are needed; the positive button opens the app's system
     * settings, where they can be granted.
     */
    public static void showSettingsDialog(Object object, String rationale, int positiveButton,
                                          int negativeButton,
                                          DialogInterface.OnClickListener negativeButtonOnClickListener,
                                          List<String> deniedPerms) {
        // Kept final so the click listener can start the settings screen from it.
        final Activity activity = getActivity(object);
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A package URI with this app's name opens the app's own details page in
                        // system settings.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(negativeButton, negativeButtonOnClickListener)
                .show();
    }

    /**
     * Same behaviour as showSettingsDialog under a second name.
     */
    public static void showAppSettingsDialog(Object object, String rationale, int positiveButton,
                                             int negativeButton,
                                             DialogInterface.OnClickListener negativeButtonOnClickListener,
                                             List<String> deniedPerms) {
        showSettingsDialog(object, rationale, positiveButton, negativeButton,
                negativeButtonOnClickListener, deniedPerms);
    }

    /**
     * A Fragment gives its host activity. Any other object is cast, so it must be an Activity.
     */
    private static Activity getActivity(Object object) {
        if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        }
        return (Activity) object;
    }

    /**
     * A Fragment requests for itself so the result reaches its own onRequestPermissionsResult.
     */
    private static void executePermissionsRequest(Object object, String[] perms, int requestCode) {
        if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(perms, requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) object, perms, requestCode);
        }
    }

    /**
     * Only methods declared on the receiver's own class are scanned, not inherited ones. Every
     * method matching the code runs, called with no arguments.
     */
    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        for (Method method : receiver.getClass().getDeclaredMethods()) {
            AfterPermissionGranted after = method.getAnnotation(AfterPermissionGranted.class);
            PermissionRequest request = method.getAnnotation(PermissionRequest.class);
            // A PermissionRequest matches on either of its elements, so both value and requestCode
            // forms work.
            boolean matches = (after != null && after.value() == requestCode)
                    || (request != null && (request.value() == requestCode || request.requestCode() == requestCode));
            if (!matches) {
                continue;
            }
            try {
                // Allows private marked methods to be invoked.
                method.setAccessible(true);
                method.invoke(receiver);
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Reflection failures are rethrown unchecked, carrying the method name and the
                // original exception.
                throw new RuntimeException("Cannot run " + method.getName() + " after permissions", e);
            }
        }
    }
}
