package elvotra.fyh88.com.views.dialog;

/**
 * The confirm dialog of the older publish and print screens. Its callers only hand their answers
 * in through ConfirmDialogListener.
 */
public class ConfirmDialog {

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }
}
