// Stand-in for the SNBC label printer SDK (com.snbc.sdk.barcode): a connected SNBC printer. There
// is no printer device here: it takes every label setting and prints nothing; each print empties
// the label being laid out.
package com.snbc.sdk.barcode;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BarInstructionImpl {

    public static class BarPrinter {

        /** The settings of the label being laid out, in the order they were given. */
        private final List<String> label = new ArrayList<>();

        private final IBarInstruction.ILabelEdit edit = new IBarInstruction.ILabelEdit() {
            @Override
            public void setColumn(int column, int space) {
                label.add("column " + column + "," + space);
            }

            @Override
            public void setLabelSize(int height, int width) {
                label.add("size " + height + "," + width);
            }

            @Override
            public void selectPrinterCodepage(int codepage) {
                label.add("codepage " + codepage);
            }
        };

        private final IBarInstruction.ILabelControl control = new IBarInstruction.ILabelControl() {
            @Override
            public void print(int copies, int sets) {
                Log.d("BarPrinter", "print " + copies + " x " + label);
                label.clear();
            }
        };

        public IBarInstruction.ILabelControl labelControl() {
            return control;
        }

        public IBarInstruction.ILabelEdit labelEdit() {
            return edit;
        }
    }
}
