// Stand-in for the GPrinter SDK (com.gprinter.command): builds one label as TSPL (TSC label
// printer language) commands; getCommand() returns the bytes to write to the printer's port.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class LabelCommand {

    /** Label printers in this market take Chinese text in GBK. */
    private static final Charset TEXT = Charset.forName("GBK");

    public enum DIRECTION {
        BACKWARD(1);
        final int value;
        DIRECTION(int value) { this.value = value; }
    }

    public enum MIRROR {
        NORMAL(0);
        final int value;
        MIRROR(int value) { this.value = value; }
    }

    public enum DENSITY {
        DNESITY4(4);
        final int value;
        DENSITY(int value) { this.value = value; }
    }

    public enum RESPONSE_MODE {
        ON("ON");
        final String value;
        RESPONSE_MODE(String value) { this.value = value; }
    }

    /** Cash drawer pin: pin 2 or pin 5 of the drawer port. */
    public enum FOOT {
        F5(1);
        final int value;
        FOOT(int value) { this.value = value; }
    }

    public enum FONTTYPE {
        SIMPLIFIED_24_CHINESE("TSS24.BF2");
        final String value;
        FONTTYPE(String value) { this.value = value; }
    }

    public enum ROTATION {
        ROTATION_0(0);
        final int value;
        ROTATION(int value) { this.value = value; }
    }

    public enum FONTMUL {
        MUL_1(1), MUL_2(2), MUL_3(3), MUL_4(4), MUL_5(5), MUL_6(6), MUL_7(7), MUL_8(8), MUL_9(9), MUL_10(10);
        final int value;
        FONTMUL(int value) { this.value = value; }
    }

    public enum BARCODETYPE {
        CODE128("128"), CODE39("39"), CODE93("93"), EAN13("EAN13");
        final String value;
        BARCODETYPE(String value) { this.value = value; }
    }

    /** Whether the barcode's text is printed under it. */
    public enum READABEL {
        EANBEL(1);
        final int value;
        READABEL(int value) { this.value = value; }
    }

    private final ByteArrayOutputStream command = new ByteArrayOutputStream();

    private void add(String line) {
        byte[] bytes = (line + "\r\n").getBytes(TEXT);
        command.write(bytes, 0, bytes.length);
    }

    /** Label size in millimetres. */
    public void addSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    /** Gap between labels in millimetres. */
    public void addGap(int gap) {
        add("GAP " + gap + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION " + direction.value + "," + mirror.value);
    }

    /** Origin of the label's coordinates, in dots. */
    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    public void addDensity(DENSITY density) {
        add("DENSITY " + density.value);
    }

    /** Whether the printer answers with its status after each label. */
    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        add("SET RESPONSE " + mode.value);
    }

    /** Clears the image buffer. */
    public void addCls() {
        add("CLS");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScale, FONTMUL yScale,
                        String text) {
        add("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + "," + xScale.value + ","
                + yScale.value + ",\"" + text + "\"");
    }

    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable,
                             ROTATION rotation, String content) {
        add("BARCODE " + x + "," + y + ",\"" + type.value + "\"," + height + "," + readable.value + ","
                + rotation.value + ",2,2,\"" + content + "\"");
    }

    /**
     * The picture scaled to width dots, in black and white; in TSPL a cleared bit prints a dot.
     */
    public void addBitmap(int x, int y, int width, Bitmap bitmap) {
        int height = Math.max(1, Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int rowBytes = (width + 7) / 8;
        byte[] head = ("BITMAP " + x + "," + y + "," + rowBytes + "," + height + ",0,").getBytes(TEXT);
        command.write(head, 0, head.length);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < rowBytes; col++) {
                int bits = 0xFF;
                for (int bit = 0; bit < 8 && col * 8 + bit < width; bit++) {
                    int c = scaled.getPixel(col * 8 + bit, row);
                    int lum = (299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000;
                    if (Color.alpha(c) >= 128 && lum < 128) {
                        bits &= ~(0x80 >> bit);
                    }
                }
                command.write(bits);
            }
        }
        command.write('\r');
        command.write('\n');
    }

    /** Prints the buffer, copies labels. */
    public void addPrint(int copies) {
        add("PRINT " + copies + ",1");
    }

    /** Beeps: level, then interval. */
    public void addSound(int level, int interval) {
        add("SOUND " + level + "," + interval);
    }

    /** Opens the cash drawer on the pin, with the pulse's on and off times. */
    public void addCashdrwer(FOOT foot, int onTime, int offTime) {
        add("CASHDRAWER " + foot.value + "," + onTime + "," + offTime);
    }

    /** The commands added so far. */
    public byte[] getCommand() {
        return command.toByteArray();
    }
}
