/*
 * Builds the platform date picker dialog from a Calendar. The constructor reads the year, the
 * zero-based month and the day straight into DatePickerDialog, which takes the month in the same
 * zero-based form. The Builder gathers a start day, an optional minimum date and the callback;
 * create then makes the dialog and applies the minimum to its DatePicker.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * The system date picker opened on a given day, optionally with an earliest selectable day.
 */
public class DateDialog extends DatePickerDialog {

    public DateDialog(Context context, Calendar calendar, OnDateSetListener listener) {
        super(context, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Opens on today.
     */
    public DateDialog(Context context, OnDateSetListener listener) {
        this(context, Calendar.getInstance(), listener);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to the moment the builder is made, so without calendar(...) the dialog opens on
         * today.
         */
        private Calendar calendar = Calendar.getInstance();
        /**
         * Boxed so that null means no lower limit; any long value, zero included, is applied.
         */
        private Long minDate;
        private OnDateSetListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder calendar(Calendar calendar) {
            this.calendar = calendar;
            return this;
        }

        /**
         * The earliest selectable day, in milliseconds.
         */
        public Builder minDate(long minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder onDateSetListener(OnDateSetListener listener) {
            this.listener = listener;
            return this;
        }

        public DateDialog create() {
            DateDialog dialog = new DateDialog(context, calendar, listener);
            // The picker only exists once the dialog has been constructed, so the limit is set
            // here rather than passed in.
            if (minDate != null) dialog.getDatePicker().setMinDate(minDate);
            return dialog;
        }
    }
}
