/*
 * Adds nothing of its own: it only forwards the owner to the superclass constructor.
 */
package consent;

/** The consent-update failure listener (validators.ConsentErrorListener) for a screen. */
public final class ConsentErrorListener extends validators.ConsentErrorListener {
    public ConsentErrorListener(Object owner) {
        super(owner);
    }
}
