// Stand-in for Gprinter's LabelCommand (library not served): builds a label as TSPL command text
// (one command a line, text in GBK for the Chinese printer font).
package com.gprinter.command;

import java.nio.charset.Charset;
import java.util.Vector;

public class LabelCommand {
    private final Vector<Byte> command = new Vector<>();

    public void addSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    public void addGap(int gap) {
        add("GAP " + gap + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION " + direction.value + "," + mirror.value);
    }

    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    public void addCls() {
        add("CLS");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale, FONTMUL yScale, String text) {
        add("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + ","
                + xScale.value + "," + yScale.value + ",\"" + text + "\"");
    }

    public void addQRCode(int x, int y, EEC level, int cellWidth, ROTATION rotation, String data) {
        add("QRCODE " + x + "," + y + "," + level.value + "," + cellWidth + ",A," + rotation.value + ",\"" + data + "\"");
    }

    public void addPrint(int sets, int copies) {
        add("PRINT " + sets + "," + copies);
    }

    /** Asks the printer to report its status after printing (ESC ! ?). */
    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        for (byte b : new byte[]{0x1b, '!', '?'}) {
            command.add(b);
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    private void add(String line) {
        for (byte b : (line + "\r\n").getBytes(Charset.forName("GBK"))) {
            command.add(b);
        }
    }

    /**
     * This enum and the ones below hold only one or two constants in this stub, while the SDK's
     * also offer others, such as FORWARD, more rotations, larger font multipliers and QR levels M,
     * Q and H.
     */
    public enum DIRECTION {
        BACKWARD(1);
        final int value;

        DIRECTION(int value) {
            this.value = value;
        }
    }

    public enum MIRROR {
        NORMAL(0);
        final int value;

        MIRROR(int value) {
            this.value = value;
        }
    }

    public enum FONTTYPE {
        SIMPLIFIED_CHINESE("TSS24.BF2");
        final String value;

        FONTTYPE(String value) {
            this.value = value;
        }
    }

    public enum ROTATION {
        ROTATION_0(0);
        final int value;

        ROTATION(int value) {
            this.value = value;
        }
    }

    public enum FONTMUL {
        MUL_1(1),
        MUL_2(2);
        final int value;

        FONTMUL(int value) {
            this.value = value;
        }
    }

    public enum EEC {
        LEVEL_L("L");
        final String value;

        EEC(String value) {
            this.value = value;
        }
    }

    public enum RESPONSE_MODE {
        ON
    }
}
