package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lombok.SneakyThrows;

public class ResourceCloser {

    /**
     * Invoke {@code close} method on {@code obj} if it exists and propagate any exception. If {@code obj} implements
     * {@link AutoCloseable}, invoke its {@code close} method directly. Otherwise, invoke its no arguments
     * {@code close} method using reflection.
     * 
     * If an exception is thrown by invoking the {@code close} method and {@code primaryException} is not
     * {@code null}, {@code primaryException} is thrown instead of it.
     * 
     * @param primaryException
     *            the activation record's primary exception caught during the execution
     * @param obj
     *            the activation record's associated object that need to invoke {@code close} method
     * 
     * @throws Throwable
     *             the exception throw by the {@code close} method if {@code primaryException} is {@code null}, or
     *             {@code primaryException} exception if any
     */
    @SneakyThrows
    static public void closeAndPropagate(Throwable primaryException, Object obj) {
        // Stays null when close() succeeds, so nothing is thrown.
        Throwable thrownException = null;
        try {
            if (obj instanceof AutoCloseable) {
                ((AutoCloseable) obj).close();
            } else {
                try {
                    // getMethod finds only a public no-argument close(), including inherited ones.
                    Method closeMethod = obj.getClass().getMethod("close");
                    closeMethod.invoke(obj);
                } catch (NoSuchMethodException | SecurityException e) {
                    // A null obj never matches instanceof and fails here with a
                    // NullPointerException, which the outer catch turns into the thrown exception.
                    throw new AssertionError(
                            obj.getClass() + " does not have a close() method.", e);
                } catch (IllegalAccessException | IllegalArgumentException
                        | ExceptionInInitializerError e) {
                    throw new AssertionError("Fail to call close() on " + obj.getClass(), e);
                } catch (InvocationTargetException e) {
                    // Unwrap so the caller sees the exception thrown by close() itself, not the
                    // reflection wrapper; a null cause would make this throw a
                    // NullPointerException instead.
                    throw e.getCause();
                }
            }

        } catch (Throwable t2) {
            // if primaryException is not null, it wins
            thrownException = (primaryException != null) ? primaryException : t2;
        } finally {
            // Reached only when close() or the lookup failed; if close() succeeds, the primary
            // exception is not rethrown here, so the caller must still propagate it.
            if (thrownException != null) {
                throw thrownException;
            }
        }
    }
}
