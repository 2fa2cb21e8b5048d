// Stand-in for Gprinter's GpCom (library not served): the answer codes of the print service.
package com.gprinter.command;

public class GpCom {
    public enum ERROR_CODE {
        SUCCESS,
        PORT_IS_NOT_OPEN
    }

    public static String getErrorText(ERROR_CODE code) {
        return code == ERROR_CODE.SUCCESS ? "Success" : "Port is not open";
    }
}
