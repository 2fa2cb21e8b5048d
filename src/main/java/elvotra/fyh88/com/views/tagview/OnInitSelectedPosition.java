package elvotra.fyh88.com.views.tagview;

/**
 * Implemented by a tag adapter that knows which tags start out selected. FlowTagLayout asks it
 * each time the adapter's data changes.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
