package unnamed;

public final class SuspendedCallRunner {

    public final OpenHelperFactory source;
    public final CallLock lock;


    public SuspendedCallRunner(OpenHelperFactory openHelperFactory) {
        this.source = openHelperFactory;
        this.lock = new CallLock(1);
    }

    public static Object awaitItem(SuspendedCallRunner suspendedCallRunner, int position, SuspendContinuation continuation) {
        OpenHelperFactory openHelperFactory = suspendedCallRunner.source;
        Object withSource = ExceptionUtils.withSource(continuation, new ItemAwaitBlock(position), openHelperFactory, false, true);
        // A suspension marker is passed back unchanged so the caller suspends too. Otherwise the
        // call completed, and the method returns Unit.
        if (withSource == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withSource;
        }
        return Unit.INSTANCE;
    }
}
