// Stand-in for the SNBC label printer SDK (com.snbc.sdk.barcode): the instruction sets of a
// printer, one to lay out a label and one to print it.
package com.snbc.sdk.barcode;

public interface IBarInstruction {

    interface ILabelEdit {

        /** Labels across the paper, then the space between them in dots. */
        void setColumn(int column, int space);

        /** Label size: height, then width. */
        void setLabelSize(int height, int width);

        void selectPrinterCodepage(int codepage);
    }

    interface ILabelControl {

        /** Prints the laid-out label copies times. */
        void print(int copies, int sets);
    }
}
