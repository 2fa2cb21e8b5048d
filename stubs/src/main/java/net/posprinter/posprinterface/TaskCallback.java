// Stand-in for Posprinter's TaskCallback (library not served): the outcome of a printer task.
package net.posprinter.posprinterface;

public interface TaskCallback {
    void OnSucceed();

    void OnFailed();
}
