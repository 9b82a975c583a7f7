/*
 * Immutable holder pairing a result code with its detail.
 */
package unnamed;

public final class ResultPair {
    public final ResultCode first;
    public final ResultDetail second;

    public ResultPair(ResultCode resultCode, ResultDetail resultDetail) {
        this.first = resultCode;
        this.second = resultDetail;
    }
}
