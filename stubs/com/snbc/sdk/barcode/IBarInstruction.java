// Stand-in for the SNBC label printer SDK (com.snbc.sdk.barcode): the instruction sets of a
// printer, one to lay out a label and one to print it.
package com.snbc.sdk.barcode;

public interface IBarInstruction {

    interface ILabelEdit {

        void b(int first, int second);

        /** Label size: height, then width. */
        void a(int height, int width);

        void a(int value);
    }

    interface ILabelControl {

        /** Prints the laid-out label copies times. */
        void a(int copies, int sets);
    }
}
