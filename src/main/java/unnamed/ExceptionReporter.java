/*
 * Coroutine that passes each job exception, with its own context, to
 * CoroutineExceptionHandling.handleCoroutineException and reports it handled by returning true.
 */
package unnamed;

public class ExceptionReporter extends AbstractCoroutine {
    @Override
    public final boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandling.handleCoroutineException(this.context, exception);
        return true;
    }

    public ExceptionReporter(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }
}
