/*
 * A shared two-argument function object that builds a new SegmentNode from a segment id and the
 * previous node.
 */
package unnamed;

public final class CreateSegmentFunction extends FunctionRef implements BinaryOperation {
    public static final CreateSegmentFunction CREATE_SEGMENT = new CreateSegmentFunction(2, SemaphoreHelpers.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSegmentFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int segmentSize = SemaphoreHelpers.segmentSize;
        // p0 must be a Number, read as the long id; p1 is the preceding node, and the third
        // argument is always 0.
        return new SegmentNode(((Number) p0).longValue(), (SegmentNode) p1, 0);
    }
}
