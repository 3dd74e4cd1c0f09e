/*
 * Error type of the use cases, built directly or through Builder, with chaining setters so fields
 * can be added after construction. getMessage returns the msg field, so setMsg changes what the
 * throwable reports, while the text passed to super stays only in Throwable's own copy. Level
 * defaults to ERROR and every other field to null. BaseLoadActivity and BaseLoadFragment read
 * code, msg and action to build their dialog.
 */
package com.pelvatix.supplychain.base;

/**
 * The error a use case reports to its view: a code and a message (shown as the dialog's title and
 * text), the level, the response it came with (tag), and an action the dialog's button may run.
 */
public class UseCaseException extends RuntimeException {

    public enum Level {
        ERROR, FAIL, SERIOUS
    }

    /**
     * What the error dialog's button runs after closing, e.g. reloading.
     */
    public interface Action {
        void onFunc();
    }

    /**
     * Stays ERROR unless the level constructor or setLevel changes it; the no-argument constructor
     * and the two code-and-message constructors keep it.
     */
    private Level level = Level.ERROR;
    private String code;
    private String msg;
    private Object tag;
    private Action action;
    private String traceID;
    private String url;
    private String payOrderNo;

    /**
     * Leaves code and msg null until the setters fill them.
     */
    public UseCaseException() {
    }

    public UseCaseException(String code, String msg) {
        // Also passed to super, although getMessage reads the field below.
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public UseCaseException(String code, String msg, Throwable cause) {
        // The cause keeps the underlying failure available to getCause and to stack traces.
        super(msg, cause);
        this.code = code;
        this.msg = msg;
    }

    public UseCaseException(Level level, String code, String msg) {
        // Delegates so that code and msg are set the same way, then replaces the default level.
        this(code, msg);
        this.level = level;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getMessage() {
        // Reads the field, so a later setMsg changes the reported message; Throwable's
        // getLocalizedMessage returns this too.
        return msg;
    }

    public Level getLevel() {
        return level;
    }

    public UseCaseException setLevel(Level level) {
        this.level = level;
        return this;
    }

    public String getCode() {
        return code;
    }

    public UseCaseException setCode(String code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public UseCaseException setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public UseCaseException setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Action getAction() {
        return action;
    }

    /**
     * A null action makes the error dialog cancellable; with an action set, only the button closes
     * the dialog, and then runs the action.
     */
    public UseCaseException setAction(Action action) {
        this.action = action;
        return this;
    }

    public String getTraceID() {
        return traceID;
    }

    public UseCaseException setTraceID(String traceID) {
        this.traceID = traceID;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public UseCaseException setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public UseCaseException setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
        return this;
    }

    public static class Builder {
        private Level level = Level.ERROR;
        private String code;
        private String msg;
        private Object tag;
        private Action action;
        private String traceID;
        /**
         * Only decides which constructor create uses; when set, it becomes the cause.
         */
        private Throwable throwable;

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setAction(Action action) {
            this.action = action;
            return this;
        }

        public Builder setTraceID(String traceID) {
            this.traceID = traceID;
            return this;
        }

        public Builder setThrowable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        public UseCaseException create() {
            // Without a throwable the level constructor is used; with one, the cause constructor
            // is used and then setLevel, so both paths end with the same level.
            UseCaseException exception = throwable == null
                    ? new UseCaseException(level, code, msg)
                    : new UseCaseException(code, msg, throwable).setLevel(level);
            // url and payOrderNo have no builder setters and stay null here; they are set on the
            // result.
            return exception.setTag(tag).setAction(action).setTraceID(traceID);
        }
    }
}
