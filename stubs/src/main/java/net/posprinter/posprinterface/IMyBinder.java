// Stand-in for Posprinter's service binder interface (library not served).
package net.posprinter.posprinterface;

public interface IMyBinder {
    void ConnectBtPort(String address, TaskCallback callback);

    void WriteSendData(TaskCallback callback, ProcessData processData);

    void DisconnectCurrentPort(TaskCallback callback);
}
