package unnamed;

public final class SuspendContinuation extends n60 {
    public ChannelState channel;
    public int label;            // label (for coroutine state)
    public OpenHelperFactory collector;
    public Object result;


    public SuspendContinuation(k60 factory) {
        super(factory);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return ExceptionUtils.invoke(null, null, this);
    }
}
