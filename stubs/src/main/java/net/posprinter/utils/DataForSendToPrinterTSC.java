// Stand-in for Posprinter's TSC command helper (library not served): each method gives one TSPL
// command line as bytes (text in GBK for the Chinese printer fonts).
package net.posprinter.utils;

import java.math.BigDecimal;
import java.nio.charset.Charset;

public class DataForSendToPrinterTSC {
    public static byte[] sizeBymm(double width, double height) {
        return line("SIZE " + num(width) + " mm," + num(height) + " mm");
    }

    public static byte[] gapBymm(double gap, double offset) {
        return line("GAP " + num(gap) + " mm," + num(offset) + " mm");
    }

    public static byte[] cls() {
        return line("CLS");
    }

    public static byte[] direction(int direction) {
        return line("DIRECTION " + direction);
    }

    public static byte[] text(int x, int y, String font, int rotation, int xScale, int yScale, String content) {
        return line("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xScale + "," + yScale
                + ",\"" + content + "\"");
    }

    public static byte[] qrCode(int x, int y, String eccLevel, int cellWidth, String mode, int rotation,
                                String model, String mask, String content) {
        return line("QRCODE " + x + "," + y + "," + eccLevel + "," + cellWidth + "," + mode + "," + rotation
                + "," + model + "," + mask + ",\"" + content + "\"");
    }

    public static byte[] print(int copies) {
        return line("PRINT " + copies);
    }

    private static String num(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static byte[] line(String command) {
        return (command + "\r\n").getBytes(Charset.forName("GBK"));
    }
}
