// Stand-in for Posprinter's ProcessData (library not served): makes the commands of one send.
package net.posprinter.posprinterface;

import java.util.List;

public interface ProcessData {
    List<byte[]> processDataBeforeSend();
}
