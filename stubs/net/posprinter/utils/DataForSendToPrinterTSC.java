// Stand-in for the Xprinter SDK (net.posprinter): builds TSPL (TSC label printer language)
// commands as bytes, one command per call, ready to send to a label printer.
package net.posprinter.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * The SDK class also builds other TSPL commands, such as qrCode and box, that this stub lacks.
 */
public class DataForSendToPrinterTSC {

    /** Label printers in this market take Chinese text in GBK. */
    private static final Charset TEXT = Charset.forName("GBK");

    private static byte[] command(String line) {
        return (line + "\r\n").getBytes(TEXT);
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    public static byte[] sizeBymm(double width, double height) {
        return command("SIZE " + number(width) + " mm," + number(height) + " mm");
    }

    public static byte[] gapBymm(double gap, double offset) {
        return command("GAP " + number(gap) + " mm," + number(offset) + " mm");
    }

    public static byte[] offSetBydot(int offset) {
        return command("OFFSET " + offset + " dot");
    }

    public static byte[] speed(double speed) {
        return command("SPEED " + number(speed));
    }

    public static byte[] density(int density) {
        return command("DENSITY " + density);
    }

    public static byte[] direction(int direction) {
        return command("DIRECTION " + direction);
    }

    public static byte[] reference(int x, int y) {
        return command("REFERENCE " + x + "," + y);
    }

    public static byte[] cls() {
        return command("CLS");
    }

    /** Prints the buffer: sets label sets, each copies times. */
    public static byte[] print(int sets, int copies) {
        return command("PRINT " + sets + "," + copies);
    }

    public static byte[] text(int x, int y, String font, int rotation, int xMultiplication,
                              int yMultiplication, String content) {
        return command("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + ","
                + xMultiplication + "," + yMultiplication + ",\"" + content + "\"");
    }

    public static byte[] barCode(int x, int y, String codeType, int height, int humanReadable,
                                 int rotation, int narrow, int wide, String content) {
        return command("BARCODE " + x + "," + y + ",\"" + codeType + "\"," + height + ","
                + humanReadable + "," + rotation + "," + narrow + "," + wide + ",\"" + content + "\"");
    }

    /**
     * BITMAP x,y,width in bytes,height,mode,data. In TSPL a cleared bit prints a dot, so the dark
     * dots of the picture go out as zero bits.
     */
    public static byte[] bitmap(int x, int y, int mode, Bitmap bitmap, BitmapToByteData.BmpType type) {
        int rowBytes = (bitmap.getWidth() + 7) / 8;
        byte[] rows = BitmapToByteData.toMonoRows(bitmap, type);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = ("BITMAP " + x + "," + y + "," + rowBytes + "," + bitmap.getHeight() + "," + mode + ",")
                .getBytes(TEXT);
        out.write(head, 0, head.length);
        for (byte b : rows) {
            out.write(~b);
        }
        out.write('\r');
        out.write('\n');
        return out.toByteArray();
    }
}
