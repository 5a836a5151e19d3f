/*
 * Neither call carries data, so implementers learn only the outcome of the operation.
 */
package listeners;

/** Told whether a background operation ended well or badly. */
public interface StatusListener {
    void onSuccess();

    void onError();
}
